/*
 * Describes one exam delivery shown to a teacher: names, a PDF reference, an end time string and
 * counts of assigned, reviewed and not reviewed students, read from JSON and passed around as a
 * Parcelable. The end time stays a raw string and is parsed into a Date only when endDate is read.
 * equals and hashCode cover all twelve fields. The nested DiffUtils builds on them for
 * RecyclerView list updates, matching rows by examId and redrawing them when any field differs.
 */
package com.solralor.nlearn.teacher.models

import android.os.Parcel
import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

import app.media.parseDateWithPattern

import com.google.gson.annotations.SerializedName

import java.util.Date

class BraviTix(
    @SerializedName("exam_id") val examId: String,
    @SerializedName("delivery_id") val deliveryId: String,
    @SerializedName("end_date_time") private val endDateTime: String,
    @SerializedName("max_paper_count") private val maxPaperCount : Int,
    @SerializedName("exam_name") val examName: String,
    @SerializedName("no_of_students_assigned") val noOfStudentsAssigned: Int,
    @SerializedName("not_reviewed") val notReviewed: Int,
    @SerializedName("reviewed") val reviewed: Int,
    @SerializedName("pdf_name") val pdfName: String?,
    @SerializedName("pdf_url") val pdfUrl: String,
    @SerializedName("term") private val term: String,
    @SerializedName("class_id") val classId: String
) : Parcelable {
    /**
     * Parsed anew on every access with the year-month-day hour:minute pattern, with nothing
     * cached; the result is nullable, so callers must handle a missing Date.
     */
    val endDate: Date?
        get() {
            val end = parseDateWithPattern(
                endDateTime,
                "yyyy-MM-dd HH:mm"
            )
            return end
        }

    /**
     * Folds all twelve fields with the usual multiply-by-31 step, a null pdfName adding 0, so
     * objects that are equal under equals hash alike.
     */
    override fun hashCode(): Int {
        var result = examId.hashCode()
        result = 31 * result + deliveryId.hashCode()
        result = 31 * result + endDateTime.hashCode()
        result = 31 * result + maxPaperCount.hashCode()
        result = 31 * result + examName.hashCode()
        result = 31 * result + noOfStudentsAssigned.hashCode()
        result = 31 * result + notReviewed.hashCode()
        result = 31 * result + reviewed.hashCode()
        result = 31 * result + (pdfName?.hashCode() ?: 0)
        result = 31 * result + pdfUrl.hashCode()
        result = 31 * result + term.hashCode()
        result = 31 * result + classId.hashCode()
        return result
    }

    override fun toString(): String {
        return "BraviTix(examId=$examId, deliveryId=$deliveryId, endDateTime=$endDateTime, maxPaperCount=$maxPaperCount, examName=$examName, noOfStudentsAssigned=$noOfStudentsAssigned, notReviewed=$notReviewed, reviewed=$reviewed, pdfName=$pdfName, pdfUrl=$pdfUrl, term=$term, classId=$classId)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads in exactly the order writeToParcel writes. The !! on readInt does nothing since it
     * returns a plain Int, while on readString it throws if a null string comes back, leaving
     * pdfName as the only string allowed to be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()!!,
        parcel.readString()!!,
        parcel.readInt()!!,
        parcel.readInt()!!,
        parcel.readInt()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(examId)
        parcel.writeString(deliveryId)
        parcel.writeString(endDateTime)
        parcel.writeInt(maxPaperCount)
        parcel.writeString(examName)
        parcel.writeInt(noOfStudentsAssigned)
        parcel.writeInt(notReviewed)
        parcel.writeInt(reviewed)
        // pdfName may be null here; writeString records that, so the reader gets null back.
        parcel.writeString(pdfName)
        parcel.writeString(pdfUrl)
        parcel.writeString(term)
        parcel.writeString(classId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BraviTix) return false

        if (examId != other.examId) return false
        if (deliveryId != other.deliveryId) return false
        if (endDateTime != other.endDateTime) return false
        if (maxPaperCount != other.maxPaperCount) return false
        if (examName != other.examName) return false
        if (noOfStudentsAssigned != other.noOfStudentsAssigned) return false
        if (notReviewed != other.notReviewed) return false
        if (reviewed != other.reviewed) return false
        if (pdfName != other.pdfName) return false
        if (pdfUrl != other.pdfUrl) return false
        if (term != other.term) return false
        if (classId != other.classId) return false

        return true
    }


    /**
     * Lets a DiffUtil-based adapter tell moves and edits apart. A row with the same examId but,
     * say, reviewed going from 3 to 4 is the same item with changed contents, so it is rebound
     * rather than removed and re-added.
     */
    class DiffUtils: DiffUtil.ItemCallback<BraviTix>() {
        override fun areItemsTheSame(oldItem: BraviTix, newItem: BraviTix): Boolean {
            return oldItem.examId == newItem.examId
        }

        override fun areContentsTheSame(oldItem: BraviTix, newItem: BraviTix): Boolean {
            return oldItem == newItem
        }

    }

    companion object CREATOR : Parcelable.Creator<BraviTix> {
        override fun createFromParcel(parcel: Parcel): BraviTix {
            return BraviTix(parcel)
        }

        override fun newArray(size: Int): Array<BraviTix?> {
            return arrayOfNulls(size)
        }
    }

}
