/*
 * Opens the image editor for one exam page. It records the page as the fragment's current page,
 * then resolves the source image path and the output path under the view model's loading state. It
 * launches the editor with the two paths as a pair.
 */
package app.altatix.review

import app.media.CoroutineUtils.withLoading
import app.utils.writePageToFile
import com.solralor.nlearn.teacher.models.Page
import com.solralor.nlearn.teacher.ui.term_exams.students.pending_edit_review.AltaTixPendingOrEditReviewFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun moveToEditImgScreenCoroutine(
    fragment: AltaTixPendingOrEditReviewFragment,
    page: Page
) {
    fragment.currentPage = page
    withLoading(fragment.viewModel) {
        try {
            // Without a local copy, the page is first written to a file off the main thread
            val solutionFilePath = page.answer ?: run {
                val context = fragment.requireActivity()
                val solution = withContext(Dispatchers.IO) { writePageToFile(context, page) }
                solution.path
            }

            if (solutionFilePath.isNullOrBlank()) {
                fragment.showMessage("solutionFilePath is null")
            }

            val outputPath = fragment.createReviewFilePath(page)

            if (outputPath.isBlank()) {
                fragment.showMessage("outputFilePath is null")
            }
            fragment.imageEditorLauncher.launch(solutionFilePath to outputPath)

        } catch (e: Exception) {
            // Cancellation is rethrown so that the coroutine still stops when its scope is
            // cancelled. Other errors show their message, or the exception's text when the message
            // is null or blank.
            if (e is CancellationException) throw e
            fragment.showMessage(e.message.takeIf { !it.isNullOrBlank() } ?: e.toString())
        }
    }
}
