/*
 * Handles a fragment result by moving the student at the view model's selectedFilterIndex out of
 * the selected group and into "Reviewed", working only through the shared state of
 * fragment.viewModel; requestKey and result are not read. Lists are replaced with new copies
 * rather than changed in place, and afterwards the selection is cleared and the groups are
 * refreshed.
 */
package app.assignment.studentslist

import android.os.Bundle
import app.media.CoroutineUtils
import com.solralor.nlearn.teacher.ui.assignment.students_list.AssignmentStudentsListFragment

class MarkReviewedAction(private val fragment: AssignmentStudentsListFragment) : (String, Bundle) -> Unit {
    // moves the selected student of the current group into the "Reviewed" group
    override fun invoke(requestKey: String, result: Bundle) {
        val vm = fragment.viewModel
        val position = vm.selectedFilterIndex
        if (position != null) {
            // A set index requires selectedGroupKey to hold a value, since a null key throws here;
            // position must also lie within this list.
            val currentList = vm.studentsByGroup[vm.selectedGroupKey.value!!]
            if (!currentList.isNullOrEmpty()) {
                val student = currentList[position]
                student.assignmentStatus = "reviewed"

                val reviewedList = vm.studentsByGroup["Reviewed"]
                // The first reviewed student also registers the "Reviewed" filter key and emits
                // "Reviewed" on imageSignal before the group is created.
                if (reviewedList.isNullOrEmpty()) {
                    vm.studentsByFilterKey["Reviewed"] = "reviewed"
                    CoroutineUtils.catchResult(vm.imageSignal, "Reviewed")
                    vm.studentsByGroup["Reviewed"] = listOf(student)
                } else {
                    vm.studentsByGroup["Reviewed"] = reviewedList.toMutableList().apply {
                        add(student)
                    }
                }

                val updatedNotReviewedList = currentList.toMutableList().apply {
                    removeAt(position)
                }
                // When the last student leaves, the emptied list is not stored; errorSignal and
                // navigationSignal fire instead, and the selection switches to "Reviewed".
                if (updatedNotReviewedList.isEmpty()) {
                    CoroutineUtils.catchResult(vm.errorSignal, "Not Reviewed")
                    CoroutineUtils.catchResult(vm.navigationSignal, "Reviewed")
                    vm.selectedGroupKey.value = "Reviewed"
                } else {
                    vm.studentsByGroup["Not Reviewed"] = updatedNotReviewedList
                }
            }
        }

        // Cleared even when nothing was moved, so a stale index is never reused.
        vm.selectedFilterIndex = null
        // Shows the moved student under its new chip.
        vm.refreshGroups()
    }
}
