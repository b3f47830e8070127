/*
 * Carries a posted answer to a doubt, with its explanation, image list and posting time under Gson
 * names, and passes it between Android components as a Parcel. The Parcel constructor reads the
 * three fields in the order writeToParcel writes them, and CREATOR rebuilds instances through it.
 */
package com.solralor.nlearn.teacher.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DoubtSolution(
    @SerializedName("explanation")
    val explanation: String,
    @SerializedName("image_list")
    val imageList: List<String>,
    @SerializedName("posted_on")
    private val postedOn: String
) : Parcelable {
    /** The answer's text and image addresses under the names the screens read. */
    val text: String get() = explanation
    val images: List<String> get() = imageList
    /**
     * Each !! throws if a null was written, so all three fields must be non-null when parceled.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(explanation)
        parcel.writeStringList(imageList)
        parcel.writeString(postedOn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DoubtSolution> {
        override fun createFromParcel(parcel: Parcel): DoubtSolution {
            return DoubtSolution(parcel)
        }

        override fun newArray(size: Int): Array<DoubtSolution?> {
            return arrayOfNulls(size)
        }
    }
}
