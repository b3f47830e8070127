/*
 * Gson- and Parcel-mapped details of one student's submission for an assignment, including grade,
 * comment, rating and the pages of the solution. writeToParcel and CREATOR.createFromParcel must
 * keep the same field order, since the parcel carries no field names. The page list is stored
 * inline by delegating to each Page's own parcel methods. Grade and comment are the only strings
 * allowed to be null; every other string is read back with !!.
 */
package com.solralor.nlearn.teacher.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AssignmentDetails(

        @field:SerializedName("assignment_name") val assignmentName: String,
        @field:SerializedName("assignment_id") val assignmentId: String,
        @field:SerializedName("student_name") val studentName: String,
        @field:SerializedName("is_reviewed") val isReviewed: Boolean,
        @field:SerializedName("grade") val grade: String?,
        @field:SerializedName("comment") val comment: String?,
        @field:SerializedName("assignment_solution_list") val solutionList: List<Page>,
        @field:SerializedName("assignment_directory") val assignmentDirectory: String,
        @field:SerializedName("bucket_name") val bucketName: String,
        @field:SerializedName("rating") val rating: Int,
        @field:SerializedName("message") val message: String,
        @field:SerializedName("student_admission_number") val studentAdmissionNumber: String,
        @field:SerializedName("student_solution_type") val studentSolutionType: String,
        @field:SerializedName("student_solution_pdf") val studentSolutionPDF: String,
        @field:SerializedName("type") val type: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(assignmentName)
        dest.writeString(assignmentId)
        dest.writeString(studentName)
        dest.writeInt(if (isReviewed) 1 else 0)
        dest.writeString(grade)
        dest.writeString(comment)
        // The count is written first so the reader knows how many Page records follow. Three pages
        // give the int 3, followed by three Page records with no per-item type header.
        dest.writeInt(solutionList.size)
        for (it in solutionList) {
            // Written inline rather than with writeParcelable, so the reader must call
            // Page.CREATOR directly.
            it.writeToParcel(dest, flags)
        }
        dest.writeString(assignmentDirectory)
        dest.writeString(bucketName)
        dest.writeInt(rating)
        dest.writeString(message)
        dest.writeString(studentAdmissionNumber)
        dest.writeString(studentSolutionType)
        dest.writeString(studentSolutionPDF)
        dest.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<AssignmentDetails> {
        override fun createFromParcel(parcel: Parcel): AssignmentDetails {
            val assignmentName = parcel.readString()!!
            val assignmentId = parcel.readString()!!
            val studentName = parcel.readString()!!
            // Any non-zero int reads as reviewed, matching the 1 or 0 written for isReviewed.
            val isReviewed = parcel.readInt() != 0
            val grade = parcel.readString()
            val comment = parcel.readString()
            val count = parcel.readInt()
            // Presized to the stored count; a count of 0 yields an empty list and the loop body
            // never runs.
            val solutionList = ArrayList<Page>(count)
            for (i in 0 until count) {
                solutionList.add(Page.CREATOR.createFromParcel(parcel))
            }
            // Reading resumes here only after every Page has been consumed, so a Page whose read
            // and write disagree shifts all the fields after it.
            val assignmentDirectory = parcel.readString()!!
            val bucketName = parcel.readString()!!
            val rating = parcel.readInt()
            val message = parcel.readString()!!
            val studentAdmissionNumber = parcel.readString()!!
            val studentSolutionType = parcel.readString()!!
            val studentSolutionPdf = parcel.readString()!!
            val type = parcel.readString()!!
            return AssignmentDetails(assignmentName, assignmentId, studentName, isReviewed, grade, comment, solutionList, assignmentDirectory, bucketName, rating, message, studentAdmissionNumber, studentSolutionType, studentSolutionPdf, type)
        }

        override fun newArray(size: Int): Array<AssignmentDetails?> {
            return arrayOfNulls(size)
        }
    }

}
