/*
 * Binds a concern-review dialog. executeBindings pushes reasonText and the view model's
 * teacherCommentLive into the title, the message, the reason card and the reason input. onClick
 * routes the confirm and cancel buttons back into the view model. Setters and the LiveData
 * observer each OR a bit into mDirtyFlags and request a rebind, and executeBindings snapshots and
 * clears those bits under the lock before updating only the views whose inputs changed. Click
 * listeners are attached only on a full rebind, so invalidateAll must run (the constructor calls
 * it) before the buttons respond.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.solralor.nlearn.teacher.R;
import com.solralor.nlearn.teacher.models.SubmitRaisedConcernRequest;
import com.solralor.nlearn.teacher.models.AltaTixReviewed;
import com.solralor.nlearn.teacher.models.BraviTixStudent;
import com.solralor.nlearn.teacher.ui.term_exams.students.view_concern.AltaTixViewConcernViewModel;

import app.image.ViewExtensionsKt;
import app.media.CoroutineUtils;
import callback.ClickCallbacks;

public final class ConcernActionBinding extends ConcernBinding implements ClickCallbacks.ClickCallback {

  public final AppCompatEditText reasonInput;
  public final ClickCallbacks confirmClickListener;
  public final ClickCallbacks cancelClickListener;

  /**
   * Starts with every bit set. The constructor's invalidateAll replaces that with 0x8, the
   * full-rebind bit, which every mask in executeBindings includes.
   */
  public long mDirtyFlags = -1L;

  public ConcernActionBinding(DataBindingComponent component, View root) {
    // Seven slots, with no included layouts and no id-only views. The private constructor reads
    // the buttons, cards and text views from fixed indexes of this array.
    this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, null));
  }

  private ConcernActionBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root
, (com.google.android.material.button.MaterialButton) bindings[6]
, (com.google.android.material.button.MaterialButton) bindings[5]
, (com.google.android.material.card.MaterialCardView) bindings[3]
, (android.widget.TextView) bindings[2]
, (android.widget.TextView) bindings[1]
      );
    this.cancelButton.setTag(null);
    this.confirmButton.setTag(null);
    this.reasonCard.setTag(null);
    ((MaterialCardView) bindings[0]).setTag(null);
    this.reasonInput = (AppCompatEditText) bindings[4];
    this.reasonInput.setTag(null);
    this.titleView.setTag(null);
    this.messageView.setTag(null);
    // Registering the binding under R.id.dataBinding on the root lets data binding find this
    // instance again from the view.
    root.setTag(R.id.dataBinding, this);
    // The second argument is the source id handed back to onClick: 1 for confirm, 2 for cancel.
    this.confirmClickListener = new ClickCallbacks(this, 1);
    this.cancelClickListener = new ClickCallbacks(this, 2);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
      long dirtyFlags;
      // Snapshot and clear happen in one locked step, so a setter that runs during the rebind
      // re-marks its bit for the next pass instead of being lost.
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0L;
      }
     final java.lang.String reasonText1 = reasonText;
     final AltaTixViewConcernViewModel concernModel2 = concernModel;
      // Bit map: 0x1 teacherCommentLive, 0x2 reasonText, 0x4 concernModel, 0x8 full rebind. 0xa
      // covers reason changes and 0xd covers the live text or model. Matching ignores case, and
      // null gives false.
      final boolean reasonTextEqualsIgnoreCaseAccept = (dirtyFlags & 0xaL) != 0
                  ? ((reasonText1) != (null))
                        ? (reasonText1.equalsIgnoreCase("ACCEPT") ? true : false)
                        : false
                  : false;
        // Any reason other than ACCEPT, null included, gets the reject title. For example,
        // "accept" gives accept_dialog_title and "later" gives reject_dialog_title.
        final java.lang.String reasonTextEqualsIgnoreCaseRejectMessageViewGetResourcesStringRejectDialogTitleMessageViewGetResourcesStringAcceptDialogTitle = (dirtyFlags & 0xaL) != 0
                  ? reasonTextEqualsIgnoreCaseAccept
                        ? messageView.getResources().getString(R.string.accept_dialog_title)
                        : messageView.getResources().getString(R.string.reject_dialog_title)
                  : null;
        // Only a case-insensitive "REJECT" makes the reason card and the title visible. ACCEPT,
        // null or any other text hides both.
        final boolean reasonTextEqualsIgnoreCaseReject = (dirtyFlags & 0xaL) != 0
                  ? ((reasonText1) != (null))
                        ? (reasonText1.equalsIgnoreCase("REJECT") ? true : false)
                        : false
                  : false;
      java.lang.String concernModelTeacherCommentLiveD = null;
      if ((dirtyFlags & 0xdL) != 0) {
          LiveData teacherCommentLive = ((concernModel2) != (null))
                        ? concernModel2.teacherCommentLive
                        : null;
          // Registering slot 0 against the current model's LiveData routes its later changes
          // through onFieldChange, which sets bit 0x1 so the input refreshes. A null model
          // registers null.
          updateLiveDataRegistration(0, teacherCommentLive);
          if (teacherCommentLive != null) {
              concernModelTeacherCommentLiveD = (java.lang.String) teacherCommentLive.getValue();
          }
      }

        if ((dirtyFlags & 0x8L) != 0) {
            this.cancelButton.setOnClickListener(this.cancelClickListener);
            this.confirmButton.setOnClickListener(this.confirmClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewExtensionsKt.setVisible(this.reasonCard, reasonTextEqualsIgnoreCaseReject);
            ViewExtensionsKt.setVisible(this.titleView, reasonTextEqualsIgnoreCaseReject);
            adapters.BindingAdapters.setText(this.messageView, reasonTextEqualsIgnoreCaseRejectMessageViewGetResourcesStringRejectDialogTitleMessageViewGetResourcesStringAcceptDialogTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            adapters.BindingAdapters.setText(this.reasonInput, concernModelTeacherCommentLiveD);
        }
  }

  // Listener Stub Implementations
  @Override
  public final void onClick(int sourceId) {
      switch(sourceId) {
        case 1: {
          java.lang.String reasonText = this.reasonText;
          AltaTixViewConcernViewModel concernModel = this.concernModel;
          if (concernModel != null) {
              CoroutineUtils.catchResult(concernModel.dismissEvents, kotlin.Unit.INSTANCE);
              // Enum valueOf matches the exact constant name and throws for null or unknown text,
              // so reasonText must hold a ConcernDecision name here. The dismissal goes out before
              // the decision is acted on.
              if (AltaTixViewConcernViewModel.ConcernDecision.valueOf(reasonText)
                      == AltaTixViewConcernViewModel.ConcernDecision.REJECT) {
                  BraviTixStudent student = concernModel.args.getAltaTixReviewed().getBraviTixStudent();
                  // The rejection request copies the student's exam, delivery, admission, comment,
                  // marks and class fields, with status "Rejected" and the teacher's current
                  // comment text.
                  SubmitRaisedConcernRequest request = new SubmitRaisedConcernRequest(student.getExamId(),
                          student.getDeliveryId(), student.getAdmissionNumber(), student.getComment(),
                          student.getMarks(), "Rejected", concernModel.teacherCommentLive.getValue(),
                          student.getClassId());
                  concernModel.rejectConcern(request);
              } else {
                  kotlinx.coroutines.channels.Channel<AltaTixReviewed> reviewedEvents = concernModel.reviewEvents;
                  AltaTixReviewed reviewed = concernModel.args.getAltaTixReviewed();
                  BraviTixStudent student = reviewed.getBraviTixStudent();
                  java.lang.String remarks = concernModel.teacherCommentLive.getValue();
                  // A null comment is stored as an empty string before the reviewed record is
                  // passed on through reviewEvents.
                  student.setTeacherComment(remarks == null ? "" : remarks);
                  CoroutineUtils.catchResult(reviewedEvents, reviewed);
              }
          }
          break;
        }
        case 2: {
          AltaTixViewConcernViewModel concernModel = this.concernModel;
          if (concernModel != null) {
              // Cancel only dismisses. It reads neither the reason nor the comment.
              CoroutineUtils.catchResult(concernModel.dismissEvents, kotlin.Unit.INSTANCE);
          }
          break;
        }
      }
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized(this) {
          return this.mDirtyFlags != 0;
      }
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
          // This overwrites the flags rather than ORing into them, which is enough because 0x8 is
          // in every mask, so all views are redone.
          this.mDirtyFlags = 0x8L;
      }
      requestRebind();
  }

  @Override
  public final void setReason(java.lang.String Reason) {
      this.reasonText = Reason;
      synchronized(this) {
          // Bit 0x2 falls under mask 0xa, so the next pass recomputes the card and title
          // visibility and the message text but leaves the reason input alone.
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(4);
      requestRebind();
  }
  @Override
  public final void setConcern(AltaTixViewConcernViewModel Concern) {
      this.concernModel = Concern;
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(61);
      requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
        case 0 :
            // Slot 0 is the only registration this binding makes, so every other slot returns
            // false.
            return updateRegistration0((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  // fieldId 0 means "all properties changed"
  private boolean updateRegistration0(androidx.lifecycle.MutableLiveData concernModelTeacherCommentLive, int other) {

      // Only fieldId 0 marks the comment dirty. Returning true tells data binding to schedule a
      // rebind.
      if (other == 0) {
          synchronized(this) {
              this.mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false, so no variable can be set by id through this class; only setReason
        // and setConcern set them.
        return false;
    }
}
