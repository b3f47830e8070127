/*
 * Copies each query from the fragment's search view into BraviTixViewModel.searchQuery, which
 * refilters the exam list. The binding and view model are cast, so other types throw
 * ClassCastException.
 */
package app.bravitix

import app.databinding.StudentListBinding2
import com.solralor.nlearn.teacher.ui.term_exams.BraviTixFragment
import kotlinx.coroutines.CoroutineScope
import widgets.queryChanges

class SearchViewCollector(
    private val scope: CoroutineScope,
    private val fragment: BraviTixFragment
) {
    suspend fun collect() {
        val searchView =
            (fragment.binding as StudentListBinding2).emptyState.searchView
        searchView.queryChanges(scope).collect { query ->
            (fragment.viewModel as BraviTixViewModel).searchQuery.value = query!!
        }
    }
}
