/*
 * Wraps the reminder request as a block that can be launched. A failure goes to the view model's
 * error handling instead of leaving the coroutine.
 */
package students

import app.assignment.studentslist.AssignmentStudentsListViewModel
import app.assignment.studentslist.SendReminderCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The block the reminder chip launches for the listed students' admission numbers. */
class SendReminderJob(
    private val viewModel: AssignmentStudentsListViewModel,
    private val students: List<String>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.SendReminderCoroutine(students)
        } catch (e: Exception) {
            // Any Exception from the request ends here, so the launching scope sees the block
            // complete normally.
            viewModel.showError(e)
        }
    }
}
