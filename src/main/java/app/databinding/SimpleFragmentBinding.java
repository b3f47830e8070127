/*
 * Binds a layout whose root view is itself the FragmentContainerView. It has one binding slot, no
 * variables and no observed fields, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.solralor.nlearn.teacher.R;

public final class SimpleFragmentBinding extends FragmentHostBinding {
    public long dirtyFlags = -1L;

    public SimpleFragmentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // With one slot, no includes and no id map, mapBindings returns the root in slot 0, which
        // is cast directly.
        super(bindingComponent, root,
                (FragmentContainerView) mapBindings(bindingComponent, root, 1, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null)[0]);
        this.fragmentContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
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
            // Bit 1 only records that a pass is pending; hasPendingBindings reports true until
            // executeBindings clears it.
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
