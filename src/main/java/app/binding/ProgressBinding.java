/*
 * Binds a layout holding a progress bar and a text view that are only looked up, never written.
 * Construction maps three slots, tags the root with this binding and schedules a rebind. With no
 * variables or observed fields, executeBindings only clears the dirty bits, so hasPendingBindings
 * stays true from invalidateAll until the first rebind runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solralor.nlearn.teacher.R;

public final class ProgressBinding extends ViewBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        ProgressBinding.sViewsWithIds.put(R.id.progressbar, 1);
        ProgressBinding.sViewsWithIds.put(R.id.txtView, 2);
    }

    public ProgressBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root);
        // Slot 0 is the root layout; slots 1 and 2 are the views listed in sViewsWithIds.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, ProgressBinding.sViewsWithIds);
        final ProgressBar progressbar = (ProgressBar) mapBindings[1];
        final TextView txtView = (TextView) mapBindings[2];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)mapBindings[0]).setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses, and setting it replaces the -1 stored in
            // the constructor.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
