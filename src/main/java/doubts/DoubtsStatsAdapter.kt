/*
 * A RecyclerView adapter for doubt statistics. Each row binds one DoubtStats through data binding.
 * The adapter's DoubtType is used both for the diff callback and for each row's display. Row
 * clicks are reported to onItemClick.
 */
package doubts

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.base.DataBindingViewHolder
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.DoubtStats
import com.solralor.nlearn.teacher.models.DoubtType
import app.databinding.DoubtStatsBinding
import datepicker.inflateBinding
import timber.log.Timber

class DoubtsStatsAdapter(
    val doubtType: DoubtType,
    val onItemClick: (DoubtStats) -> Unit
) : BaseListAdapter<DoubtStats>(DoubtStats.DiffUtils(doubtType)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = parent.inflateBinding(R.layout.item_doubts_stats) as DoubtStatsBinding
        return DoubtStatsViewHolder(binding)
    }

    inner class DoubtStatsViewHolder(
        binding: DoubtStatsBinding
    ) : DataBindingViewHolder(binding) {

        /**
         * The click listener and the type are set once per view holder rather than on each bind,
         * because doubtType is fixed for the adapter.
         */
        init {
            binding.root.setOnClickListener {
                // The position is read when the click happens. When it is NO_POSITION, the click
                // is ignored.
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick.invoke(getItem(position)!!)
                }
            }
            binding.setType(doubtType)
        }

        /**
         * item is cast to DoubtStats, so binding a null item or an item of another type throws.
         */
        override fun bind(item: Any?) {
            Timber.d("DoubtsStatsAdapter : onBind - ${Thread.currentThread().name}")
            (dataBinding as DoubtStatsBinding).setStats(item as DoubtStats)
        }
    }

}
