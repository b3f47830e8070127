package app.assignment.studentslist

import androidx.databinding.ObservableArrayList
import app.filter.Filter
import app.filter.MultiSelectFilter
import com.solralor.nlearn.teacher.models.StudentsAndFilters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AssignmentStudentsListViewModel.StudentsListApiCoroutine(response: StudentsAndFilters) {
    withContext(Dispatchers.Default) {
        studentsLiveData.value = response.studentList

        availableFilters.value = response.filters
        val uiFilters = ArrayList<Filter>()
        response.filters.forEach {
            // Only "list" filters (any case) with at least one value become UI filters, each
            // starting unselected.
            if (it.type.equals("list", ignoreCase = true) && it.filterValues.isNotEmpty()) {
                // FilteredStudentsCoroutine looks up this key by display name when filtering.
                pageLabels.put(it.displayName, it.filterKey)
                uiFilters.add(
                    MultiSelectFilter(it.displayName, ObservableArrayList<String>())
                )
            }
        }
        filterResults.value = uiFilters
    }
}
