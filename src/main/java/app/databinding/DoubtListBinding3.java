/*
 * Declares the abstract binding for a searchable list screen with pull-to-refresh. It keeps the
 * title text view, the recycler view, the included search binding and the refresh layout as final
 * fields, and leaves the view-model setter for a subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;

import ea.AssignmentsHomeViewModel;
import app.binding.SearchBinding;

public abstract class DoubtListBinding3 extends ViewDataBinding {

    public AssignmentsHomeViewModel doubtType;
    public final MaterialTextView titleView;
    public final RecyclerView recyclerView;
    public final SearchBinding searchBinding;
    public final SwipeRefreshLayout swipeRefresh;
    /** The title (the date range) and the list, under the names the assignments screen uses. */
    public final MaterialTextView dateTv;
    public final RecyclerView doubtsRv;

    public DoubtListBinding3(Object bindingComponent, View root, MaterialTextView titleView, RecyclerView recyclerView, SearchBinding searchBinding, SwipeRefreshLayout swipeRefresh) {
        // The 4 reserves four observable local-field slots in ViewDataBinding, so a subclass's
        // local field ids must stay below it.
        super(bindingComponent, root, 4);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.searchBinding = searchBinding;
        this.swipeRefresh = swipeRefresh;
        // dateTv and doubtsRv are assigned the same references as titleView and recyclerView, so
        // each pair names one view.
        this.dateTv = titleView;
        this.doubtsRv = recyclerView;
    }

    public abstract void setDoubtType(AssignmentsHomeViewModel doubtType);
}
