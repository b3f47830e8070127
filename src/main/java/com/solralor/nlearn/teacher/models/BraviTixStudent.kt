/*
 * Holds one student's answer submission for an exam, mapped to and from JSON field names through
 * Gson annotations, and carried between Android components as a Parcelable. The Parcel constructor
 * must read fields in exactly the order writeToParcel writes them, so both have to change
 * together. DiffUtils lets a RecyclerView list match rows by admission number and redraw a row
 * when any field differs. The status string drives isReviewed and formattedMarks, and markReviewed
 * changes that status in place.
 */
package com.solralor.nlearn.teacher.models

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName
import java.text.NumberFormat

data class BraviTixStudent(
    @SerializedName("delivery_id")
    val deliveryId: String,
    @SerializedName("exam_id")
    val examId: String,
    @SerializedName("admission_number")
    val admissionNumber: String,
    @SerializedName("student_name")
    val studentName: String,
    @SerializedName("status")
    var status: String,
    @SerializedName("batch_name")
    val batchName: String?,
    @SerializedName("sub_batch_name")
    val subBatchName: String?,
    @SerializedName("section_name")
    val sectionName: String?,
    @SerializedName("solution_list")
    val solutionList: List<String>,
    @SerializedName("correction_list")
    val correctionList: List<String>,
    @SerializedName("base_url")
    val baseUrl: String?,
    @SerializedName("marks")
    var marks: Float,
    @SerializedName("teacher_comment")
    var teacherComment: String?,
    @SerializedName("student_comment")
    val studentComment: String?,
    @SerializedName("comment")
    var comment: String?,
    @SerializedName(value = "is_student_raised_concern")
    val isRaisedConcern: Boolean,
    @SerializedName(value = "marks_updated_count")
    val marksUpdatedCount: Int?,
    @SerializedName(value = "concern_status")
    var concernStatus: String?,
    @SerializedName(value = "college_name")
    var collegeName: String?,
    @SerializedName(value = "bucket_name")
    var bucketName: String?,
    @SerializedName(value = "directory")
    var directory: String?,
    @SerializedName(value = "teacher_base_url")
    var teacherBaseUrl: String?,
    @SerializedName(value = "student_base_url")
    var studentBaseUrl: String?,
    @SerializedName(value = "class_id")
    var classId: String?,
    @SerializedName(value = "student_solution_type")
    var studentSolutionType: String,
    @SerializedName(value = "student_solution_pdf")
    var studentSolutionPDF: String,
) : Parcelable {

    // Correction paths prefixed with the teacher base URL
    val teacherCorrectionUrls: List<String>
        get() = correctionList.map { teacherBaseUrl + it }

    // Solution paths prefixed with the student base URL
    val studentSolutionUrls: List<String>
        get() = solutionList.map { studentBaseUrl + it }

    // Rebuilds an instance from a Parcel in the same order writeToParcel writes it. The boolean
    // comes back true for any non-zero int. The nullable count uses a presence flag: a 0 gives
    // null and reads nothing more, while 1 followed by 3 gives marksUpdatedCount 3.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.readString(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    // Writes fields in the order the Parcel constructor reads them, so adding, removing or
    // reordering a line here needs the same change there, or every later field is misread.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryId)
        parcel.writeString(examId)
        parcel.writeString(admissionNumber)
        parcel.writeString(studentName)
        parcel.writeString(status)
        parcel.writeString(batchName)
        parcel.writeString(subBatchName)
        parcel.writeString(sectionName)
        parcel.writeStringList(solutionList)
        parcel.writeStringList(correctionList)
        parcel.writeString(baseUrl)
        parcel.writeFloat(marks)
        parcel.writeString(teacherComment)
        parcel.writeString(studentComment)
        parcel.writeString(comment)
        parcel.writeInt(if (isRaisedConcern) 1 else 0)
        // A leading 0 or 1 marks whether a count follows, which lets a null count round-trip
        // through the Parcel.
        if (marksUpdatedCount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(marksUpdatedCount)
        }
        parcel.writeString(concernStatus)
        parcel.writeString(collegeName)
        parcel.writeString(bucketName)
        parcel.writeString(directory)
        parcel.writeString(teacherBaseUrl)
        parcel.writeString(studentBaseUrl)
        parcel.writeString(classId)
        parcel.writeString(studentSolutionType)
        parcel.writeString(studentSolutionPDF)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Callbacks for DiffUtil that decide row identity and whether a row needs redrawing.
    class DiffUtils : DiffUtil.ItemCallback<BraviTixStudent>() {

        override fun areItemsTheSame(
            oldItem: BraviTixStudent,
            newItem: BraviTixStudent
        ): Boolean {
            // Rows are matched on admissionNumber.
            return oldItem.admissionNumber == newItem.admissionNumber
        }

        override fun areContentsTheSame(
            oldItem: BraviTixStudent,
            newItem: BraviTixStudent
        ): Boolean {
            // Data class equality compares every primary-constructor property, so a new marks,
            // status or comment for the same admission number is drawn as a changed row.
            return oldItem == newItem
        }
    }

    // Builds instances from a Parcel through the secondary constructor, and builds empty arrays
    // when Android unparcels a list.
    class Creator : Parcelable.Creator<BraviTixStudent> {
        override fun createFromParcel(parcel: Parcel): BraviTixStudent {
            return BraviTixStudent(parcel)
        }

        override fun newArray(size: Int): Array<BraviTixStudent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android Parcelable
         * lookup searches.
         */
        @JvmField
        val CREATOR = Creator()
    }

    // True for "reviewed" or "raised concern" in any letter case, so the "Reviewed" set by
    // markReviewed counts.
    val isReviewed: Boolean
        get() = status.equals("reviewed", ignoreCase = true) || status.equals(
            "raised concern",
            ignoreCase = true
        )

    val formattedMarks: String
        get() = if (isReviewed)
            // Uses the default locale's number format, so in an English locale 8.0 prints as "8"
            // and 7.5 as "7.5"; rows that are not reviewed show "-" instead.
            NumberFormat.getInstance().format(marks)
        else
            "-"

    fun markReviewed(
    ) {
        // This changes only the local copy; isReviewed and formattedMarks switch at once because
        // they read status every time.
        status = "Reviewed"
    }
}
