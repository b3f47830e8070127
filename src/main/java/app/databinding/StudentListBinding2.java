/*
 * Base binding for a student list screen. It declares a RecyclerView inside a swipe-to-refresh
 * container, an included SearchBinding used as the empty state, and a BraviTixViewModel variable
 * set through setViewModel. Three observable slots are reserved for the LiveData that subclasses
 * register from that view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.SearchBinding;
import app.bravitix.BraviTixViewModel;

public abstract class StudentListBinding2 extends ViewDataBinding {

    /**
     * Is itself a binding from an included layout, not a plain view.
     */
    @NonNull
    public final SearchBinding emptyState;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @Nullable
    public BraviTixViewModel mViewModel;

    public StudentListBinding2(Object _bindingComponent, View _root
        , RecyclerView recyclerView
        , SearchBinding emptyState
        , SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, 3);
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
        this.swipeRefresh = swipeRefresh;
    }
    public abstract void setViewModel(@Nullable BraviTixViewModel ViewModel);
}
