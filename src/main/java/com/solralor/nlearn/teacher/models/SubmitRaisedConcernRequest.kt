/*
 * Carries a teacher's answer to a raised concern on a descriptive exam: identifiers, the student's
 * comment, marks, a concern status and the teacher's comment, sent as JSON under the
 * SerializedName keys and passed as a Parcelable. Two property names differ from their keys:
 * examId goes out as descriptive_exam_id and evalutionStatus as concern_status. Every field may be
 * null, and marks, being a nullable Float, needs its own presence flag in the parcel.
 */
package com.solralor.nlearn.teacher.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SubmitRaisedConcernRequest(
    @SerializedName("descriptive_exam_id") private val examId: String?,
    @SerializedName("delivery_id") private val deliveryId: String?,
    @SerializedName("admission_number") private val admissionNumber: String?,
    @SerializedName("comment") private val comment: String?,
    @SerializedName("marks") private val marks: Float?,
    @SerializedName("concern_status") private val evalutionStatus: String?,
    @SerializedName("teacher_comment") private val teacherComment: String?,
    @SerializedName("class_id") private val classId: String?
) : Parcelable {
    /**
     * The fifth argument reads the marks flag first. A 0 means null, and any other value means a
     * float follows, mirroring writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(examId)
        parcel.writeString(deliveryId)
        parcel.writeString(admissionNumber)
        parcel.writeString(comment)
        // A flag precedes marks because writeFloat takes no null. A null writes only 0, while 7.5
        // writes 1 then 7.5, so reading consumes one or two values and every later field stays
        // aligned.
        if (marks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(marks)
        }
        parcel.writeString(evalutionStatus)
        parcel.writeString(teacherComment)
        parcel.writeString(classId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubmitRaisedConcernRequest> {
        override fun createFromParcel(parcel: Parcel): SubmitRaisedConcernRequest {
            return SubmitRaisedConcernRequest(parcel)
        }

        override fun newArray(size: Int): Array<SubmitRaisedConcernRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "SubmitRaisedConcernRequest(examId=$examId, deliveryId=$deliveryId, admissionNumber=$admissionNumber, comment=$comment, marks=$marks, evalutionStatus=$evalutionStatus, teacherComment=$teacherComment, classId=$classId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubmitRaisedConcernRequest) return false

        if (examId != other.examId) return false
        if (deliveryId != other.deliveryId) return false
        if (admissionNumber != other.admissionNumber) return false
        if (comment != other.comment) return false
        if (marks != other.marks) return false
        if (evalutionStatus != other.evalutionStatus) return false
        if (teacherComment != other.teacherComment) return false
        if (classId != other.classId) return false

        return true
    }

    /**
     * Null fields, marks included, add 0 before the next multiply by 31, consistent with the
     * null-aware comparisons in equals.
     */
    override fun hashCode(): Int {
        var result = examId?.hashCode() ?: 0
        result = 31 * result + (deliveryId?.hashCode() ?: 0)
        result = 31 * result + (admissionNumber?.hashCode() ?: 0)
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + (marks?.hashCode() ?: 0)
        result = 31 * result + (evalutionStatus?.hashCode() ?: 0)
        result = 31 * result + (teacherComment?.hashCode() ?: 0)
        result = 31 * result + (classId?.hashCode() ?: 0)
        return result
    }


}
