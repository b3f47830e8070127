/*
 * Request body that Gson sends for a review of one student's work, identified by assignment,
 * delivery and admission number. The pages list goes out under correction_list. comment and
 * message may be null, while rating and type are mutable and non-null.
 */
package com.solralor.nlearn.teacher.models

import com.google.gson.annotations.SerializedName

class ReviewRequest(
        @SerializedName("assignment_id")
        val assignmentId: String,
        @SerializedName("delivery_id")
        val deliveryId: String,
        @SerializedName("admission_number")
        val admissionNumber: String,
        @SerializedName("correction_list")
        val pages: List<Page>,
        @SerializedName("grade")
        val grade: String,
        @SerializedName("comment")
        var comment: String?,
        @SerializedName("message")
        var message: String?,
        @SerializedName("rating")
        var rating: Int,
        @SerializedName("type")
        var type: String
)
