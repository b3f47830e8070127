/*
 * Binds the home layout, a root ConstraintLayout holding a fragment container and a bottom
 * navigation bar, and exposes the navigation view through BottomNavBinding. There are no
 * variables, so executeBindings only clears the dirty flag that invalidateAll sets in the
 * constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class HomeBinding extends BottomNavBinding {

	/**
	 * Both children have IDs rather than binding tags, so this map tells mapBindings to put the
	 * fragment container in slot 1 and the navigation view in slot 2; slot 0 is the root.
	 */
	public static final SparseIntArray sViewsWithIds;
	
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.solralor.nlearn.teacher.R.id.fragmentContainerLayout, 1);
		sViewsWithIds.put(com.solralor.nlearn.teacher.R.id.bottomNavigationView, 2);
	}
	
	public long dirtyFlags = -1;
	public HomeBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
	}
	
	
	private HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, ((com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]));

		androidx.fragment.app.FragmentContainerView fragmentContainerLayout = ((androidx.fragment.app.FragmentContainerView) bindings[1]);
		((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
		root.setTag(com.solralor.nlearn.teacher.R.id.dataBinding, this);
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
        return false;
    }
}
