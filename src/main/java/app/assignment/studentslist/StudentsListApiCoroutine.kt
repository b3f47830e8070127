/*
 * Loads a fetched response into the view model on the Default dispatcher: the students, the raw
 * filters, and an empty multi-select UI filter for each usable filter.
 */
package app.assignment.studentslist

import androidx.databinding.ObservableArrayList
import app.filter.Filter
import app.filter.MultiSelectFilter
import com.solralor.nlearn.teacher.models.StudentsAndFilters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AssignmentStudentsListViewModel.StudentsListApiCoroutine(response: StudentsAndFilters) {
    withContext(Dispatchers.Default) {
        studentsLiveData.value = response.getStudentList()

        availableFilters.value = response.getFilters()
        val uiFilters = ArrayList<Filter>()
        response.getFilters()?.forEach {
            // Only "list" filters that have values get a pageLabels entry mapping display name to
            // filter key, which is later used to find Student properties.
            if (it.type.equals("list", ignoreCase = true) && !it.filterValues.isNullOrEmpty()) {
                pageLabels.put(it.displayName, it.filterKey)
                uiFilters.add(
                    MultiSelectFilter(it.displayName.orEmpty(), ObservableArrayList<String>())
                )
            }
        }
        filterResults.value = uiFilters
    }
}
