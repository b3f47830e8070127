/*
 * Binds the filter sheet layout, which embeds a date range layout as a child binding. Setting a
 * filter sets a dirty bit. executeBindings then shows the date range block for a DateRangeFilter
 * and the value list for any other filter, and afterwards runs the child's pending bindings. The
 * lifecycle owner, invalidation and the pending-bindings check are all forwarded to the child, so
 * parent and child stay in step.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.solralor.nlearn.teacher.R;

import app.filter.DateRangeFilter;
import app.filter.Filter;
import app.image.ViewExtensionsKt;

public final class FilterSheetBindingImpl extends FilterSheetBinding {
    public static final ViewDataBinding.IncludedLayouts includeBindings;
    public static final SparseIntArray viewIdMap;

    static {
        // There are nine binding slots. The root layout at slot 0 includes item_date_range, and
        // that layout's binding lands in slot 2.
        includeBindings = new ViewDataBinding.IncludedLayouts(9);
        includeBindings.setIncludes(0, new String[]{"item_date_range"}, new int[]{2}, new int[]{R.layout.item_date_range});
        // Maps views that have no expressions to their slots, so the constructor can pick the
        // toolbar, the clear view, the filter type list and the apply button out of the array.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 3);
        viewIdMap.put(R.id.titleView, 4);
        viewIdMap.put(R.id.clearView, 5);
        viewIdMap.put(R.id.filterTypesRecyclerView, 6);
        viewIdMap.put(R.id.dividerVertical, 7);
        viewIdMap.put(R.id.applyButton, 8);
    }

    /**
     * Bits: 1 is a change reported for the child binding, 2 is the filter and 4 is a full refresh.
     */
    public long mDirtyFlags;

    public FilterSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includeBindings, viewIdMap));
    }

    private FilterSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[8], (Button) bindings[5], (DateRangeBinding) bindings[2], (ConstraintLayout) bindings[0], (RecyclerView) bindings[1], (RecyclerView) bindings[6], (Toolbar) bindings[3]);
        mDirtyFlags = -1L;
        // Make the included date range binding report to this one
        ViewDataBinding containedBinding = this.dateRangeBinding;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any lifecycle-aware values it observes follow the same
        // lifecycle.
        this.dateRangeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(Filter viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(40);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Filter viewModel = mViewModel;
        long dirtyFlagMask = dirtyFlags & 6L;
        boolean viewModelIsDateRangeFilter = false;
        boolean viewModelIsNotDateRangeFilter = false;
        if (dirtyFlagMask != 0L) {
            // instanceof is false for null, so with no filter the value list is shown and the date
            // block is hidden. After each refresh under this mask, exactly one of the two is
            // visible.
            viewModelIsDateRangeFilter = viewModel instanceof DateRangeFilter;
            viewModelIsNotDateRangeFilter = !viewModelIsDateRangeFilter;
        }
        if (dirtyFlagMask != 0L) {
            ViewExtensionsKt.setVisible(this.dateRangeBinding.getRoot(), viewModelIsDateRangeFilter);
            ViewExtensionsKt.setVisible(this.recyclerView, viewModelIsNotDateRangeFilter);
        }
        // This runs outside the mask, so the child's own pending changes, such as a new start
        // date, are applied whenever the parent binds.
        executeBindingsOn(this.dateRangeBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending bindings in the child count as pending here, because the parent's pass is what
        // executes them.
        if (dateRangeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        // Invalidating the child as well makes a full parent refresh also rewrite both date
        // labels.
        this.dateRangeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return dateRangeBinding2((DateRangeBinding) observable, fieldId);
        }
        return false;
    }

    private boolean dateRangeBinding2(DateRangeBinding object, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
