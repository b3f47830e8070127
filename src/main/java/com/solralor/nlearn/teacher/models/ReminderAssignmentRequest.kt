/*
 * Request body that Gson serializes with snake_case keys, pairing an assignment and a delivery
 * with the strings sent as student_list.
 */
package com.solralor.nlearn.teacher.models

import com.google.gson.annotations.SerializedName

class ReminderAssignmentRequest(
        @SerializedName("assignment_id")
        val assignmentId: String,
        @SerializedName("delivery_id")
        val deliveryId: String,
        @SerializedName("student_list")
        val studentList: List<String>
)
