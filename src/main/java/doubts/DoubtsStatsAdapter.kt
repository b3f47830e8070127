package doubts

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import base.BaseListAdapter
import base.BaseViewHolder
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.DoubtStats
import com.solralor.nlearn.teacher.models.DoubtType
import app.databinding.DoubtStatsBinding
import datepicker.inflateBinding
import yg.d0_2

/**
 * Item diffing depends on doubtType, fixed for the adapter's lifetime.
 */
class DoubtsStatsAdapter(
    val doubtType: DoubtType,
    val onItemClick: (DoubtStats) -> Unit
) : BaseListAdapter<DoubtStats>(DoubtStats.DiffUtils(doubtType)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = inflateBinding<DoubtStatsBinding>(parent, R.layout.item_doubts_stats)
        return DoubtStatsViewHolder(binding)
    }

    inner class DoubtStatsViewHolder(
        binding: DoubtStatsBinding
    ) : BaseViewHolder(binding) {

        init {
            binding.itemLayout.setOnClickListener {
                // The position is read at click time, so the item matches the current list rather
                // than the holder's creation-time position.
                onItemClick.invoke(getItem(absoluteAdapterPosition)!!)
            }
            // Set once per holder, since doubtType never changes for this adapter.
            binding.type = doubtType
        }

        override fun bind(item: DoubtStats) {
            d0_2.q("DoubtsStatsAdapter : onBind - ${Thread.currentThread().name}")
            (binding as DoubtStatsBinding).stats = item
        }
    }

}
