/*
 * A click callback for the assignment student list. A student whose status is "not_submitted" only
 * gets a message. Any other status launches, through CoroutineUtils, a coroutine that fetches that
 * student's assignment, passing the clicked position along.
 */
package assignment

import com.solralor.nlearn.teacher.models.Student
import com.solralor.nlearn.teacher.ui.assignment.students_list.AssignmentStudentsListFragment
import app.media.CoroutineUtils
import app.assignment.studentslist.AssignmentStudentsListViewModel
import app.assignment.studentslist.FetchStudentAssignmentCoroutine

class StudentClickHandler(val fragment: AssignmentStudentsListFragment) : (Student, Int) -> Unit {
    override operator fun invoke(t: Student, u: Int) {
        val argsByActivity = fragment
        val item = t
        val pos = u
        if (item.assignmentStatus == "not_submitted") {
            argsByActivity.showMessage("Assignment not submitted")
        } else {
            // The cast throws ClassCastException if the fragment's viewModel is of another type.
            val viewModel = argsByActivity.viewModel as AssignmentStudentsListViewModel
            CoroutineUtils.launch(viewModel, FetchStudentAssignmentCoroutine(viewModel, item, pos, null))
        }
    }
}
