/*
 * Opens a tapped page of a paper under review. For a student whose status is Submitted, in any
 * letter case, it moves to the image edit screen for that page in a coroutine started through the
 * lifecycle helper. Any other status navigates to the image preview with every page's image and
 * the tapped position. PaperPreviewOpener wraps the fragment as a function value that does this.
 */
package term.exam.preview

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import util.perform as launchInLifecycle
import app.altatix.review.moveToEditImgScreenCoroutine
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.Page
import com.solralor.nlearn.teacher.ui.term_exams.students.pending_edit_review.AltaTixPendingOrEditReviewFragment

fun AltaTixPendingOrEditReviewFragment.openPaperPreview(
    pageList: List<Page>,
    selectedPosition: Int,
) {
    val status = navArgs.altaTixReviewed.braviTixStudent.status
    if (status.equals("Submitted", true)) {
        // Throws IndexOutOfBoundsException when selectedPosition is outside pageList.
        val page = pageList[selectedPosition]
        launchInLifecycle { moveToEditImgScreenCoroutine(this@openPaperPreview, page) }
    } else {
        val imageUrls = pageList.map {
            // Uses the correction image when it is not blank and the solution image otherwise: a
            // blank correctionUrl with solutionUrl s.png gives s.png.
            if (it.correctionUrl.isNullOrBlank()) it.solutionUrl else it.correctionUrl!!
        }.toTypedArray()
        val bundle = Bundle()
        bundle.putString("title", "")
        bundle.putStringArray("imageUrls", imageUrls)
        // The URLs keep page order, so selectedPosition still picks the tapped page.
        bundle.putInt("selectedPosition", selectedPosition)
        findNavController().navigate(
            R.id.action_altaTixPendingOrEditReviewFragment_to_imagePreviewFragment2,
            bundle,
            null
        )
    }
}

/** A tap on a page of the paper under review: see [openPaperPreview]. */
class PaperPreviewOpener(private val fragment: AltaTixPendingOrEditReviewFragment) : (List<Page>, Int) -> Unit {
    override fun invoke(pages: List<Page>, position: Int) = fragment.openPaperPreview(pages, position)
}
