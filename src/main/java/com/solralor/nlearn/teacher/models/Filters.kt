package com.solralor.nlearn.teacher.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so callers must handle absent values.
 */
class Filters(
    @b_2("type")
    val type: String?,
    @b_2("display_name")
    val displayName: String?,
    @b_2("filter_key")
    val filterKey: String?,
    @b_2("filter_values")
    val filterValues: List<String>?
)
