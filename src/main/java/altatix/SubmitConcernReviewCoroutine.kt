/*
 * Submits a concern review and, once the request returns, shows a rejection message and sends the
 * updated student on rejectedEvents.
 */
package altatix

import com.solralor.base.api_wrapper.extractBody
import com.solralor.nlearn.teacher.models.SubmitRaisedConcernRequest
import com.solralor.nlearn.teacher.ui.term_exams.students.view_concern.AltaTixViewConcernViewModel
import events.EventUtils

suspend fun submitConcernReviewCoroutine(
    viewModel: AltaTixViewConcernViewModel,
    request: SubmitRaisedConcernRequest
) {
    // If this suspend call or extractBody throws, the message and the event below are skipped.
    viewModel.repository.submitConcernReview(request)
        .extractBody()
    viewModel.showMessage("Rejected Successfully")
    EventUtils.sendEvent(
        viewModel.rejectedEvents,
        viewModel.args.altaTixReviewed.braviTixStudent.apply {
            concernStatus = "Rejected"
            teacherComment = viewModel.teacherCommentLive.value!!
        }
    )
}
