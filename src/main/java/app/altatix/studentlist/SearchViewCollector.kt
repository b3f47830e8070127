package app.altatix.studentlist

import extensions.queryTextFlow
import kotlinx.coroutines.CoroutineScope

/**
 * Observes the [androidx.appcompat.widget.SearchView] text changes
 * and updates the ViewModel search query.
 *
 * The query is used in the ViewModel to filter the student list.
 */
class SearchViewCollector(
    private val fragment: AltaTixStudentListFragment
) {

    /**
     * Each emitted query replaces searchQuery and refilters the list. The non-null assertion
     * throws if the flow emits null.
     */
    suspend fun collect(viewLifeCycleScope: CoroutineScope) {

        val searchView = fragment.binding.searchBar.searchView

        searchView.queryTextFlow(viewLifeCycleScope)
            .collect { query ->

                fragment.viewModel.searchQuery.value = query!!
            }
    }
}
