/*
 * Opens a page in the image editor. It marks the page as current, takes its stored answer path or
 * writes the page to a file, then launches the editor with that path paired with the
 * reviewed-image path. A loading indicator is shown for the duration.
 */
package app.assignment.review

import app.utils.convertPageToFile
import com.solralor.nlearn.teacher.models.Page
import com.solralor.nlearn.teacher.ui.assignment.review.AssignmentReviewFragment
import timber.log.Timber
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AssignmentReviewFragment.openPaperPreview(page: Page) {
    currentPage = page
    try {
        try {
            viewModel.showLoading()
            // Pages without a stored path are written to a file first
            val pageFile = page.answer ?: run {
                val activity = requireActivity()
                // File conversion runs on the IO dispatcher, and only its path is used.
                withContext(Dispatchers.IO) {
                    convertPageToFile(activity, page)
                }.path
            }

            val pdfCrop = reviewedImagePath(page)
            imageEditorLauncher.launch(pageFile to pdfCrop)
        } catch (ex: Exception) {
            // Cancellation is rethrown so the coroutine still cancels; other failures are logged
            // and shown as a message.
            if (ex is CancellationException) throw ex
            Timber.e(ex, "aslkdfjaskldjf")
            showMessage("Failed to load image")
        }

    } finally {
        // Runs on success, failure and cancellation, so the loading indicator never stays up.
        viewModel.hideLoading()
    }
}
