/*
 * Binds a layout whose only mapped view is its root ConstraintLayout, so there is nothing to bind.
 * The constructor clears the root's tag, registers the binding on the root and invalidates, and
 * executeBindings just clears the flag. mapBindings and requestRebind come through
 * ViewBindingBase.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ViewBindingBase;

import com.solralor.nlearn.teacher.R;

public final class SimpleLayoutBinding extends ViewBindingBase {

	public long dirtyFlags = -1;
	public SimpleLayoutBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
	}
	
	
	private SimpleLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root);

		((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}

	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x1L;
		}
		super.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false, since the layout has no variables to set.
        return false;
    }
}
