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
    BaseAdapter() {

    /**
     * One field shared by every row as its itemObservable.
     */
    val selectedType = ObservableField<Filter>()

    override fun submitList(list: MutableList<out Filter>?) {
        super.submitList(list)
        // A null or empty list keeps the previous selection and does not call onTypeSelected.
        list?.takeIf { it.isNotEmpty() }?.let {
            // Every non-empty submit resets the selection to the first item and reports it, even
            // if another item was chosen before.
            selectedType.set(it[0])
            onTypeSelected(it[0])
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FilterTypeViewHolder(parent.inflateBinding(R.layout.item_filter_type) as ItemSelectionBinding)
    }

    inner class FilterTypeViewHolder(binding: ItemSelectionBinding) : BaseViewHolder(binding) {
        init {
            itemView.setOnClickListener(CallbackClickListener(this@FilterTypeAdapter, this, 0))
        }

        override fun bind(value: Any?) {
            val filter = value as Filter
            (binding as ItemSelectionBinding).item = filter
            (binding as ItemSelectionBinding).itemObservable = selectedType
        }
    }
}
