/*
 * Reacts to a dialog button click according to an action code fixed at construction. Code 0 closes
 * an ImageEditorActivity. Any other code dismisses the dialog, then either ends an
 * AssignmentReviewFragment's review or calls i_2.o on the fragment. The target is stored as Object
 * and cast only inside onClick, so a code that does not match the target's class throws
 * ClassCastException when the button is pressed.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.solralor.imageeditor.ImageEditorActivity;
import com.solralor.nlearn.teacher.ui.assignment.review.AssignmentReviewFragment;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public DialogActionListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                ImageEditorActivity activity = (ImageEditorActivity) this.target;
                KProperty<Object>[] properties = ImageEditorActivity.delegatedProperties;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            default:
                AssignmentReviewFragment fragment = (AssignmentReviewFragment) this.target;
                int zeroIndex = AssignmentReviewFragment.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                dialogInterface.dismiss();
                // With no assignment in the review arguments, finishReview runs; when an
                // assignment is present, i_2.o(fragment).k() runs instead, and the review is not
                // finished here.
                if (fragment.getReviewArgs().assignment == null) {
                    fragment.finishReview();
                    return;
                } else {
                    androidx.activity.result.i_2.o(fragment).k();
                    return;
                }
        }
    }
}
