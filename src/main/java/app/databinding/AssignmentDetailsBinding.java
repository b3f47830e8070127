/*
 * Declares the views and the view-model variable for the assignment details screen: a title, a
 * rating group, a comment text and its group, a reviews list, five star images and a toolbar.
 * Subclasses fill the view fields through the constructor and implement setAssignment to store the
 * view model and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ui.assignment.details.AssignmentDetailsViewModel;

public abstract class AssignmentDetailsBinding extends ViewDataBinding {
    public final TextView titleView;
    public final Group ratingGroup;
    public final TextView commentView;
    public final Group commentGroup;
    public final RecyclerView reviewsList;
    public final ImageView starView1;
    public final ImageView starView2;
    public final ImageView starView3;
    public final ImageView starView4;
    public final ImageView starView5;
    public final Toolbar toolbar;

    /**
     * Read by the binding pass; the subclass below treats a null value as empty details.
     */
    public AssignmentDetailsViewModel assignment;

    public AssignmentDetailsBinding(Object component, View root, TextView titleView,
                                    Group ratingGroup, TextView commentView,
                                    Group commentGroup, RecyclerView reviewsList,
                                    ImageView starView1, ImageView starView2, ImageView starView3,
                                    ImageView starView4, ImageView starView5,
                                    Toolbar toolbar) {
        // Reserves two observed-field slots, which the subclass uses for the details LiveData and
        // the interactive-scrolls StateFlow.
        super(component, root, 2);
        this.titleView = titleView;
        this.ratingGroup = ratingGroup;
        this.commentView = commentView;
        this.commentGroup = commentGroup;
        this.reviewsList = reviewsList;
        this.starView1 = starView1;
        this.starView2 = starView2;
        this.starView3 = starView3;
        this.starView4 = starView4;
        this.starView5 = starView5;
        this.toolbar = toolbar;
    }

    public abstract void setAssignment(AssignmentDetailsViewModel assignment);

}
