/*
 * Carries three nullable identifiers (exam, delivery and admission number) under their JSON keys
 * and as a Parcelable. All three are private, so outside code can only compare, hash, print or
 * parcel an instance. Parceling writes and reads three strings in the same order, and a null
 * written by writeString reads back as null.
 */
package com.solralor.nlearn.teacher.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class AltaTixUniqueKeys(
    @SerializedName("exam_id") private val examId: String?,
    @SerializedName("delivery_id") private val deliveryId: String?,
    @SerializedName("admission_number") private val admissionNumber: String?,
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if ((this === other)) return true
        if ((other !is AltaTixUniqueKeys)) return false
        // Kotlin != on String? is null-aware, so two null fields count as equal and a null never
        // matches a non-null value.
        if ((examId != other.examId)) return false
        if ((deliveryId != other.deliveryId)) return false
        if ((admissionNumber != other.admissionNumber)) return false
        return true
    }

    /**
     * Uses the same three fields as equals, with null counted as 0. For example, examId "a" (hash
     * 97) with the rest null gives 97, then 3007, then 93217.
     */
    override fun hashCode(): Int {
        var result : Int = 0
        result = 31 * result + (examId?.hashCode() ?: 0)
        result = 31 * result + (deliveryId?.hashCode() ?: 0)
        result = 31 * result + (admissionNumber?.hashCode() ?: 0)
        return result
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(examId)
        parcel.writeString(deliveryId)
        parcel.writeString(admissionNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AltaTixUniqueKeys> {
        override fun createFromParcel(parcel: Parcel): AltaTixUniqueKeys {
            return AltaTixUniqueKeys(parcel)
        }

        override fun newArray(size: Int): Array<AltaTixUniqueKeys?> {
            return arrayOfNulls(size)
        }
    }


    override fun toString(): String {
        return "AltaTixUniqueKeys(examId=$examId, deliveryId=$deliveryId, admissionNumber=$admissionNumber)"
    }

}
