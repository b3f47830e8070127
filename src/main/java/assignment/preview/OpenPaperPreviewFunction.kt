/*
 * Opens the image preview screen for a list of pages, preferring each page's correction image over
 * its solution image. The start position and an empty title are passed as navigation arguments.
 */
package assignment.preview

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.Page
import com.solralor.nlearn.teacher.ui.assignment.details.AssignmentDetailsFragment

/**
 * Opens the full-screen paper preview for uploaded solution/correction images.
 */
class OpenPaperPreviewFunction(private val receiver: AssignmentDetailsFragment) : Function2<List<Page>, Int, Unit> {

    override fun invoke(solvedImages: List<Page>, position: Int) {
        val fragment = receiver
        val imageUrls = solvedImages.map {
            val url = it.correctionUrl
            // A null or blank correction URL falls back to the solution URL; for example,
            // correction " " and solution "a" yields "a".
            if (url.isNullOrBlank()) {
                it.solutionUrl
            } else {
                url
            }
        }.toTypedArray()
        fragment.findNavController().navigate(
            R.id.action_to_imagePreviewFragment,
            Bundle().apply {
                putString("title", "")
                putStringArray("imageUrls", imageUrls)
                putInt("selectedPosition", position)
            }
        )
    }
}
