/*
 * Binds the concern review layout to AltaTixViewConcernViewModel. It shows the student's comment
 * and status from the view model's args and mirrors teacherCommentLive into an editable field in
 * both directions. The approve and reject buttons are shown from statusLive and enabled from the
 * comment text. Setters and LiveData callbacks OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings takes and clears those bits under the lock, then updates only the views whose
 * masks intersect them. The two buttons report clicks through onClick with ids 1 and 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.BindingAdapters;
import app.base.BaseViewModel;
import app.image.ViewExtensionsKt;
import app.media.CoroutineUtils;

import com.google.android.material.button.MaterialButton;
import com.solralor.nlearn.teacher.models.AltaTixReviewed;
import com.solralor.nlearn.teacher.models.BraviTixStudent;
import com.solralor.nlearn.teacher.ui.term_exams.students.view_concern.AltaTixViewConcernViewModel;

import callback.ClickCallbacks;
import altatix.AltaTixViewConcernFragmentArgs;

/**
 * Concern review screen. Dirty bits: 0x1 teacherCommentLive, 0x2 statusLive, 0x4 view model, 0x8 full
 * invalidate.
 */
public final class ConcernEditBinding extends ConcernDetailBinding implements ClickCallbacks.ClickCallback {

    /**
     * Holds the ids of views without binding expressions, at indices 7 to 13 of the 14-slot
     * bindings array. The views bound by expressions sit at indices 0 to 6.
     */
    @Nullable
    public static final SparseIntArray SPARSE_VIEW_IDS;

    // writes the edited teacher comment back into the view model
    public InverseBindingListener concernTextWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // The text goes to teacherCommentLive, the same LiveData that feeds teacherComment and
            // the enabled state of both buttons.
            String teacherCommentText = BindingAdapters.getTextString(ConcernEditBinding.this.teacherComment);
            // The view model is read when the text changes, so edits go to whichever model is set
            // at that moment.
            AltaTixViewConcernViewModel ViewModel = ConcernEditBinding.this.mViewModel;
            // A null view model or null teacherCommentLive drops the edit.
            if (ViewModel != null) {
                androidx.lifecycle.MutableLiveData<String> ViewModelteacherCommentLive = ViewModel.teacherCommentLive;
                if (ViewModelteacherCommentLive != null) {
                    ViewModelteacherCommentLive.setValue(teacherCommentText);
                }
            }
        }
    };
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x8 before
     * any pass runs.
     */
    public long mDirtyFlags = -1L;

    /**
     * Shows the student's comment. It is written only under mask 0xc, from the view model's args.
     */
    @NonNull
    public final AppCompatEditText concernInput;

    /**
     * Shows the concern status text taken from args under mask 0xc. This is separate from
     * statusText, which only carries a fixed label.
     */
    @NonNull
    public final TextView textViewStatus;

    /**
     * Is two-way. executeBindings writes teacherCommentLive into it, and concernTextWatcher sends
     * edits back.
     */
    @NonNull
    public final AppCompatEditText teacherComment;
    /**
     * Both listeners are attached only on a full invalidate. acceptListener is built with id 2 and
     * rejectListener with id 1, the ids onClick branches on.
     */
    @Nullable
    public final ClickCallbacks acceptListener;
    @Nullable
    public final ClickCallbacks rejectListener;

    static {
        SparseIntArray tmpSparseIntArray = new SparseIntArray();
        tmpSparseIntArray.put(com.solralor.nlearn.teacher.R.id.appbarLayout, 7);
        tmpSparseIntArray.put(com.solralor.nlearn.teacher.R.id.toolbar, 8);
        tmpSparseIntArray.put(com.solralor.nlearn.teacher.R.id.tvStudentConcernLabel, 9);
        tmpSparseIntArray.put(com.solralor.nlearn.teacher.R.id.cardView, 10);
        tmpSparseIntArray.put(com.solralor.nlearn.teacher.R.id.cardViewConcern, 11);
        tmpSparseIntArray.put(com.solralor.nlearn.teacher.R.id.tvTeacherCommentLabel, 12);
        tmpSparseIntArray.put(com.solralor.nlearn.teacher.R.id.cardViewTeacher, 13);
        SPARSE_VIEW_IDS = tmpSparseIntArray;
    }


    public ConcernEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the bindings array size, covering indices 0 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, SPARSE_VIEW_IDS));
    }
    private ConcernEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives approveButton from index 6, rejectButton from 5, toolbar from 8
        // and statusText from 2.
        super(bindingComponent, root
                , (MaterialButton) bindings[6]
                , (MaterialButton) bindings[5]
                , (Toolbar) bindings[8]
                , (TextView) bindings[2]
                );
        // Clears the binding tag that mapBindings used to find each bound view.
        this.approveButton.setTag(null);
        this.rejectButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.concernInput = (AppCompatEditText) bindings[1];
        this.concernInput.setTag(null);
        this.textViewStatus = (TextView) bindings[3];
        this.textViewStatus.setTag(null);
        this.teacherComment = (AppCompatEditText) bindings[4];
        this.teacherComment.setTag(null);
        this.statusText.setTag(null);
        // Stores the binding on the root so that it can be looked up from that view.
        root.setTag(com.solralor.nlearn.teacher.R.id.dataBinding, this);
        // listeners
        acceptListener = new ClickCallbacks(this, 2);
        rejectListener = new ClickCallbacks(this, 1);
        // invalidate all to execute bindings.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8 lies inside every mask executeBindings tests (0xd, 0xc,
            // 0xe and 0x8), so all views and LiveData registrations are rebuilt.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is teacherCommentLive and slot 1 statusLive, matching the updateLiveDataRegistration
        // calls.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelteacherCommentLive((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelstatusLive((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelteacherCommentLive(androidx.lifecycle.MutableLiveData ViewModelteacherCommentLive, int fieldId) {
        // Only fieldId 0 marks the bit. Returning true tells the framework to schedule a rebind,
        // while false ignores the change.
        if (fieldId == 0) {
            synchronized(this) {
                        mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelstatusLive(androidx.lifecycle.MutableLiveData ViewModelstatusLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                        mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable AltaTixViewConcernViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in masks 0xd, 0xc and 0xe. A new model therefore re-registers both
            // LiveData slots and re-reads args.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock. A change that arrives during the
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AltaTixViewConcernViewModel ViewModel = mViewModel;
        boolean viewModelstatusLiveEqualsNotResolved = false;
        boolean ViewModelteacherCommentLiveResolvedIsEmptyBoolean0;
        String ViewModelteacherCommentLiveResolved;
        String ModelAltaTixReviewedBraviTixStudentStudentComment;
        String ModelAltaTixReviewedBraviTixStudentConcernStatus;

        // 0xf covers all four bits, so any dirty state enters this block.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd means full invalidate, a new view model or a new teacherCommentLive value.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData ViewModelteacherCommentLive;
                if (ViewModel != null) {
                    // read ViewModel.teacherCommentLive
                    ViewModelteacherCommentLive = ViewModel.teacherCommentLive;
                } else {
                    ViewModelteacherCommentLive = null;
                }
                // Switches slot 0 to the current model's LiveData. Passing null stops observing
                // the previous one.
                updateLiveDataRegistration(0, ViewModelteacherCommentLive);

                if (ViewModelteacherCommentLive != null) {
                    ViewModelteacherCommentLiveResolved = (String) ViewModelteacherCommentLive.getValue();
                } else {
                    ViewModelteacherCommentLiveResolved = null;
                }

                // a missing value counts as not empty
                ViewModelteacherCommentLiveResolvedIsEmptyBoolean0 = !(ViewModelteacherCommentLiveResolved != null ? ViewModelteacherCommentLiveResolved.isEmpty() : false);
            } else {
                // These defaults are never shown, because the 0xd view updates below are skipped
                // under the same condition.
                ViewModelteacherCommentLiveResolvedIsEmptyBoolean0 = false;
                ViewModelteacherCommentLiveResolved = null;
            }

            // Mask 0xc means a full invalidate or a new view model. Args are not observed, so they
            // are re-read only then. Each step of args, getAltaTixReviewed and getBraviTixStudent
            // may be null, and a null at any step gives null texts.
            if ((dirtyFlags & 0xcL) != 0) {
                AltaTixViewConcernFragmentArgs ViewModelArgs;
                if (ViewModel != null) {
                    // read ViewModel.args
                    ViewModelArgs = ViewModel.args;
                } else {
                    ViewModelArgs = null;
                }
                AltaTixReviewed ModelAltaTixReviewed;
                if (ViewModelArgs != null) {
                    ModelAltaTixReviewed = ViewModelArgs.getAltaTixReviewed();
                } else {
                    ModelAltaTixReviewed = null;
                }
                BraviTixStudent ModelAltaTixReviewedBraviTixStudent;
                if (ModelAltaTixReviewed != null) {
                    ModelAltaTixReviewedBraviTixStudent = ModelAltaTixReviewed.getBraviTixStudent();
                } else {
                    ModelAltaTixReviewedBraviTixStudent = null;
                }
                if (ModelAltaTixReviewedBraviTixStudent != null) {
                    ModelAltaTixReviewedBraviTixStudentConcernStatus = ModelAltaTixReviewedBraviTixStudent.getConcernStatus();
                    ModelAltaTixReviewedBraviTixStudentStudentComment = ModelAltaTixReviewedBraviTixStudent.getStudentComment();
                } else {
                    ModelAltaTixReviewedBraviTixStudentStudentComment = null;
                    ModelAltaTixReviewedBraviTixStudentConcernStatus = null;
                }
            } else {
                ModelAltaTixReviewedBraviTixStudentStudentComment = null;
                ModelAltaTixReviewedBraviTixStudentConcernStatus = null;
            }

            // Mask 0xe means a full invalidate, a new view model or a statusLive change.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData ViewModelstatusLive;
                if (ViewModel != null) {
                    // read ViewModel.statusLive
                    ViewModelstatusLive = ViewModel.statusLive;
                } else {
                    ViewModelstatusLive = null;
                }
                updateLiveDataRegistration(1, ViewModelstatusLive);

                String viewModelstatusLiveResolved;
                if (ViewModelstatusLive != null) {
                    viewModelstatusLiveResolved = (String) ViewModelstatusLive.getValue();
                } else {
                    viewModelstatusLiveResolved = null;
                }
                if (viewModelstatusLiveResolved != null) {
                    // The match ignores case, so "not resolved" also gives true. A null or any
                    // other status leaves the flag false.
                    viewModelstatusLiveEqualsNotResolved = viewModelstatusLiveResolved.equalsIgnoreCase("Not Resolved");
                }
            }
        } else {
            ViewModelteacherCommentLiveResolvedIsEmptyBoolean0 = false;
            ModelAltaTixReviewedBraviTixStudentStudentComment = null;
            ModelAltaTixReviewedBraviTixStudentConcernStatus = null;
            ViewModelteacherCommentLiveResolved = null;
        }
        // Example: a status of "Resolved" hides both buttons and makes teacherComment
        // non-focusable. "Not Resolved" shows both buttons and makes it focusable.
        if ((dirtyFlags & 0xeL) != 0) {

            ViewExtensionsKt.setVisible(this.approveButton, viewModelstatusLiveEqualsNotResolved);
            ViewExtensionsKt.setVisible(this.rejectButton, viewModelstatusLiveEqualsNotResolved);
            this.teacherComment.setFocusable(viewModelstatusLiveEqualsNotResolved);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the flag computed under 0xd. An empty comment "" disables both buttons, while
            // "ok" or a null value enables them.
            this.approveButton.setEnabled(ViewModelteacherCommentLiveResolvedIsEmptyBoolean0);
            this.rejectButton.setEnabled(ViewModelteacherCommentLiveResolvedIsEmptyBoolean0);
            BindingAdapters.setText(this.teacherComment, ViewModelteacherCommentLiveResolved);
        }
        // Listeners, the text watcher and the fixed label do not depend on data, so they are set
        // only on a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {

            this.approveButton.setOnClickListener(this.acceptListener);
            this.rejectButton.setOnClickListener(this.rejectListener);
            BindingAdapters.setTextWatcher(this.teacherComment, concernTextWatcher);
            BindingAdapters.setText(this.statusText, "Concern Status   :   ");
        }
        // Fills the two read-only texts from the values resolved under 0xc. They become
        // empty-valued when any link in the args chain was null.
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.setText(this.concernInput, ModelAltaTixReviewedBraviTixStudentStudentComment);
            BindingAdapters.setText(this.textViewStatus, ModelAltaTixReviewedBraviTixStudentConcernStatus);
        }
    }
        // callback impls
    @Override
    public final void onClick(int callbackArg_0) {
        // Id 1 comes from rejectListener. Reject needs a non-empty teacher comment, otherwise it
        // shows a message. Accept, with id 2, emits its decision without checking the comment.
        if(callbackArg_0 == 1) {
            // localize variables for thread safety
            AltaTixViewConcernViewModel ViewModel = mViewModel;
            if(ViewModel != null) {
                // ViewModel.teacherCommentLive.getResolved()
                CharSequence viewModelteacherCommentLiveResolved = ViewModel.teacherCommentLive.getValue();
                if(viewModelteacherCommentLiveResolved == null || viewModelteacherCommentLiveResolved.length() == 0) {
                    ViewModel.showMessage("Please write message before rejecting !");
                }
                else {
                    // ViewModel.dialogEvents.emit(REJECT)
                    CoroutineUtils.emit(ViewModel.dialogEvents, AltaTixViewConcernViewModel.ConcernDecision.REJECT);
                }
            }
        }
        else if(callbackArg_0 == 2) {
            // localize variables for thread safety
            AltaTixViewConcernViewModel ViewModel = mViewModel;
            if(ViewModel != null) {
                // ViewModel.dialogEvents.emit(ACCEPT)
                CoroutineUtils.emit(ViewModel.dialogEvents, AltaTixViewConcernViewModel.ConcernDecision.ACCEPT);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, so the view model can only be set through setViewModel.
        return false;
    }
}
