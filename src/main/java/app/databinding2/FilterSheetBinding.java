/*
 * Declares the binding for a filter sheet layout: a toolbar, a list of filter types, a value list,
 * an included date range block, clear and apply buttons, and the filter being edited. The subclass
 * constructor supplies every view and the included binding, and these stay fixed for the binding's
 * lifetime.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.filter.Filter;

public abstract class FilterSheetBinding extends ViewDataBinding {
    public final MaterialButton applyButton;
    public final Button clearButton;
    public final DateRangeBinding dateRangeBinding;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final RecyclerView filterTypesRecyclerView;
    public final Toolbar toolbar;
    /**
     * Holds the filter on display. The subclass uses the filter's type to decide whether the date
     * range block or the value list is visible.
     */
    public Filter mViewModel;

    public FilterSheetBinding(Object _bindingComponent, View _root,
            MaterialButton applyButton, Button clearButton,
            DateRangeBinding dateRangeBinding, ConstraintLayout rootLayout,
            RecyclerView recyclerView, RecyclerView filterTypesRecyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, 1);
        this.applyButton = applyButton;
        this.clearButton = clearButton;
        this.dateRangeBinding = dateRangeBinding;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.filterTypesRecyclerView = filterTypesRecyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(Filter viewModel);

}
