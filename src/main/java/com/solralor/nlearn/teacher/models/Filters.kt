/*
 * Gson model of one filter, holding its type, display name, key and values, and any of these may
 * be null.
 */
package com.solralor.nlearn.teacher.models

import com.google.gson.annotations.SerializedName

class Filters(
    @SerializedName("type")
    val type: String?,
    @SerializedName("display_name")
    val displayName: String?,
    @SerializedName("filter_key")
    val filterKey: String?,
    @SerializedName("filter_values")
    val filterValues: List<String>?
)
