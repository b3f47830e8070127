/*
 * Groups students by their assignment status for a view model and emits the filter labels to show.
 * It first replaces the view model's filter map and group map, then files each student under "All"
 * plus, for a known status, one matching label. The emitted list starts with "All" and then
 * follows the order in which each label first appeared. Last, it resets the selected group to
 * "All" when that group is blank or no longer present.
 */
package app.assignment.studentslist

import androidx.lifecycle.LiveDataScope
import com.solralor.nlearn.teacher.models.Student
import java.util.Locale

internal class StatusListCollector(
    private val viewModel: AssignmentStudentsListViewModel,
    private val students: List<Student>
) {
    suspend fun collect(liveDataScope: LiveDataScope<List<String>>) {
        viewModel.studentsByFilterKey = mutableMapOf()
        viewModel.studentsByGroup = mutableMapOf()
        // Status matching ignores case, so "REVIEWED" and "reviewed" both go to "Reviewed". Any
        // other status, such as "late", goes only to "All". For a label, the map keeps the raw
        // status of the last student that matched it.
        students.forEach { student ->
            val status = student.assignmentStatus
            when {
                status.lowercase(Locale.getDefault()) == "not_submitted"
                    .lowercase(Locale.getDefault()) -> {
                    viewModel.studentsByFilterKey["Not Submitted"] = status
                    viewModel.addStudentToGroup(student, "Not Submitted")

                    viewModel.addStudentToGroup(student, "All")
                }

                status.lowercase(Locale.getDefault()) == "reviewed"
                    .lowercase(Locale.getDefault()) -> {
                    viewModel.studentsByFilterKey["Reviewed"] = status
                    viewModel.addStudentToGroup(student, "Reviewed")

                    viewModel.addStudentToGroup(student, "All")
                }

                status.lowercase(Locale.getDefault()) == "not_reviewed"
                    .lowercase(Locale.getDefault()) -> {
                    viewModel.studentsByFilterKey["Not Reviewed"] = status
                    viewModel.addStudentToGroup(student, "Not Reviewed")

                    viewModel.addStudentToGroup(student, "All")
                }

                else -> {
                    viewModel.addStudentToGroup(student, "All")
                }
            }
        }

        // mutableMapOf keeps insertion order, so statuses ["reviewed", "Not_Submitted", "late"]
        // produce ["All", "Reviewed", "Not Submitted"].
        val list = mutableListOf("All")

        list.addAll(viewModel.studentsByFilterKey.keys)
        // "All" goes into the map only after the list is built, so it is not listed twice, and the
        // containsKey check below still accepts "All".
        viewModel.studentsByFilterKey["All"] = "All"

        // Fall back to "All" when nothing is selected or the selected key no longer exists.
        if (viewModel.selectedGroupKey.value.isNullOrBlank())
            viewModel.selectedGroupKey.value = "All"
        else {
            if (!viewModel.studentsByFilterKey.containsKey(viewModel.selectedGroupKey.value!!))
                viewModel.selectedGroupKey.value = "All"
        }

        liveDataScope.emit(list)
    }
}
