/*
 * Date-selection callback that passes the picked value to the main fragment's repository as the
 * selected date; the cast throws if that view model has another type.
 */
package assignments

import com.solralor.nlearn.teacher.ui.home.assignment_main.AssignmentsMainFragment

class AssignmentsDateSelectLambda(private val fragment: AssignmentsMainFragment) : (Long) -> Unit by {
    (fragment.viewModel as AssignmentsMainViewModel).repository.setSelectedDate(it)
}
