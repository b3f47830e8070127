/*
 * Maps each page to one image URL, keeping page order so the tapped index still points at that
 * page, then navigates from the reviewed fragment to the image preview with the URLs, that index
 * and an empty title.
 */
package app.altatix.reviewed

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.Page
import com.solralor.nlearn.teacher.ui.term_exams.students.reviewed.AltaTixReviewedFragment

class OpenPaperPreviewFunction(
    private val fragment: AltaTixReviewedFragment
) : Function2<List<Page>, Int, Unit> {
    override fun invoke(pages: List<Page>, position: Int) {
        // Prefer the corrected image; fall back to the solution image when none is set
        val imagesUrls = pages
            .map { if (it.correctionUrl.isNullOrBlank()) it.solutionUrl else it.correctionUrl!! }
            .toTypedArray()

        fragment.findNavController().navigate(
            R.id.action_altaTixReviewedFragment_to_imagePreviewFragment2,
            bundleOf(
                "title" to "",
                "imageUrls" to imagesUrls,
                "selectedPosition" to position
            )
        )
    }
}
