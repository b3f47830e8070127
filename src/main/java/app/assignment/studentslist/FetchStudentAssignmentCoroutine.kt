package app.assignment.studentslist

import com.solralor.base.api_wrapper.extractBody
import com.solralor.nlearn.teacher.models.Student
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Fetches the tapped student's solution and hands it to the screen with the student's admission
 * number and list position; a failed fetch shows its message.
 */
class FetchStudentAssignmentCoroutine(
    private val viewModel: AssignmentStudentsListViewModel,
    private val student: Student,
    private val position: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val details = viewModel.repository.getAssignmentSolution(
                viewModel.assignmentId, student.admissionNumber, viewModel.deliveryId
            ).extractBody()
            viewModel.submissionSignal.send(Triple(student.admissionNumber, details, position))
        } catch (e: Exception) {
            viewModel.showError(e)
        }
    }
}
