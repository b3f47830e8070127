/*
 * Mirrors whether a list is empty into a boolean for data binding. Every change callback, whatever
 * range it reports, works the flag out again from the whole list.
 */
package selection

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList

/** Keeps [active] true while [selected] holds any value. */
class ActiveStateCallback(
    private val active: ObservableBoolean,
    private val selected: ObservableList<String>
) : ObservableList.OnListChangedCallback<ObservableList<String>>() {

    /**
     * Only the list's current size is read. Moves and in-place changes keep the size, so they
     * leave the flag as it was, while removing the only item sets it false.
     */
    private fun update() = active.set(selected.isNotEmpty())

    override fun onChanged(sender: ObservableList<String>?) = update()

    override fun onItemRangeChanged(sender: ObservableList<String>?, positionStart: Int, itemCount: Int) = update()

    override fun onItemRangeInserted(sender: ObservableList<String>?, positionStart: Int, itemCount: Int) = update()

    override fun onItemRangeMoved(sender: ObservableList<String>?, fromPosition: Int, toPosition: Int, itemCount: Int) = update()

    override fun onItemRangeRemoved(sender: ObservableList<String>?, positionStart: Int, itemCount: Int) = update()
}
