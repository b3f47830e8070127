package com.solralor.nlearn.teacher.models

import com.google.gson.annotations.SerializedName

/**
 * doubtId holds a list sent as doubt_id_list. previousDoubtId is non-null, so it is always sent,
 * even when isPreviousDoubt is false.
 */
data class StoreSolutionRequest(
        @SerializedName("doubt_id_list")
        val doubtId: List<String>,
        @SerializedName("solution_data")
        val solution: String,
        @SerializedName("image_list")
        val imageList: List<String>,
        @SerializedName("is_previous_doubt")
        val isPreviousDoubt: Boolean,
        @SerializedName("previous_doubt_id")
        val previousDoubtId: String
)
