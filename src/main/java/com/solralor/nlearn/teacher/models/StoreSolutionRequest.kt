package com.solralor.nlearn.teacher.models

import com.google.gson.annotations.SerializedName

/**
 * doubtIdsList is sent as doubt_id_list. cachedDoubtId is non-null, so it is always sent,
 * even when fromCachedSolution is false.
 */
data class StoreSolutionRequest(
        @SerializedName("doubt_id_list")
        val doubtIdsList: List<String>,
        @SerializedName("solution_data")
        val text: String,
        @SerializedName("image_list")
        val images: List<String>,
        @SerializedName("is_previous_doubt")
        val fromCachedSolution: Boolean,
        @SerializedName("previous_doubt_id")
        val cachedDoubtId: String
)
