package com.solralor.nlearn.teacher.models

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName as b_2

data class DoubtStats(
    @b_2("date")
    var date: String,
    @b_2("total_doubts")
    val totalDoubts: Int,
    @b_2("open_doubts")
    private val openDoubts: Int,
    @b_2("closed_doubts")
    private val closedDoubts: Int,
    @b_2("flagged_doubts")
    private val flaggedDoubts: Int
) {

    /**
     * The when is exhaustive, so a new DoubtType will not compile until it is mapped here.
     */
    fun getCountFor(doubtType: DoubtType): Int = when(doubtType) {
        DoubtType.Open -> openDoubts
        DoubtType.Closed -> closedDoubts
        DoubtType.Flagged -> flaggedDoubts
    }

    /**
     * Rows match by date. Content compares the total and only the count for this doubtType, so
     * changes in other counts alone do not rebind a row.
     */
    class DiffUtils(val doubtType: DoubtType): DiffUtil.ItemCallback<DoubtStats>() {
        override fun areItemsTheSame(oldItem: DoubtStats, newItem: DoubtStats): Boolean = oldItem.date == newItem.date

        override fun areContentsTheSame(oldItem: DoubtStats, newItem: DoubtStats): Boolean = oldItem.totalDoubts == newItem.totalDoubts && oldItem.getCountFor(doubtType) == newItem.getCountFor(doubtType)
    }
}
