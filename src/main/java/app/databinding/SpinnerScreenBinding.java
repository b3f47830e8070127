/*
 * Declares an assignment review screen with a filter group and spinner, a second group, a recycler
 * view, five icons and a toolbar, plus an AssignmentReviewViewModel variable set through
 * setAssignmentData. The constructor also exposes the second group and the toolbar under a second
 * pair of field names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.assignment.review.AssignmentReviewViewModel;

public abstract class SpinnerScreenBinding extends ViewDataBinding {
    public final Group filterGroup;
    public final Spinner filterSpinner;
    public final Group spinnerGroup;
    public final RecyclerView itemList;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ImageView icon5;
    public final Toolbar appToolbar;

    /**
     * Separate from mAssignmentData; nothing in this class copies one into the other.
     */
    public AssignmentReviewViewModel assignmentData;

    /** The view model as the Kotlin binding holds it. */
    public AssignmentReviewViewModel mAssignmentData;

    /** The form's second group and the toolbar, under the names the review screen uses. */
    public final Group secondaryGroup;
    public final Toolbar toolbar;

    public SpinnerScreenBinding(Object component, View root,
                                Group filterGroup, Spinner filterSpinner,
                                Group spinnerGroup, RecyclerView itemList,
                                ImageView icon1, ImageView icon2,
                                ImageView icon3, ImageView icon4,
                                ImageView icon5, Toolbar appToolbar) {
        // Reserves six observed-field slots for the subclass.
        super(component, root, 6);
        this.filterGroup = filterGroup;
        this.filterSpinner = filterSpinner;
        this.spinnerGroup = spinnerGroup;
        this.itemList = itemList;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.appToolbar = appToolbar;
        // These are aliases, not copies: secondaryGroup is the same Group as spinnerGroup, and
        // toolbar is the same Toolbar as appToolbar. A change made through either name affects the
        // same view.
        this.secondaryGroup = spinnerGroup;
        this.toolbar = appToolbar;
    }

    public abstract void setAssignmentData(AssignmentReviewViewModel assignmentData);

}
