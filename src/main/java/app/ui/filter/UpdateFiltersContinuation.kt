/*
 * Coroutine body that fetches categories for a MultiSelectFilter from the dialog's repository,
 * which may suspend, then gives the adapter the filter's selection before the new items.
 */
package app.ui.filter

import app.filter.MultiSelectFilter
import com.android.searchmodule.FilterDialog
import kotlinx.coroutines.CoroutineScope

class UpdateFiltersContinuation(private val dialog: FilterDialog, private val criteria: MultiSelectFilter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val updatedCategories = dialog.filterRepository.getFilters(criteria)
        dialog.filterAdapter.selectedFilters = criteria.selected
        dialog.filterAdapter.updateItems(updatedCategories)
    }
}
