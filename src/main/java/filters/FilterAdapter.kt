/*
 * A checklist adapter in which each row shows one string. A row is checked by membership in the
 * shared selectedFilters list, and a tap on a row changes that list through onOptionClicked.
 */
package filters

import android.view.ViewGroup
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.databinding2.FilterItemBinding
import com.solralor.nlearn.teacher.R
import datepicker.inflateBinding

class FilterAdapter : BaseAdapter<String>() {

    /**
     * Row holder; a tap acts on the item at the row's current adapter position.
     */
    inner class FilterViewHolder(val binding: FilterItemBinding) : BaseViewHolder(binding) {
        /** The adapter the row belongs to (SelectionClickListener reads it). */
        @JvmField val adapter = this@FilterAdapter

        init {
            itemView.setOnClickListener { onOptionClicked(getItem(bindingAdapterPosition)) }
        }

        override fun bind(value: Any?) {
            val text = value as String
            (binding as FilterItemBinding).setText(text)
            (binding as FilterItemBinding).setCheckedItems(selectedFilters)
        }
    }

    /**
     * Must be assigned before any row is bound or tapped, since both read it.
     */
    lateinit var selectedFilters: ObservableList<String>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FilterViewHolder(parent.inflateBinding(R.layout.item_filter) as FilterItemBinding)
    }

    /** The values offered, "Select All" included when the filter has it. */
    val options: List<String>
        get() = items

    fun updateItems(values: List<String>) {
        setItems(values)
    }

    /**
     * A tapped value is unchecked when checked and checked otherwise; "Select All" checks or
     * unchecks every value, and unchecking any value unchecks "Select All" too.
     */
    fun onOptionClicked(value: String) {
        val selected = selectedFilters
        val index = selected.indexOf(value)
        if (index >= 0) {
            if (options.contains("Select All")) {
                val allIndex = selected.indexOf("Select All")
                // Equal indexes mean the tapped value is "Select All" itself, so unchecking it
                // clears every value.
                if (allIndex == index) {
                    selected.clear()
                } else if (allIndex >= 0) {
                    // Removal is by value, so the shift caused by removing the first entry cannot
                    // misplace the second.
                    selected.remove("Select All")
                    selected.remove(value)
                } else {
                    selected.removeAt(index)
                }
            } else {
                selected.removeAt(index)
            }
        } else if (options.contains("Select All") &&
            (options.size == selected.size + 2 || value.equals("Select All", ignoreCase = true))
        ) {
            selected.clear()
            selected.addAll(options)
        } else {
            selected.add(value)
        }
    }
}
