/*
 * Lists SortOption choices and keeps the chosen one in sortFilterType.selectedOption, which every
 * row binds to and a tap on a row sets.
 */
package filters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.databinding2.ChoiceBinding
import app.filter.SortFilter
import app.filter.SortOption
import com.solralor.nlearn.teacher.R
import datepicker.inflateBinding

class SortAdapter : BaseAdapter<SortOption>() {

    inner class SortViewHolder(val binding: ChoiceBinding) : BaseViewHolder(binding) {
        init {
            itemView.setOnClickListener { sortFilterType.selectedOption.set(getItem(bindingAdapterPosition)) }
        }

        override fun bind(value: Any?) {
            val sortFilter = value as SortOption
            (binding as ChoiceBinding).setChoiceObservable(sortFilterType.selectedOption)
            (binding as ChoiceBinding).setChoice(sortFilter)
        }
    }

    /**
     * Must be assigned before rows are bound or tapped, since both bind and the click handler read
     * its selectedOption.
     */
    lateinit var sortFilterType: SortFilter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SortViewHolder(parent.inflateBinding(R.layout.item_sort) as ChoiceBinding)
    }
}
