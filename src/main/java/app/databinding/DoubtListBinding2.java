/*
 * Declares the binding for a doubt list screen. It holds the list, progress bar, chips,
 * swipe-refresh container, toolbar, count label and an included search layout's binding, and
 * leaves the filter variable's setter to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.SearchBinding;
import app.assignment.studentslist.AssignmentStudentsListViewModel;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

public abstract class DoubtListBinding2 extends ViewDataBinding {

    public DoubtListBinding2(Object root, View view, ProgressBar progressBar, RecyclerView doubtList, Chip chip, SearchBinding emptyState, ChipGroup chipGroup, SwipeRefreshLayout swipeRefresh, Toolbar toolbar, MaterialTextView countLabel) {
        // The third argument is the number of observable slots the base class reserves for this
        // layout.
        super(root, view, 6);
        this.progressBar = progressBar;
        this.doubtList = doubtList;
        this.chip = chip;
        this.emptyState = emptyState;
        this.chipGroup = chipGroup;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.countLabel = countLabel;
        // The same ChipGroup is stored twice, so chipGroup and statusChipGroup always refer to one
        // object.
        this.statusChipGroup = chipGroup;
    }
    // variables
    public AssignmentStudentsListViewModel filterValue;
    // views
    public final ProgressBar progressBar;
    public final RecyclerView doubtList;
    public final SearchBinding emptyState;
    public final Chip chip;
    public final SwipeRefreshLayout swipeRefresh;
    public final Toolbar toolbar;
    public final MaterialTextView countLabel;
    public final ChipGroup chipGroup;
    /** The status chips, under the name the students screen uses. */
    public final ChipGroup statusChipGroup;

    /**
     * filterValue is the only variable declared here; a concrete subclass supplies this setter.
     */
    public abstract void setFilterValue(AssignmentStudentsListViewModel filterValue);

}
