/*
 * Request body pairing one doubt id with the bookmark state to set on it.
 */
package com.solralor.nlearn.teacher.models

import com.google.gson.annotations.SerializedName

data class UpdateBookmarkStatusRequest(
    @SerializedName("doubt_id")
    val doubtId: String,
    @SerializedName("bookmark_status")
    val bookmarkStatus: Boolean
)
