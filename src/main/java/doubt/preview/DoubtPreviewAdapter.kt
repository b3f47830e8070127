/*
 * Shows a paged list of doubts split into date sections, with row taps, a bookmark toggle and
 * multi-select. Rows come from PagingDataAdapter and are diffed with Doubt.DiffUtils. Each
 * DoubtViewHolder sets its listeners once when it is created and receives its doubt again on every
 * bind. Selection state belongs to the caller: the enableMultiSelect flag and selectedItemsMap go
 * into each row's binding and change on long presses and check-box clicks, while the optional
 * callbacks report taps and bookmark changes.
 */
package doubt.preview

import android.view.ViewGroup
import androidx.databinding.ObservableArrayMap
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import app.picker.StickyHeadersBuilder
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.ClosedDoubt
import com.solralor.nlearn.teacher.models.Doubt
import com.solralor.nlearn.teacher.models.OpenedDoubt
import androidx.paging.PagingDataAdapter
import app.base.BaseViewHolder
import app.base.DataBindingViewHolder
import datepicker.inflateBinding
import app.databinding.DoubtItemBinding

class DoubtPreviewAdapter(
    private val enableMultiSelect: ObservableBoolean,
    private val selectedItemsMap: ObservableArrayMap<String, Doubt>,
    private val onDoubtClick: ((doubt: Doubt) -> Unit)?,
    private val onSelectionChanged: ((doubtId: String, isSelected: Boolean) -> Unit)?,
    private val onDoubtLongClick: ((doubt: Doubt) -> Unit)?
) : PagingDataAdapter<Doubt, RecyclerView.ViewHolder>(Doubt.DiffUtils()), StickyHeadersBuilder.StickyHeadersAdapter {

    override fun getSectionTitle(position: Int): String {
        // getItem gives null for a placeholder that has not loaded yet, and that row gets the "no
        // date" title; with dates A, A, B, headers fall at positions 0 and 2.
        return this.getDoubtAt(position)?.raisedOnDateString ?: "no date"
    }

    // A header starts at the first item and wherever the date differs from the previous item
    override fun isDateHeader(position: Int): Boolean =
        (position == 0 || (position in 0 until itemCount && getDoubtAt(position - 1)?.raisedOnDateString != getDoubtAt(
            position
        )?.raisedOnDateString))

    /**
     * Every holder is a DoubtViewHolder, so the cast holds; the !! throws if the position is still
     * a null placeholder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(getDoubtAt(position)!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DoubtViewHolder(parent.inflateBinding(R.layout.item_doubt_preview) as DoubtItemBinding)

    inner class DoubtViewHolder(binding: DoubtItemBinding) : DataBindingViewHolder(binding) {
        // Runs on each bind and again after a bookmark toggle; isEnabled carries the bookmark flag
        // of a ClosedDoubt and is false for any other doubt.
        override fun bind(item: Any?) {
            item as Doubt
            (dataBinding as DoubtItemBinding).setDoubt(item)
            (dataBinding as DoubtItemBinding).setIsEnabled(if (item is ClosedDoubt) item.isBookmarked else false)
        }

        // Listeners are set once per holder, which is reused for other rows, so each listener
        // reads the row's current doubt at click time from adapterPosition or binding.doubt.
        init {
            binding.setDoubtSelection(enableMultiSelect)
            binding.setDoubtMap(selectedItemsMap)
            binding.setIsSelected(onDoubtLongClick != null)
            binding.root.setOnClickListener { getDoubtAt(adapterPosition)?.let { onDoubtClick?.invoke(it) } }
            binding.statusIcon.setOnClickListener {
                val doubt = binding.doubt ?: return@setOnClickListener
                // Sends the opposite of the row's bookmark status, and shows the new status at once.
                (doubt as? ClosedDoubt)?.let { it.isBookmarked = !it.isBookmarked; bind(it) }
                // A doubt that is not a ClosedDoubt is left unchanged and is reported as true.
                onSelectionChanged?.invoke(doubt.doubtId, (doubt as? ClosedDoubt)?.isBookmarked ?: true)
            }
            binding.arrowIcon.setOnClickListener { getDoubtAt(adapterPosition)?.let { onDoubtLongClick?.invoke(it) } }
            // A long press on an open doubt turns on selection; the check box adds or removes the
            // row's doubt in the shared selection.
            binding.root.setOnLongClickListener {
                if (binding.doubt is OpenedDoubt) enableMultiSelect.set(true)
                // Consumes the long press only for an opened doubt.
                binding.doubt is OpenedDoubt
            }
            binding.selectBox.setOnClickListener {
                val doubt = binding.doubt ?: return@setOnClickListener
                // The map is keyed by doubtId, so adding a doubt again replaces its entry rather
                // than adding a second one.
                if (binding.selectBox.isChecked) selectedItemsMap[doubt.doubtId] = doubt
                else selectedItemsMap.remove(doubt.doubtId)
            }
        }
    }

    private fun getDoubtAt(position: Int): Doubt? = getItem(position)
}
