/*
 * Describes one student row that Gson decodes, that passes between components as a Parcelable, and
 * that a DiffUtil callback compares for list updates. assignmentStatus is the only mutable field,
 * and both the status helpers and areContentsTheSame read it. writeToParcel and createFromParcel
 * share one nine-field order.
 */
package com.solralor.nlearn.teacher.models

import android.os.Parcel
import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

import com.google.gson.annotations.SerializedName

class Student(@SerializedName("admission_number") val admissionNumber: String,
              @SerializedName("student_name") val studentName: String,
              @SerializedName("assignment_status") var assignmentStatus: String,
              @SerializedName("batch_name") val batchName: String,
              @SerializedName("subbatch_name") val subBatchName: String,
              @SerializedName("college_name") val collegeName: String,
              @SerializedName("class_name") val className: String,
              @SerializedName("section_name") val sectionName: String,
              @SerializedName("grade") val grade: String
) : Parcelable {

    /**
     * Matches only when the key equals one of eight fields, ignoring case. grade is not checked
     * and partial text never matches. For a studentName of "Ali Khan", the key "ALI KHAN" matches
     * but "ali" does not.
     */
    fun hasFilteredItems(filteredKey: String) = filteredKey.equals(this.admissionNumber, true)
            || filteredKey.equals(this.studentName, true) || filteredKey.equals(assignmentStatus, true)
            || filteredKey.equals(this.batchName, true) || filteredKey.equals(this.subBatchName, true)
            || filteredKey.equals(this.collegeName, true) || filteredKey.equals(this.className, true)
            || filteredKey.equals(this.sectionName, true)

    /**
     * These checks compare the status to fixed strings, ignoring case. A status that matches none
     * of them makes all three return false.
     */
    fun isNotSubmitted() = assignmentStatus.equals("not_submitted", true)
    fun isNotReviewed() = assignmentStatus.equals("not_reviewed", true)
    fun isReviewed() = assignmentStatus.equals("reviewed", true)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Keep this order identical to the reads in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(admissionNumber)
            writeString(studentName)
            writeString(assignmentStatus)
            writeString(batchName)
            writeString(subBatchName)
            writeString(collegeName)
            writeString(className)
            writeString(sectionName)
            writeString(grade)
        }
    }

    /**
     * Typed on Any, so both items are cast to Student and a list holding any other type throws
     * ClassCastException. Items with the same admissionNumber count as unchanged unless
     * assignmentStatus differs.
     */
    class DiffUtils : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return (oldItem as Student).admissionNumber == (newItem as Student).admissionNumber
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return (oldItem as Student).assignmentStatus == (newItem as Student).assignmentStatus
        }

    }

    companion object CREATOR : Parcelable.Creator<Student> {
        override fun createFromParcel(parcel: Parcel): Student {
            // Each !! throws NullPointerException if the parcel holds a null string at that
            // position.
            return Student(
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Student?> {
            return arrayOfNulls(size)
        }
    }
}
