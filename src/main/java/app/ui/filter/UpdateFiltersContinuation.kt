package app.ui.filter

import app.filter.MultiSelectFilter
import com.android.searchmodule.FilterDialog

class UpdateFiltersContinuation(private val dialog: FilterDialog, private val criteria: MultiSelectFilter) {
    suspend operator fun invoke() {
        // Suspends on the repository; the adapter is left untouched until the new filters arrive.
        val updatedCategories = dialog.filterRepository.getFilters(criteria)
        dialog.typeAdapter.selectedFilters = criteria.selected
        dialog.typeAdapter.updateItems(updatedCategories)
    }
}
