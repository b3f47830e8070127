/*
 * Holds one day's doubt counts and returns the count for a given DoubtType. Its DiffUtils matches
 * rows by date and compares the total plus only the count for its chosen type.
 */
package com.solralor.nlearn.teacher.models

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

data class DoubtStats(
    @SerializedName("date")
    var date: String,
    @SerializedName("total_doubts")
    val totalDoubts: Int,
    @SerializedName("open_doubts")
    private val openDoubts: Int,
    @SerializedName("closed_doubts")
    private val closedDoubts: Int,
    @SerializedName("flagged_doubts")
    private val flaggedDoubts: Int
) {

    fun getCountFor(doubtType: DoubtType): Int = when(doubtType) {
        DoubtType.Open -> openDoubts
        DoubtType.Closed -> closedDoubts
        DoubtType.Flagged -> flaggedDoubts
    }

    class DiffUtils(val doubtType: DoubtType): DiffUtil.ItemCallback<DoubtStats>() {
        override fun areItemsTheSame(oldItem: DoubtStats, newItem: DoubtStats): Boolean = oldItem.date == newItem.date

        /**
         * A change in another type's count alone gives equal contents, e.g. with type Open,
         * flagged going from 2 to 3 causes no rebind.
         */
        override fun areContentsTheSame(oldItem: DoubtStats, newItem: DoubtStats): Boolean = oldItem.totalDoubts == newItem.totalDoubts && oldItem.getCountFor(doubtType) == newItem.getCountFor(doubtType)
    }
}
