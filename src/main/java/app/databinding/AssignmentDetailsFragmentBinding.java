/*
 * Fills the assignment details screen from an AssignmentDetailsViewModel. The observed details
 * LiveData supplies the grade, the comment, the message and a rating drawn as five stars. The
 * observed interactive-scrolls StateFlow picks the toolbar title and whether the rating and
 * comment groups show. Four bits in mDirtyFlags track what changed: 1 for the LiveData, 2 for the
 * StateFlow, 4 for a new view model and 8 for invalidateAll. Observer callbacks and setAssignment
 * only set bits and request a rebind; executeBindings clears the flags, re-registers the observers
 * and updates just the views whose inputs changed.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.solralor.nlearn.teacher.R;
import com.solralor.nlearn.teacher.models.AssignmentDetails;

import app.image.ViewExtensionsKt;
import ui.assignment.details.AssignmentDetailsViewModel;
import kotlinx.coroutines.flow.StateFlow;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AssignmentDetailsFragmentBinding extends AssignmentDetailsBinding {

    /**
     * Maps the ids of views with no binding logic to slots 12 to 21. Slots 0 to 11 hold the root
     * and the views this binding updates.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 8. It is accessed only
     * under this object's monitor.
     */
    public long mDirtyFlags = -1L;
    /**
     * Shows the details message, while titleView shows the grade.
     */
    public final TextView ratingView;


    static {
        sViewsWithIds.put(R.id.dividerGuideLine, 12);
        sViewsWithIds.put(R.id.gradeLabelView, 13);
        sViewsWithIds.put(R.id.gradeLabelDividerView, 14);
        sViewsWithIds.put(R.id.ratingLabelView, 15);
        sViewsWithIds.put(R.id.ratingLabelDividerView, 16);
        sViewsWithIds.put(R.id.commentLabelView, 17);
        sViewsWithIds.put(R.id.commentDividerView, 18);
        sViewsWithIds.put(R.id.commentsLabelView, 19);
        sViewsWithIds.put(R.id.commentsDividerView, 20);
        sViewsWithIds.put(R.id.recyclerView, 21);
    }

    public AssignmentDetailsFragmentBinding(DataBindingComponent root, View data) {
        // 22 slots: indices 0 to 21 cover the root, the bound views and the id-mapped views.
        this(root, data, ViewDataBinding.mapBindings(root, data, 22, null, AssignmentDetailsFragmentBinding.sViewsWithIds));
    }

    private AssignmentDetailsFragmentBinding(DataBindingComponent root, View data, Object[] objectsArray) {
        super(root, data, (TextView) objectsArray[9], (Group) objectsArray[10], (TextView) objectsArray[2], (Group) objectsArray[3], (RecyclerView) objectsArray[21], (ImageView) objectsArray[4], (ImageView) objectsArray[5], (ImageView) objectsArray[6], (ImageView) objectsArray[7], (ImageView) objectsArray[8], (Toolbar) objectsArray[1]);
        // Type checks for the mapped views that have no field of their own
        TextView commentDividerView = (TextView) objectsArray[18];
        TextView commentLabelView = (TextView) objectsArray[17];
        TextView commentsDividerView = (TextView) objectsArray[20];
        TextView commentsLabelView = (TextView) objectsArray[19];
        Guideline dividerGuideLine = (Guideline) objectsArray[12];
        TextView gradeLabelDividerView = (TextView) objectsArray[14];
        TextView gradeLabelView = (TextView) objectsArray[13];
        TextView ratingLabelDividerView = (TextView) objectsArray[16];
        TextView ratingLabelView = (TextView) objectsArray[15];
        this.titleView.setTag(null);
        this.ratingGroup.setTag(null);
        this.commentView.setTag(null);
        this.commentGroup.setTag(null);
        ((CoordinatorLayout) objectsArray[0]).setTag(null);
        this.ratingView = (TextView) objectsArray[11];
        this.ratingView.setTag(null);
        this.starView1.setTag(null);
        this.starView2.setTag(null);
        this.starView3.setTag(null);
        this.starView4.setTag(null);
        this.starView5.setTag(null);
        this.toolbar.setTag(null);
        data.setTag(R.id.dataBinding, this);
        // Sets bit 8 so that the first executeBindings reads every input.
        this.invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared in one locked step, so a change flagged during this pass
        // triggers another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AssignmentDetailsViewModel viewModel = this.assignment;
        int rating = 0;
        String ratingText;
        Drawable layer3;
        boolean showGroups;
        String toolbarTitle;
        Drawable layer5;
        String commentText;
        Drawable layer4;
        Drawable layer2;
        Drawable layer1;
        String titleText;
        // Mask 15 matches any of the four change bits. Mask 13 (bits 1, 4, 8) drives the details
        // views and mask 14 (bits 2, 4, 8) drives the toolbar and the groups. So a LiveData update
        // never touches the toolbar, and a StateFlow update never reloads the stars.
        if ((dirtyFlags & 15L) != 0L) {
            long detailsFlags = dirtyFlags & 13L;
            if (detailsFlags != 0L) {
                final LiveData<?> assignmentDetails = viewModel != null
                        ? viewModel.assignmentDetails : null;
                // Points the observer in slot 0 at the current view model's LiveData, or at
                // nothing when there is none. A later value change comes back as onFieldChange(0,
                // ...) and sets bit 1.
                this.updateLiveDataRegistration(0, assignmentDetails);
                AssignmentDetails details = assignmentDetails != null
                        ? (AssignmentDetails) assignmentDetails.getValue() : null;
                // With no details, rating stays 0, so every star falls back to ic_star and all
                // three texts are cleared.
                if (details != null) {
                    titleText = details.getGrade();
                    commentText = details.getComment();
                    rating = details.getRating();
                    ratingText = details.getMessage();
                } else {
                    ratingText = null;
                    titleText = null;
                    commentText = null;
                }
                // Star n is active when rating is greater than n - 1. Example: rating 3 makes
                // stars 1 to 3 star_active and stars 4 and 5 ic_star. A rating of 5 or more fills
                // all five; 0 or less fills none.
                final boolean star3Active = rating > 2;
                final boolean star4Active = rating > 3;
                final boolean star5Active = rating > 4;
                final boolean star1Active = rating > 0;
                final boolean star2Active = rating > 1;
                if (detailsFlags != 0L) {
                    // These bits only record, in the local copy, which drawable was chosen. They
                    // lie above bit 8, so the later checks against 13 and 14 give the same result.
                    dirtyFlags |= star3Active ? 512L : 256L;
                }
                if ((dirtyFlags & 13L) != 0L) {
                    dirtyFlags |= star4Active ? 8192L : 4096L;
                }
                if ((dirtyFlags & 13L) != 0L) {
                    dirtyFlags |= star5Active ? 128L : 64L;
                }
                if ((dirtyFlags & 13L) != 0L) {
                    dirtyFlags |= star1Active ? 32L : 16L;
                }
                if ((dirtyFlags & 13L) != 0L) {
                    dirtyFlags |= star2Active ? 2048L : 1024L;
                }
                Context context3 = this.starView3.getContext();
                layer3 = star3Active ? AppCompatResources.getDrawable(context3, R.drawable.star_active)
                        : AppCompatResources.getDrawable(context3, R.drawable.ic_star);
                layer4 = star4Active ? AppCompatResources.getDrawable(this.starView4.getContext(), R.drawable.star_active)
                        : AppCompatResources.getDrawable(this.starView4.getContext(), R.drawable.ic_star);
                layer5 = star5Active ? AppCompatResources.getDrawable(this.starView5.getContext(), R.drawable.star_active)
                        : AppCompatResources.getDrawable(this.starView5.getContext(), R.drawable.ic_star);
                Context context1 = this.starView1.getContext();
                layer1 = star1Active ? AppCompatResources.getDrawable(context1, R.drawable.star_active)
                        : AppCompatResources.getDrawable(context1, R.drawable.ic_star);
                layer2 = star2Active ? AppCompatResources.getDrawable(this.starView2.getContext(), R.drawable.star_active)
                        : AppCompatResources.getDrawable(this.starView2.getContext(), R.drawable.ic_star);
            } else {
                layer2 = null;
                layer4 = null;
                layer5 = null;
                layer3 = null;
                layer1 = null;
                ratingText = null;
                titleText = null;
                commentText = null;
            }
            long flowFlags = dirtyFlags & 14L;
            if (flowFlags != 0L) {
                StateFlow interactiveScrolls = viewModel != null
                        ? viewModel.interactiveScrolls : null;
                // Observes the view model's StateFlow in slot 1; a new value comes back as
                // onFieldChange(1, ...) and sets bit 2.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, interactiveScrolls);
                // safeUnbox turns a null flow or a null value into false. So a missing view model
                // gives the reviewed_assignment title with the groups shown.
                boolean isInteractive = ViewDataBinding
                        .safeUnbox(interactiveScrolls != null ? (Boolean) interactiveScrolls.getValue() : null);
                if (flowFlags != 0L) {
                    dirtyFlags |= isInteractive ? 32768L : 16384L;
                }
                boolean notInteractive = !isInteractive;
                toolbarTitle = isInteractive
                        ? this.toolbar.getResources().getString(R.string.reviewed_interactive_scrolls)
                        : this.toolbar.getResources().getString(R.string.reviewed_assignment);
                // The groups are shown exactly when scrolls are not interactive. Example: true
                // gives the reviewed_interactive_scrolls title and setVisible(false) on both
                // groups; false gives reviewed_assignment and setVisible(true).
                showGroups = ViewDataBinding.safeUnbox(notInteractive);
            } else {
                toolbarTitle = null;
                showGroups = false;
            }
        } else {
            commentText = null;
            layer1 = null;
            layer2 = null;
            layer4 = null;
            layer5 = null;
            layer3 = null;
            showGroups = false;
            titleText = null;
            toolbarTitle = null;
            ratingText = null;
        }
        // Applied when bit 1, 4 or 8 is set, using the values from the details branch above.
        if ((dirtyFlags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
            TextViewBindingAdapter.setText(this.commentView, commentText);
            TextViewBindingAdapter.setText(this.ratingView, ratingText);
            this.starView1.setImageDrawable(layer1);
            this.starView2.setImageDrawable(layer2);
            this.starView3.setImageDrawable(layer3);
            this.starView4.setImageDrawable(layer4);
            this.starView5.setImageDrawable(layer5);
        }
        // Applied when bit 2, 4 or 8 is set, using the values from the StateFlow branch.
        if ((dirtyFlags & 14L) != 0L) {
            ViewExtensionsKt.setVisible(this.ratingGroup, showGroups);
            ViewExtensionsKt.setVisible(this.commentGroup, showGroups);
            this.toolbar.setTitle(toolbarTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        AssignmentDetailsFragmentBinding binding = this;
        synchronized (binding) {
            if (binding.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        AssignmentDetailsFragmentBinding assignmentDetailsFragmentBinding = this;
        synchronized (assignmentDetailsFragmentBinding) {
            // Overwrites rather than ORs: bit 8 alone already makes both masks 13 and 14 match.
            assignmentDetailsFragmentBinding.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the registrations in executeBindings: 0 is the details LiveData
        // and 1 is the interactive-scrolls StateFlow. Any other slot reports no change.
        switch (localFieldId) {
            case 1: {
                return this.onChangeInteractiveScrolls((StateFlow) object, fieldId);
            }
            case 0: {
                return this.onChangeAssignmentDetails((MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public final void setAssignment(AssignmentDetailsViewModel assignmentDetailsViewModel) {
        this.assignment = assignmentDetailsViewModel;
        AssignmentDetailsFragmentBinding assignmentDetailsFragmentBinding = this;
        synchronized (assignmentDetailsFragmentBinding) {
            long flags = assignmentDetailsFragmentBinding.mDirtyFlags;
            assignmentDetailsFragmentBinding.mDirtyFlags = flags |= 4L;
        }
        // Bit 4 matches both masks, so both halves of executeBindings run again and re-register
        // the two observers against the new view model.
        this.notifyPropertyChanged(61);
        this.requestRebind();
    }

    /**
     * Only fieldId 0 marks bit 1 and returns true; any other id returns false and leaves the flags
     * untouched.
     */
    private boolean onChangeAssignmentDetails(MutableLiveData liveData, int fieldId) {
        boolean changed = false;
        if (fieldId != 0) {
            return changed;
        }
        AssignmentDetailsFragmentBinding assignmentDetailsFragmentBinding = this;
        synchronized (assignmentDetailsFragmentBinding) {
            long flags = assignmentDetailsFragmentBinding.mDirtyFlags;
            long bit = 1L;
            assignmentDetailsFragmentBinding.mDirtyFlags = bit |= flags;
            changed = true;
        }
        return changed;
    }

    /**
     * Same pattern as onChangeAssignmentDetails, but it marks bit 2.
     */
    private boolean onChangeInteractiveScrolls(StateFlow flowSource, int fieldId) {
        boolean changed = false;
        if (fieldId != 0) {
            return changed;
        }
        AssignmentDetailsFragmentBinding assignmentDetailsFragmentBinding = this;
        synchronized (assignmentDetailsFragmentBinding) {
            long flags = assignmentDetailsFragmentBinding.mDirtyFlags;
            long bit = 2L;
            assignmentDetailsFragmentBinding.mDirtyFlags = bit |= flags;
            changed = true;
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so callers set the view model through setAssignment.
        return false;
    }
}
