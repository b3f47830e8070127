package app.assignment.review

import com.solralor.nlearn.teacher.models.Page
import com.solralor.nlearn.teacher.ui.assignment.review.AssignmentReviewFragment
import kotlinx.coroutines.CoroutineScope

/** The block that opens [page] of the review screen in the image editor. */
class OpenPaperPreviewCoroutine(
    private val fragment: AssignmentReviewFragment,
    private val page: Page
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.openPaperPreview(page)
    }
}
