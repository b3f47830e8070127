/*
 * Fragment result listener that takes a ClosedDoubt from the result bundle and asks for
 * confirmation in a dialog. "Submit" runs ConfirmSubmitAction and then dismisses the dialog, and
 * "Cancel" only dismisses it.
 */
package app.pelvavik

import android.os.Bundle
import app.picker.StandardDialog
import com.solralor.nlearn.teacher.models.ClosedDoubt
import com.solralor.nlearn.teacher.ui.home.doubts.doubts_detail.PelvaVikFragment

class SavedAnswerSubmitListener(
    private val fragment: PelvaVikFragment
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // The bundle must hold a ClosedDoubt under "DATA". If it does not, the !! throws
        // NullPointerException.
        val closedDoubt = bundle.getParcelable<ClosedDoubt>("DATA")!!
        val onPositive = ConfirmSubmitAction(fragment, closedDoubt)

        val params = StandardDialog.DialogParams(fragment.requireContext()).apply {
            this.title = "Submit solution"
            this.message = "Are you sure, you want to submit from selected saved answer?"
            this.cancelable = true

            this.positiveText = "Submit"
            // The confirm action runs before the dialog is dismissed.
            this.positiveListener = ConfirmDismissListener(onPositive)

            this.negativeText = "Cancel"
            this.negativeListener = DismissListener
        }

        StandardDialog(params).show()
    }
}
