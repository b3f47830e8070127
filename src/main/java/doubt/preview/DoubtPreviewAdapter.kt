package doubt.preview

import android.view.ViewGroup
import androidx.databinding.m
import androidx.databinding.n_2
import androidx.recyclerview.widget.RecyclerView
import app.picker.StickyHeadersBuilder
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.ClosedDoubt
import com.solralor.nlearn.teacher.models.Doubt
import l1.o1_2
import app.base.BaseViewHolder
import app.base.DataBindingViewHolder
import datepicker.inflateBinding
import app.databinding.DoubtItemBinding

/**
 * Lists doubts with sticky date headers. Selection lives in selectedItemsMap, keyed by doubt id
 * and shared with the caller.
 */
class DoubtPreviewAdapter(
    private val enableMultiSelect: n_2,
    private val selectedItemsMap: m<String, Doubt>,
    private val onDoubtClick: ((doubt: Doubt) -> Unit)?,
    private val onSelectionChanged: ((doubtId: String, isSelected: Boolean) -> Unit)?,
    private val onDoubtLongClick: ((doubt: Doubt) -> Unit)?
) : o1_2<Doubt, RecyclerView.ViewHolder>(Doubt.DiffUtils()), StickyHeadersBuilder.StickyHeadersAdapter {

    override fun getSectionTitle(position: Int): String {
        // Falls back to "no date" when there is no doubt at the position or its date string is
        // null.
        return this.getDoubtAt(position)?.raisedOnDateString ?: "no date"
    }

    // A header starts at the first item and wherever the date differs from the previous item
    override fun isDateHeader(position: Int): Boolean =
        (position == 0 || (position in 0 until itemCount && getDoubtAt(position - 1)?.raisedOnDateString != getDoubtAt(
            position
        )?.raisedOnDateString))

    /**
     * The !! throws if the position has no doubt, so every bound position must hold one.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(getDoubtAt(position)!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DoubtViewHolder(parent.inflateBinding(R.layout.item_doubt_preview))

    inner class DoubtViewHolder(binding: DoubtItemBinding) : DataBindingViewHolder(binding) {
        override fun bind(item: Any?) {
            // Throws ClassCastException for any item that is not a Doubt.
            item as Doubt
            (dataBinding as DoubtItemBinding).doubt = item
            (dataBinding as DoubtItemBinding).isEnabled = if (item is ClosedDoubt) item.isBookmarked else false
        }

        init {
            binding.doubtSelection = enableMultiSelect
            binding.doubtMap = selectedItemsMap
            binding.isSelected = onDoubtLongClick != null
            // The position is read when the click happens, so a row reused after list changes
            // reports its current doubt.
            binding.root.setOnClickListener { getDoubtAt(adapterPosition)?.let { onDoubtClick?.invoke(it) } }
            binding.statusIcon.setOnClickListener {
                // Uses the doubt last bound to this row, so a click before any bind does nothing.
                val doubt = binding.doubt ?: return@setOnClickListener
                // Passes true when the id is not yet in the map. The adapter never edits the map;
                // the callback must.
                onSelectionChanged?.invoke(doubt.id, selectedItemsMap[doubt.id] == null)
            }
            binding.arrowIcon.setOnClickListener { getDoubtAt(adapterPosition)?.let { onDoubtLongClick?.invoke(it) } }
        }
    }

    private fun getDoubtAt(position: Int): Doubt? = v(position)
}
