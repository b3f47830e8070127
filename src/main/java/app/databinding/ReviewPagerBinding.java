/*
 * Abstract binding base that exposes a title, a count label, two chips and a ViewPager2, plus the
 * pageState view model variable. The 2 passed up reserves two observable-field slots for a
 * subclass, and setPageState is left to that subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ReviewPagerBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView titleText;
    public final com.google.android.material.chip.Chip reviewChip;
    public final com.google.android.material.chip.Chip closedChip;
    public final android.widget.TextView countText;
    public final androidx.viewpager2.widget.ViewPager2 pager;
    // variables
    public assignments.AssignmentsMainViewModel pageState;

    public ReviewPagerBinding(Object _bindingComponent, View _root, android.widget.TextView titleText, com.google.android.material.chip.Chip reviewChip, com.google.android.material.chip.Chip closedChip, android.widget.TextView countText, androidx.viewpager2.widget.ViewPager2 pager) {
        super(_bindingComponent, _root, 2);
        this.titleText = titleText;
        this.reviewChip = reviewChip;
        this.closedChip = closedChip;
        this.countText = countText;
        this.pager = pager;
    }

    public abstract void setPageState(assignments.AssignmentsMainViewModel pageState);

}
