/*
 * Binding for the chip filter layout. It finds the views, clears their binding tags and registers
 * itself on the root. Because the layout has no variables or expressions, a binding pass only
 * clears the dirty state. The flag exists so that hasPendingBindings reports work between
 * invalidateAll and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.ChipGroup;

public final class ChipFilterBindingImpl extends ChipFilterBinding  {

    @Nullable
    public static final SparseIntArray SPARSE_VIEW_IDS;

    public long mDirtyFlags = -1L;

    static {
        // Maps ids of views that have no binding expressions to slots 1 to 7 of the 8-slot array.
        // Slot 0 is the CoordinatorLayout root, and chipGroup and viewPager are taken from slots 2
        // and 7.
        SparseIntArray tmpSparseIntArray = new SparseIntArray();
        tmpSparseIntArray.put(com.solralor.nlearn.teacher.R.id.toolbar, 1);
        tmpSparseIntArray.put(com.solralor.nlearn.teacher.R.id.chipGroup, 2);
        tmpSparseIntArray.put(com.solralor.nlearn.teacher.R.id.openChip, 3);
        tmpSparseIntArray.put(com.solralor.nlearn.teacher.R.id.closedChip, 4);
        tmpSparseIntArray.put(com.solralor.nlearn.teacher.R.id.flaggedChip, 5);
        tmpSparseIntArray.put(com.solralor.nlearn.teacher.R.id.savedChip, 6);
        tmpSparseIntArray.put(com.solralor.nlearn.teacher.R.id.viewPager, 7);
        SPARSE_VIEW_IDS = tmpSparseIntArray;
    }


    public ChipFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array: the root plus the seven ids in SPARSE_VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, SPARSE_VIEW_IDS));
    }
    private ChipFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ChipGroup) bindings[2]
                , (ViewPager2) bindings[7]
                );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Stores the binding on its root view so that it can be looked up again from that view.
        root.setTag(com.solralor.nlearn.teacher.R.id.dataBinding, this);
        // invalidate all to execute bindings.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses. Any nonzero value makes hasPendingBindings
            // return true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No views depend on data, so resetting the flags is the whole binding pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }
}
