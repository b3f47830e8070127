/*
 * Request body for setting one student's marks. Every field is nullable and goes to JSON through
 * Gson names, and the class also travels between Android components as a Parcelable.
 */
package com.solralor.nlearn.teacher.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdateMarksRequest(
    @SerializedName("descriptive_exam_id")
    val examId: String?,
    @SerializedName("delivery_id")
    val deliveryId: String?,
    @SerializedName("admission_number")
    val admissionNumber: String?,
    @SerializedName("marks")
    val marks: Float?,
    @SerializedName("class_id")
    val classId: String?,
): Parcelable {

    /**
     * The marks int is a presence flag: a 0 gives null without reading a float, while 1 followed
     * by 6.5 gives marks 6.5.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(examId)
        parcel.writeString(deliveryId)
        parcel.writeString(admissionNumber)
        if (marks == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(marks)
        }
        parcel.writeString(classId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR becomes the static CREATOR field that the Android
     * Parcelable lookup needs.
     */
    companion object CREATOR : Parcelable.Creator<UpdateMarksRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateMarksRequest {
            return UpdateMarksRequest(parcel)
        }

        override fun newArray(size: Int): Array<UpdateMarksRequest?> {
            return arrayOfNulls(size)
        }
    }
}
