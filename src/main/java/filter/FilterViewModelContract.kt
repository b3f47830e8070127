/*
 * Declares the filter operations a view model offers: toggling, reading and replacing selected
 * filters, and listing a filter's values, which are empty by default.
 */
package filter

import app.filter.Filter
import app.filter.MultiSelectFilter

interface FilterViewModelContract {

    fun toggleFilter(filter: Filter): Any

    fun getSelectedFilters(): List<Filter>

    fun updateSelectedFilterTypes(selectedFilters: List<Filter>)


    /** The values the filter offers. */
    suspend fun getFilters(filter: MultiSelectFilter): List<String> = emptyList()
}
