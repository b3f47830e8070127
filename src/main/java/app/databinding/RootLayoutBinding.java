/*
 * Binds a layout whose single mapped view is a ConstraintLayout root and which has no variables.
 * invalidateAll sets bit 1 and requests a rebind. executeBindings only resets the flags to 0 under
 * the lock, after which hasPendingBindings reports false until the next invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solralor.nlearn.teacher.R;

import app.binding.ViewBindingBase;

public final class RootLayoutBinding extends ViewBindingBase {
    public long mDirtyFlags = -1L;

    public RootLayoutBinding(DataBindingComponent root, View data) {
        // One slot, the root, with no id map.
        this(root, data, ViewDataBinding.mapBindings(root, data, 1, null, null));
    }

    private RootLayoutBinding(DataBindingComponent root, View data, Object[] objectsArray) {
        super(root, data);
        ((ConstraintLayout) objectsArray[0]).setTag(null);
        data.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int intFlag, Object objectList, int isCondition) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to push to the views; clearing the flags is what ends the pending
        // state.
        RootLayoutBinding rootLayoutBinding = this;
        synchronized (rootLayoutBinding) {
            rootLayoutBinding.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        RootLayoutBinding rootLayoutBinding = this;
        synchronized (rootLayoutBinding) {
            if (rootLayoutBinding.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        RootLayoutBinding rootLayoutBinding = this;
        synchronized (rootLayoutBinding) {
            rootLayoutBinding.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id.
        return false;
    }
}
