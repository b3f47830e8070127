/*
 * Holds a profile record that Gson fills from the JSON keys named in @SerializedName, and that
 * Android components can pass to each other as a Parcelable. writeToParcel writes the fourteen
 * string fields in declaration order. CREATOR.createFromParcel reads them back in that same order,
 * so the two sequences must stay aligned. Every field is a non-null String, including
 * totalStudents.
 */
package com.solralor.nlearn.teacher.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProfileData(@SerializedName("userId") val userId: String,
                       @SerializedName("username") val username: String,
                       @SerializedName("display_name") val displayName: String,
                       @SerializedName("designation") val designation: String,
                       @SerializedName("department") val department: String,
                       @SerializedName("college_name") val collegeName: String,
                       @SerializedName("class_name") val className: String,
                       @SerializedName("district_name") val districtName: String,
                       @SerializedName("state_name") val stateName: String,
                       @SerializedName("subject_name") val subjectName: String,
                       @SerializedName("mobile_number") val mobileNumber: String,
                       @SerializedName("office_type") val officeType: String,
                       @SerializedName("batch_name") val batchName: String,
                       @SerializedName("total_students") val totalStudents: String
                       ) : Parcelable {
        override fun describeContents(): Int {
                return 0
        }

        /**
         * The order of these writes is the parcel layout. Adding, removing or reordering a field
         * needs the same change in createFromParcel, or values end up in the wrong properties.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
                with(out){
                        writeString(userId)
                        writeString(username)
                        writeString(displayName)
                        writeString(designation)
                        writeString(department)
                        writeString(collegeName)
                        writeString(className)
                        writeString(districtName)
                        writeString(stateName)
                        writeString(subjectName)
                        writeString(mobileNumber)
                        writeString(officeType)
                        writeString(batchName)
                        writeString(totalStudents)
                }
        }

        companion object CREATOR : Parcelable.Creator<ProfileData> {
                override fun createFromParcel(parcel: Parcel): ProfileData {
                        // Each readString() is asserted with !!, so a parcel that holds a null
                        // string throws NullPointerException instead of building a profile. Kotlin
                        // evaluates the arguments left to right, which matches the write order.
                        return ProfileData(
                                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                                parcel.readString()!!, parcel.readString()!!)
                }

                /**
                 * Returns a null-filled array of the requested size, as Parcelable.Creator
                 * requires when a typed array is read from a parcel.
                 */
                override fun newArray(size: Int): Array<ProfileData?> {
                        return arrayOfNulls(size)
                }
        }
}
