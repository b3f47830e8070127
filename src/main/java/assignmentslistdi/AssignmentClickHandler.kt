package assignmentslistdi

import com.solralor.nlearn.teacher.models.Assignment
import kotlinx.coroutines.channels.SendChannel

/** A tapped assignment of a tab goes to the tab's list requests. */
class AssignmentClickHandler(private val listRequests: SendChannel<Assignment>) : (Assignment) -> Unit {
    override fun invoke(assignment: Assignment) {
        listRequests.trySend(assignment)
    }
}
