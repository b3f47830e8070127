/*
 * Applies a range picked on the assignment screen to its view model and refetches on the IO
 * dispatcher. If either end is null, nothing changes.
 */
package ea

import com.solralor.nlearn.teacher.ui.assignment.home.AssignmentHomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DateRangeSelectedCallback(private val fragment: AssignmentHomeFragment) : (Long?, Long?) -> Unit {
    override fun invoke(longStartDate: Long?, longEndDate: Long?) {
        val viewModel = fragment.viewModel

        if (longStartDate != null && longEndDate != null) {
            viewModel.dateRange.value = Pair(longStartDate, longEndDate)
            viewModel.launch(Dispatchers.IO) {
                viewModel.getAssignments()
            }
        }
    }
}
