/*
 * Narrows a student list by a text query and an assignment status, then emits the result. A null
 * or blank query, or the status "All", switches off that criterion.
 */
package app.assignment.studentslist

import androidx.lifecycle.LiveDataScope
import com.solralor.nlearn.teacher.models.Student

suspend fun LiveDataScope<List<Student>>.SearchFilterCoroutine(
    viewModel: AssignmentStudentsListViewModel,
    query: String?,
    statusFilter: String,
    baseList: List<Student>?
) {
    viewModel.hasFilters.value = true

    var list: List<Student>? = null
    try {
        if (query.isNullOrBlank() && statusFilter == "All") {
            // Nothing to filter by: use the passed-in list as it is
            list = baseList
        } else {
            // The search matches admission number or name, ignoring case
            list = baseList?.filter { student ->
                val matchesSearch =
                    query.isNullOrBlank() || student.admissionNumber.contains(query, ignoreCase = true) || student.studentName.contains(query, ignoreCase = true)

                // The status comparison is exact and case-sensitive.
                val matchesStatus = statusFilter == "All" || student.assignmentStatus == statusFilter
                matchesSearch && matchesStatus
            } ?: list
        }
    } catch (_: Exception) {
    }
    viewModel.hasFilters.value = false
    // A null base list or a thrown exception leaves list null, so an empty list is emitted.
    emit(list ?: ArrayList())
}
