/*
 * A flagged doubt that adds a flag description to the shared Doubt fields. Its Parcel form is the
 * base fields followed by flagDescription, and content equality looks only at the description and
 * the flag text.
 */
package com.solralor.nlearn.teacher.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class FlaggedDoubt(): Doubt() {
    @SerializedName("flag_description")
    var flagDescription: String = ""
        private set
    
    override val doubtType: DoubtType = DoubtType.Flagged

    /**
     * Reads the base fields first and then flagDescription, matching writeToParcel, and changing
     * either order breaks reading.
     */
    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
        flagDescription = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(flagDescription)
    }

    /**
     * A doubt of another subclass is never equal, and a change in only the images or the raised
     * time keeps contents equal.
     */
    override fun hasSameContent(other: Doubt): Boolean = other is FlaggedDoubt &&
        description == other.description && flagDescription == other.flagDescription

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlaggedDoubt> {
        override fun createFromParcel(parcel: Parcel): FlaggedDoubt {
            return FlaggedDoubt(parcel)
        }

        override fun newArray(size: Int): Array<FlaggedDoubt?> {
            return arrayOfNulls(size)
        }
    }

}
