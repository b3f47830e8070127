/*
 * Abstract binding base for a list screen with pull-to-refresh. It holds the recycler, the
 * included search-bar binding, the refresh layout and the count label in final fields. The
 * AltaTixStudentListViewModel sits in a mutable field that subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;

import app.binding.SearchBinding;
import app.altatix.studentlist.AltaTixStudentListViewModel;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SearchBinding searchBar;
    public final SwipeRefreshLayout swipeRefresh;
    public final MaterialTextView totalCountView;
    public AltaTixStudentListViewModel viewModel;
    public RecyclerRefreshBinding(Object _bindingComponent, View _root,
        RecyclerView recyclerView, SearchBinding searchBar, SwipeRefreshLayout swipeRefresh,
        MaterialTextView totalCountView) {
        // Reserves three observable slots. ListFragmentBindingImpl2 registers the view model's
        // LiveData in slots 0 and 1 and handles slot 2 in onFieldChange.
        super(_bindingComponent, _root, 3);
        this.recyclerView = recyclerView;
        this.searchBar = searchBar;
        this.swipeRefresh = swipeRefresh;
        this.totalCountView = totalCountView;
    }
    public abstract void setViewModel(AltaTixStudentListViewModel viewModel);
}
