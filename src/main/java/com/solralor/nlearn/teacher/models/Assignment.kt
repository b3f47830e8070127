/*
 * Gson- and Parcel-mapped summary of one assignment as a teacher sees it, with submission and
 * review counts. Derived properties turn the raw date string into a Date, build a per-version
 * storage key and test the type string. DiffUtils lets a RecyclerView list decide which rows
 * changed. The Parcel constructor must read fields in exactly the order writeToParcel writes them,
 * since the parcel carries no field names.
 */
package com.solralor.nlearn.teacher.models

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName
import app.media.parseDateWithPattern
import java.net.URLEncoder
import java.util.Date

class Assignment(@field:SerializedName("assignment_id") val assignmentId: Int,
                 @field:SerializedName("delivery_id") val deliveryId: String,
                 @field:SerializedName("assignment_date") private var assignmentDateString: String,
                 @field:SerializedName("assignment_name") val assignmentName: String,
                 @field:SerializedName("total_students") val totalStudents: Int,
                 @field:SerializedName("total_submitted") val totalSubmitted: Int,
                 @field:SerializedName("reviewed_students") val reviewedStudents: Int,
                 @field:SerializedName("reviewed_status") private var reviewedStatus: Boolean,
                 @field:SerializedName("pdf_url") val pdfUrl: String?,
                 @field:SerializedName("pdf_name") val pdfName: String?,
                 @field:SerializedName("updated_at") private var updatedAt: String?,
                 @field:SerializedName("type") val type: String
) : Parcelable {

    /**
     * Parsed again on every read, with minute precision and a literal T separator; the nullable
     * result of parseDateWithPattern is passed through unchanged.
     */
    val assignmentDate: Date?
        get() = parseDateWithPattern(assignmentDateString, "yyyy-MM-dd'T'HH:mm")

    /**
     * String to be used as Key to store any specific data locally
     */
    val storageKey: String
        get() {
            // A null updatedAt is written as the text null, so id 42 with no update time gives
            // 42_null. Any new updatedAt value gives a new hash and therefore a new key.
            return URLEncoder
                    .encode("${assignmentId}_${updatedAt?.hashCode()}", "UTF-8")
        }

    /**
     * Case-insensitive, so INTERACTIVE_SCROLLS also matches.
     */
    val isInteractiveScrolls: Boolean
        get() = type.equals(AssignmentType.InteractiveScrolls.type, ignoreCase = true)

    class DiffUtils : DiffUtil.ItemCallback<Assignment>() {

        override fun areItemsTheSame(oldItem: Assignment, newItem: Assignment): Boolean {
            return oldItem.assignmentId == newItem.assignmentId
        }

        // Only the two counts are compared, so a row whose name or date changes while both counts
        // stay equal is not rebound.
        override fun areContentsTheSame(oldItem: Assignment, newItem: Assignment): Boolean {
            return oldItem.totalSubmitted == newItem.totalSubmitted && oldItem.reviewedStudents == newItem.reviewedStudents
        }

    }

    /**
     * Each !! throws if a non-null field was written as null, and reviewedStatus comes back true
     * for any non-zero int.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(assignmentId)
        dest.writeString(deliveryId)
        dest.writeString(assignmentDateString)
        dest.writeString(assignmentName)
        dest.writeInt(totalStudents)
        dest.writeInt(totalSubmitted)
        dest.writeInt(reviewedStudents)
        dest.writeInt(if (reviewedStatus) 1 else 0)
        dest.writeString(pdfUrl)
        dest.writeString(pdfName)
        dest.writeString(updatedAt)
        dest.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<Assignment> {
        override fun createFromParcel(parcel: Parcel): Assignment {
            return Assignment(parcel)
        }

        override fun newArray(size: Int): Array<Assignment?> {
            return arrayOfNulls(size)
        }
    }
}
