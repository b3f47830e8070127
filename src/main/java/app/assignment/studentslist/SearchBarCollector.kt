/*
 * Suspends while collecting query changes from the empty-state search view in the given scope,
 * copying each query into the view model's searchQuery; every emitted query must be non-null.
 */
package app.assignment.studentslist

import app.util.queryTextFlow
import com.solralor.nlearn.teacher.ui.assignment.students_list.AssignmentStudentsListFragment
import kotlinx.coroutines.CoroutineScope

class SearchBarCollector(private val fragment: AssignmentStudentsListFragment) {

    suspend fun collectSearchBarQueries(scope: CoroutineScope) {
        val binding = fragment.binding
        binding.emptyState.searchView
            .queryTextFlow(scope)
            .collect { query ->
                fragment.viewModel.searchQuery.value = query!!
            }
    }
}
