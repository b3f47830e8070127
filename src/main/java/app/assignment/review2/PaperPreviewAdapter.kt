package app.assignment.review2

import app.assignment.review.OpenPaperPreviewCoroutine
import app.base.showMessage
import com.solralor.nlearn.teacher.models.Page
import com.solralor.nlearn.teacher.ui.assignment.review.AssignmentReviewFragment
import coroutines.launchInFragment

/**
 * Opens the paper preview for the selected page of a student.
 *
 * If the student has not drawn on the page, a message is shown instead.
 */
class PaperPreviewAdapter(
    private val fragment: AssignmentReviewFragment
) : (List<Page>, Int) -> Unit {

    override fun invoke(list: List<Page>, index: Int) {

        // The index must be within the list, or this throws.
        val selectedPage = list[index]

        // An unresolved page has nothing to preview, so only a message is shown and no coroutine
        // starts.
        if (!selectedPage.isResolved) {

            fragment.showMessage("Student has not drawn on this image.")

        } else {

            launchInFragment(
                fragment,
                OpenPaperPreviewCoroutine(fragment, selectedPage)
            )
        }
    }
}
