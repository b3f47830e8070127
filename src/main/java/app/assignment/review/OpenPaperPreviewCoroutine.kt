package app.assignment.review

import app.utils.convertPageToFile
import com.solralor.nlearn.teacher.models.Page
import com.solralor.nlearn.teacher.ui.assignment.review.AssignmentReviewFragment
import yg.d0_2
import yg.m0_2

suspend fun AssignmentReviewFragment.openPaperPreview(page: Page) {
    currentPage = page
    // The outer finally dismisses the progress dialog whether preparation succeeds or fails.
    try {
        try {
            baseActivity?.showProgressDialog()
            // Pages without a stored path are written to a file first
            val pageFile = page.answer ?: run {
                val activity = Y()
                u.c_2.t(m0_2.c) {
                    convertPageToFile(activity, page)
                }.path
            }

            val pdfCrop = reviewedImagePath(page)
            // The editor input pairs the page file with its reviewed-image path.
            imageEditorLauncher.a(pageFile to pdfCrop)
        } catch (ex: Exception) {
            // Failures are logged and reported to the user, not rethrown.
            d0_2.p(ex, "aslkdfjaskldjf")
            showMessage("Failed to load image")
        }

    } finally {
        dismissProgressDialog()
    }
}
