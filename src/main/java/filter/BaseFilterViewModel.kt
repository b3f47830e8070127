package filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.events.SingleLiveEvent
import app.filter.Filter
import app.session.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseFilterViewModel<Entity>(
    sessionManager: SessionManager
) : BaseViewModel(sessionManager), FilterViewModelContract {

    /**
     * Supplied by subclasses; getSelectedFilters requires it to hold a list.
     */
    abstract val selectedFiltersLiveData: MutableLiveData<List<Filter>>

    init {
        // Created on construction; the instances are not kept
        MutableLiveData<Any>()
        MutableLiveData(true)
        SingleLiveEvent<Entity>()
    }

    /**
     * Replaces the selected filters unless they match the current ones: both lists have the same
     * size and every current filter has a selected filter with the same display name that is
     * equivalent to it.
     * @param selectedFilters List of filters we're comparing.
     */
    override fun updateSelectedFilterTypes(selectedFilters: List<Filter>) {
        // Launched on Main, so the replacement happens after this call returns, not during it.
        viewModelScope.launch(Dispatchers.Main) {
            val currentFilters = selectedFiltersLiveData.value

            // With no current list the sizes never match, so the selection is always replaced.
            val listsAreSameSize = currentFilters?.size == selectedFilters.size

            // Expanded out for readability
            val filtersAreTheSame =
                if (currentFilters == null || !listsAreSameSize) false else currentFilters.all { f ->
                    selectedFilters.firstOrNull { filterEq -> filterEq.displayName == f.displayName }
                        ?.let { filter -> filter.isEquivalent(f) } ?: false
                }

            // Order is ignored. For example, current [A, B] and selected [B, A] with equivalent
            // filters count as the same, so nothing is replaced.
            if (!filtersAreTheSame) {
                selectedFiltersLiveData.value = selectedFilters
            }
        }
    }

    override fun getSelectedFilters(): List<Filter> {
        // Throws NullPointerException if the value is null.
        return selectedFiltersLiveData.value!!
    }

}
