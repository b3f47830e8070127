/*
 * Binds a layout with a ConstraintLayout root and one image found by id. invalidateAll sets a
 * single dirty bit and executeBindings only clears it, so hasPendingBindings turns false after the
 * first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.solralor.nlearn.teacher.R;

public final class SandClockBinding extends ViewBindingBase {
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // sandClockImage gets slot 1 because slot 0 is reserved for the root, which is why the
        // array below has two slots.
        viewIdMap.put(R.id.sandClockImage, 1);
    }

    public long dirtyFlags;

    public SandClockBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
        // Starts at -1, with all bits set, until invalidateAll narrows it to 1.
        dirtyFlags = -1L;
        Object[] result = mapBindings(bindingComponent, view, 2, null, viewIdMap);
        AppCompatImageView sandClockImage = (AppCompatImageView) result[1];
        ((ConstraintLayout) result[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
