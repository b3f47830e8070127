/*
 * Binds a review screen's cards and labels to an AltaTixReviewedViewModel and turns card clicks
 * into view model events. Observer callbacks and setViewModel each set a bit in dirtyFlags and ask
 * for a rebind. executeBindings later takes those bits, reads the view model and pushes text and
 * visibility to the views. Title and formatted score are LiveData and rebind on their own. The
 * altaTix paper is read only when a new view model is set or on a full rebind. onClick reads the
 * same altaTix student data to choose between the click and edit event streams.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.solralor.nlearn.teacher.R;
import com.solralor.nlearn.teacher.models.AltaTixReviewed;
import com.solralor.nlearn.teacher.models.BraviTixStudent;

import app.image.ViewExtensionsKt;
import app.media.CoroutineUtils;
import app.altatix.nav.AltaTixReviewedViewModel;
import adapters.BindingAdapters;
import callback.ClickCallbacks;
import format.StringFormatter;
import kotlin.text.StringsKt;

/**
 * Binds a term exam review screen to AltaTixReviewedViewModel. The card click either opens the
 * raised concern or starts an edit, depending on the student's concern state.
 */
public final class AltaTixReviewBinding2 extends AltaTixReviewBinding implements ClickCallbacks.ClickCallback {

    /**
     * Views that have an id but no binding expression, mapped to slots 11 to 17 of the bindings
     * array; the private constructor reads those slots back with casts.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.appbarLayout, 11);
        viewIdMap.put(R.id.toolbar, 12);
        viewIdMap.put(R.id.cardView, 13);
        viewIdMap.put(R.id.tvMarksLabel, 14);
        viewIdMap.put(R.id.commentLabel, 15);
        viewIdMap.put(R.id.guideline, 16);
        viewIdMap.put(R.id.recyclerView, 17);
    }
    /**
     * The only click listener here, created with source id 1; onClick ignores the id because the
     * card is its only source.
     */
    public final ClickCallbacks clickCallback;
    
    /**
     * Bit 0x1 means the title changed, 0x2 the formatted score changed, 0x4 a new view model and
     * 0x8 a full rebind. The -1 start value marks everything pending until the constructor's
     * invalidateAll replaces it with 0x8.
     */
    public long dirtyFlags = -1L;
    
    public AltaTixReviewBinding2(DataBindingComponent bindingComponent, View root) {
        // The array has 18 slots: the tagged bound views fill slots 0 to 10 and viewIdMap fills 11
        // to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIdMap));
    }

    private AltaTixReviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialCardView) bindings[9], (RecyclerView) bindings[17],
                (Toolbar) bindings[12], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[1], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[6],
                (TextView) bindings[5], (AppCompatTextView) bindings[10]);
        // mapped views that are not kept as fields
        AppBarLayout appbarLayout = (AppBarLayout) bindings[11];
        MaterialCardView cardView = (MaterialCardView) bindings[13];
        TextView commentLabel = (TextView) bindings[15];
        Guideline guideline = (Guideline) bindings[16];
        TextView marksLabel = (TextView) bindings[14];
        // Clearing the binding tags after mapping keeps them from being mistaken for data later.
        this.cardContainer.setTag(null);
        final CoordinatorLayout mboundView0 = (CoordinatorLayout) bindings[0];
        mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.marksInputLayout.setTag(null);
        this.marksEditText.setTag(null);
        this.reviewLabel.setTag(null);
        this.reasonText.setTag(null);
        this.scoreText.setTag(null);
        this.statusText.setTag(null);
        this.submitText.setTag(null);
        this.tabTitleText.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so code holding only the root
        // view can find it.
        root.setTag(R.id.dataBinding, this);
        // listeners
        clickCallback = new ClickCallbacks(this, 1);
        // Runs after the callback exists, so the first bind, driven by bit 0x8, can attach it to
        // the card.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning 0x8 rather than OR-ing it is enough, because 0x8 is inside every mask
            // executeBindings tests, so the next pass redoes every binding.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateLiveDataRegistration calls: 0 is the title LiveData and 1
        // is the formatted score.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelFormattedScore((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData viewModelTitle, int fieldId) {
        // Only field id 0, a change of the whole LiveData value, marks the title dirty; any other
        // id returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFormattedScore(androidx.lifecycle.MutableLiveData viewModelFormattedScore,
        int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AltaTixReviewedViewModel viewModel = mViewModel;
        String tabTitle = null;
        String formattedTitle = null;
        String formattedScore = null;
        String concernStatus = null;
        boolean raisedConcern = false;
        boolean concernAccepted = false;
        String formattedConcernStatus = null;
        String formattedTeacherComment = null;
        String formattedStudentComment = null;
        
        // batch bindings
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is title change, new view model or full rebind. A null view model registers
            // null, which stops observing slot 0 and gives the formatter a null title.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData viewModelTitle = ((viewModel != null) ? viewModel.title : null);
                updateLiveDataRegistration(0, viewModelTitle);
                formattedTitle = StringFormatter.concat(" :  ",
                        (viewModelTitle != null) ? (String) viewModelTitle.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData viewModelFormattedScore = ((viewModel != null) ? viewModel.formattedScore : null);
                updateLiveDataRegistration(1, viewModelFormattedScore);
                formattedScore = StringFormatter.concat(" :  ",
                        (viewModelFormattedScore != null) ? (String) viewModelFormattedScore.getValue() : null);
            }
            // 0xc = 0x8 | 0x4. altaTix is a plain field, not observed, so it is re-read only on a
            // new view model or a full rebind.
            if ((dirtyFlags & 0xcL) != 0) {
                AltaTixReviewed viewModelAltaTix = ((viewModel != null) ? viewModel.altaTix : null);
                BraviTixStudent viewModelAltaTixStudent = ((viewModelAltaTix != null) ? viewModelAltaTix.getBraviTixStudent() : null);
                String teacherComment = null;
                String studentComment = null;
                if (viewModelAltaTixStudent != null) {
                    concernStatus = viewModelAltaTixStudent.getConcernStatus();
                    teacherComment = viewModelAltaTixStudent.getTeacherComment();
                    studentComment = viewModelAltaTixStudent.getStudentComment();
                    raisedConcern = viewModelAltaTixStudent.isRaisedConcern();
                }
                if((dirtyFlags & 0xcL) != 0) {
                    // Local branch bits: 0x200 (raised) is later read to decide whether to test
                    // for "Not Resolved"; 0x100 is only recorded.
                    dirtyFlags |= raisedConcern ? 0x200L : 0x100L;
                }
                // A null status counts as not accepted; the comparison ignores case, so "accepted"
                // also matches.
                concernAccepted = ((concernStatus != null) ? concernStatus.equalsIgnoreCase("ACCEPTED") : false);
                if((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= concernAccepted ? 0x80L : 0x40L;
                }
                formattedConcernStatus = StringFormatter.concat(" :  ", concernStatus);
                formattedTeacherComment = StringFormatter.concat(" :  ", teacherComment);
                formattedStudentComment = StringFormatter.concat(" :  ", studentComment);
            }
        }

        // Visible when the status is "REJECTED" and not accepted, or later when accepted. Example:
        // raised with "Not Resolved" sets 0x200 and 0x40, so concernVisible is false and
        // concernNotResolved is true.
        boolean concernVisible = ((dirtyFlags & 0x40L) != 0 && concernStatus != null)
                ? concernStatus.equalsIgnoreCase("REJECTED") : false;
        boolean concernNotResolved = ((dirtyFlags & 0x200L) != 0 && concernStatus != null)
                ? concernStatus.equalsIgnoreCase("Not Resolved") : false;
        // Without 0x4 or 0x8 none of the views below are written, so concernVisible and tabTitle
        // are left unused.
        if ((dirtyFlags & 0xcL) != 0) {
            if (concernAccepted) {
                concernVisible = true;
            }
            if (!raisedConcern) {
                concernNotResolved = false;
            }
            if((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= concernNotResolved ? 0x20L : 0x10L;
            }
            // tabTitleText shows the view_concern string when the concern is raised and "Not
            // Resolved", otherwise the edit string, matching the choice onClick makes.
            tabTitle = tabTitleText.getResources().getString(concernNotResolved ? R.string.view_concern : R.string.edit);
        } else {
            concernVisible = false;
        }
        // batch finished

        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on a full rebind; onClick reads mViewModel at click
            // time, so a new view model needs no re-attach.
            this.cardContainer.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setText(this.titleText, formattedTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // One concernVisible value drives all five of these views together; comment and status
            // texts are written even while hidden.
            ViewExtensionsKt.setVisible(this.marksInputLayout, concernVisible);
            ViewExtensionsKt.setVisible(this.marksEditText, concernVisible);
            BindingAdapters.setText(this.marksEditText, formattedConcernStatus);
            ViewExtensionsKt.setVisible(this.reasonText, concernVisible);
            BindingAdapters.setText(this.reasonText, formattedStudentComment);
            ViewExtensionsKt.setVisible(this.scoreText, concernVisible);
            ViewExtensionsKt.setVisible(this.statusText, concernVisible);
            BindingAdapters.setText(this.statusText, formattedTeacherComment);
            ViewExtensionsKt.setVisible(this.submitText, concernVisible);
            BindingAdapters.setText(this.tabTitleText, tabTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs for score changes, a new view model or a full rebind.
            BindingAdapters.setText(this.reviewLabel, formattedScore);
        }
    }

    @Override
    public final void setViewModel(AltaTixReviewedViewModel viewModel) {
            this.mViewModel = viewModel;
            synchronized(this) {
                // 0x4 lies in the 0xd, 0xe and 0xc masks, so a new view model rebinds titles,
                // score and concern views and re-points both LiveData registrations.
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(61);
            requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        // A null view model makes the click do nothing.
        AltaTixReviewedViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // Reads the altaTix field (the args' paper), as the display does. Raised and "Not
            // Resolved" opens the concern, and anything else emits an edit click.
            if (viewModel.altaTix.getBraviTixStudent().isRaisedConcern()
                    && StringsKt.equals(viewModel.altaTix.getBraviTixStudent().getConcernStatus(), "Not Resolved", true)) {
                CoroutineUtils.emit(viewModel.clickEvents, viewModel.altaTix);
            } else {
                CoroutineUtils.emit(viewModel.editEvents, viewModel.altaTix);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is handled by id; every call returns false.
        return false;
    }
}
