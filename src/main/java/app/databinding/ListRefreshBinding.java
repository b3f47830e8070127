/*
 * Abstract binding base for a refreshable RecyclerView screen; subclasses store their
 * DoubtStatsViewModel in viewModel through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ui.doubts.DoubtStatsViewModel;

public abstract class ListRefreshBinding extends ViewDataBinding {
    
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public DoubtStatsViewModel viewModel;

    public ListRefreshBinding(Object bindingComponent, View root, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        // Two local observable slots are reserved, which DoubtListBinding uses for the loading
        // flag (0) and the stats list (1).
        super(bindingComponent, root, 2);
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(@Nullable DoubtStatsViewModel DoubtStatsViewModel);
}
