package com.solralor.nlearn.teacher.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Callers must handle a null assignments list, not only an empty one.
 */
data class AssignmentViewPagerItem(
        @field:b_2("name") val name: String,
        @field:b_2("assignments") val assignments: List<Assignment>?
)
