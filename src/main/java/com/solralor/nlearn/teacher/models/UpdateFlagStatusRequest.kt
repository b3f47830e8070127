/*
 * Request body flagging several doubts at once with one shared description; flagStatus is true
 * unless the caller passes a value.
 */
package com.solralor.nlearn.teacher.models

import com.google.gson.annotations.SerializedName

data class UpdateFlagStatusRequest(
    @SerializedName("doubt_id_list")
    val doubtId: List<String>,
    @SerializedName("description")
    val description: String,
    @SerializedName("flag_status")
    val flagStatus: Boolean = true
)
