package filters

import android.view.ViewGroup
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.databinding2.FilterItemBinding
import com.solralor.nlearn.teacher.R
import datepicker.inflateBinding

class FilterAdapter : BaseAdapter() {

    inner class FilterViewHolder(binding: FilterItemBinding) : BaseViewHolder(binding) {
        init {
            itemView.setOnClickListener(SelectionClickListener(this, this@FilterAdapter, 0))
        }

        override fun bind(value: Any?) {
            // Items must be Strings. Any other type throws ClassCastException here.
            val text = value as String
            (binding as FilterItemBinding).text = text
            (binding as FilterItemBinding).checkedItems = selectedFilters
        }
    }

    /**
     * Must be assigned before the first bind, or access throws. Every row binds this same list as
     * its checked items.
     */
    lateinit var selectedFilters: ObservableList<String>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FilterViewHolder(parent.inflateBinding(R.layout.item_filter) as FilterItemBinding)
    }
}
