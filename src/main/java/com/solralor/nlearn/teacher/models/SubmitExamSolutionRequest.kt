/*
 * Represents an exam correction submission in which every field is nullable, serialized by Gson
 * and also passed as a Parcelable. writeToParcel and createFromParcel must follow the same field
 * order. marks is preceded by a presence flag because a null Float cannot be written directly.
 */
package com.solralor.nlearn.teacher.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubmitExamSolutionRequest(@SerializedName("descriptive_exam_id") val examId: String?,
                                              @SerializedName("delivery_id") val deliveryId: String?,
                                              @SerializedName("admission_number") val admissionNumber: String?,
                                              @SerializedName("correction_list") val correctionList: List<String>?,
                                              @SerializedName("comment") val comment: String?,
                                              @SerializedName("marks") val marks: Float?,
                                              @SerializedName("college_name") val collegeName: String?,
                                              @SerializedName("base_url") val baseUrl: String?,
                                              @SerializedName("class_id") val classId: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(examId)
            writeString(deliveryId)
            writeString(admissionNumber)
            // writeStringList writes -1 as the length of a null list, and createStringArrayList
            // reads that back as null, so a null correctionList survives the round trip.
            writeStringList(correctionList)
            writeString(comment)
            // The flag makes null recoverable. For marks 7.5f the parcel holds 1 followed by 7.5;
            // for null it holds only 0.
            if (marks == null)
                writeInt(0)
            else {
                writeInt(1)
                writeFloat(marks)
            }
            writeString(collegeName)
            writeString(baseUrl)
            writeString(classId)
        }
    }

    companion object CREATOR : Parcelable.Creator<SubmitExamSolutionRequest> {
        override fun createFromParcel(parcel: Parcel): SubmitExamSolutionRequest {
            // There is no !! here, so null strings come back as null instead of throwing.
            return SubmitExamSolutionRequest(
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.createStringArrayList(), parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SubmitExamSolutionRequest?> {
            return arrayOfNulls(size)
        }
    }
}
