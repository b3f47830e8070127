package filter

import app.filter.Filter

/**
 * Filter selection operations shared by the filter view models.
 */
interface FilterViewModelContract {

    fun toggleFilter(filter: Filter): Any

    fun getSelectedFilters(): List<Filter>

    fun updateSelectedFilterTypes(selectedFilters: List<Filter>)

}
