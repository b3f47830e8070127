/*
 * Gson model pairing a tab name with its assignments; the list is null when the field is absent.
 */
package com.solralor.nlearn.teacher.models

import com.google.gson.annotations.SerializedName

data class AssignmentViewPagerItem(
        @field:SerializedName("name") val name: String,
        @field:SerializedName("assignments") val assignments: List<Assignment>?
)
