/*
 * Holds a sort choice over a fixed list of options, starting at and resetting to the first option.
 * An empty list fails at construction when options[0] is read.
 */
package app.filter

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * Sort filter
 */
class SortFilter(
    val options: List<SortOption>
) : Filter("Sort") {
    var selectedOption = ObservableField<SortOption>(options[0])

    private val active = ObservableBoolean(false)

    override fun getActiveState(): ObservableBoolean {
        return active
    }

    override fun copy(): Filter {
        val copy = SortFilter(ArrayList(options))
        copy.selectedOption.set(selectedOption.get())
        return copy
    }

    override fun isEquivalent(other: Filter): Boolean {
        // Only the selected options are compared, not the option lists.
        return other is SortFilter && selectedOption.get() == other.selectedOption.get()
    }

    override fun reset() {
        selectedOption.set(options[0])
    }
}
