/*
 * Wraps one suspend call on the students list view model as a coroutine block that takes a scope,
 * so it can be passed straight to launch.
 */
package students

import app.assignment.studentslist.AssignmentStudentsListViewModel
import app.assignment.studentslist.FabClickCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The block the question-paper button launches. */
class FabClickJob(
    private val viewModel: AssignmentStudentsListViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.FabClickCoroutine()
    }
}
