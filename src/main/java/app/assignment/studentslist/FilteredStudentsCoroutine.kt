/*
 * Filters students by their multi-select filters and emits the result, keeping hasFilters true
 * while the work runs. Each filter's display name maps through pageLabels to a key that names a
 * Student property.
 */
package app.assignment.studentslist

import androidx.lifecycle.LiveDataScope
import app.filter.Filter
import app.filter.MultiSelectFilter
import com.solralor.nlearn.teacher.models.Student
import java.util.Locale
import kotlin.reflect.full.memberProperties

suspend fun LiveDataScope<List<Student>>.FilteredStudentsCoroutine(
    viewModel: AssignmentStudentsListViewModel,
    baseList: List<Student>?,
    filters: List<Filter>?
) {
    viewModel.hasFilters.value = true
    val list = when {
        // A null or empty base list yields an empty list.
        baseList.isNullOrEmpty() -> ArrayList<Student>()
        // If no filter holds a selection, the base list passes through unchanged.
        filters.isNullOrEmpty() || filters.none { (it as MultiSelectFilter).selected.isNotEmpty() } -> baseList
        else -> {
            val activeFilters = filters.filter { (it as MultiSelectFilter).selected.isNotEmpty() }
            baseList.filter { student ->
                activeFilters.all { filter ->
                    val mappedKey = viewModel.pageLabels[filter.displayName]!!
                    val cleanKey: String = mappedKey.replace("_", "")

                    // Find the Student property whose name matches the filter key, ignoring case and underscores
                    val property = Student::class.memberProperties.first {
                        it.name.lowercase(Locale.getDefault()) == cleanKey.lowercase(Locale.getDefault())
                    }.get(student) as String?
                    (filter as MultiSelectFilter).selected.any {
                        // A null property value matches no option.
                        it.equals(property, ignoreCase = true)
                    }
                }
            }
        }
    }
    emit(list)
    viewModel.hasFilters.value = false
}
