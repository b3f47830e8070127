/*
 * Single-choice list of Filter types. The current choice lives in selectedType, which every bound
 * row receives, and each new choice is reported through onTypeSelected.
 */
package filters

import android.view.ViewGroup
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.databinding2.ItemSelectionBinding
import app.filter.Filter
import com.solralor.nlearn.teacher.R
import datepicker.inflateBinding

class FilterTypeAdapter(val onTypeSelected: (Filter) -> Unit) :
    BaseAdapter<Filter>() {

    /**
     * Stays empty until a non-empty list is submitted or a row is tapped.
     */
    val selectedType = ObservableField<Filter>()

    /**
     * Each non-empty list submitted selects its first filter and reports it, even if it was
     * already selected; a null or empty list leaves the selection as it was.
     */
    override fun submitList(list: List<Filter>?) {
        super.submitList(list)
        list?.takeIf { it.isNotEmpty() }?.let {
            selectedType.set(it[0])
            onTypeSelected(it[0])
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FilterTypeViewHolder(parent.inflateBinding(R.layout.item_filter_type) as ItemSelectionBinding)
    }

    inner class FilterTypeViewHolder(val binding: ItemSelectionBinding) : BaseViewHolder(binding) {
        init {
            itemView.setOnClickListener { onTypeClicked(getItem(bindingAdapterPosition)) }
        }

        override fun bind(value: Any?) {
            val filter = value as Filter
            (binding as ItemSelectionBinding).setItem(filter)
            (binding as ItemSelectionBinding).setItemObservable(selectedType)
        }
    }

    /** A tapped type other than the selected one becomes the selected type. */
    fun onTypeClicked(filter: Filter) {
        // Re-tapping the selected type does nothing; otherwise the callback runs before
        // selectedType changes.
        if (filter != selectedType.get()) {
            onTypeSelected(filter)
            selectedType.set(filter)
        }
    }
}
