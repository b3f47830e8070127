/*
 * Confirm action that has the fragment's view model run UpdateSolutionFromSavedCoroutine for the
 * given closed doubt through apiCall.
 */
package app.pelvavik

import com.solralor.nlearn.teacher.models.ClosedDoubt
import com.solralor.nlearn.teacher.ui.home.doubts.doubts_detail.PelvaVikFragment

class ConfirmSubmitAction(
    private val fragment: PelvaVikFragment,
    private val doubt: ClosedDoubt
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.apiCall(UpdateSolutionFromSavedCoroutine(fragment.viewModel, doubt))
    }
}
