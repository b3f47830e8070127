/*
 * Filters on a group of chosen strings held in an observable list. The filter starts active when
 * that list is non-empty.
 */
package app.filter

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import selection.ActiveStateCallback

/**
 * Multi-select filter
 */
class MultiSelectFilter(
    displayName: String,
    val selected: ObservableArrayList<String>
    ) : Filter(displayName) {

    private val active = ObservableBoolean(!selected.isEmpty())

    init {
        // Keeps the active state in sync with the selected values
        selected.addOnListChangedCallback(ActiveStateCallback(active, selected))
    }

    override fun copy(): Filter {
        // The copy gets a fresh list, so its callback watches its own values and not this
        // filter's.
        val copy = MultiSelectFilter(displayName, ObservableArrayList())
        selected.forEach { copy.selected.add(it) }
        return copy
    }

    override fun isEquivalent(other: Filter): Boolean {
        if (other !is MultiSelectFilter) return false
        val otherSelected = other.selected
        // Comparing size and containment ignores how often values repeat, so [a, a, b] and [a, b,
        // b] count as equivalent.
        return selected.size == otherSelected.size && selected.all { it in otherSelected }
    }

    override fun getActiveState(): ObservableBoolean {
        return active
    }

    override fun reset() {
        selected.clear()
    }
}
