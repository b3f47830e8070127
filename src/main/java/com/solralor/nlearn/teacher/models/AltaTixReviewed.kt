/*
 * Holds a list of reviewed pages together with one student record, read from JSON by Gson through
 * the SerializedName keys and passed between Android components as a Parcelable. Parcel writing
 * and the Parcel constructor share one fixed order: page count, each page, then the student. Both
 * delegate to the Page and BraviTixStudent parcel code. Equality and hashing go by the array
 * contents, not the array reference.
 */
package com.solralor.nlearn.teacher.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class AltaTixReviewed(
    @SerializedName("pages") val pages: Array<Page>,
    @SerializedName("braviTixStudent") val braviTixStudent: BraviTixStudent
) : Parcelable {
    // Pages are stored as a count followed by each page's own parcel data
    constructor(parcel: Parcel) : this(
        Array(parcel.readInt()) { Page.CREATOR.createFromParcel(parcel) },
        BraviTixStudent.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pages.size)
        for (page in pages) {
            page.writeToParcel(parcel, flags)
        }
        // The student is written last so the constructor can read it once the counted pages are
        // consumed; moving this line would misalign reading.
        braviTixStudent.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AltaTixReviewed> {
        override fun createFromParcel(parcel: Parcel): AltaTixReviewed {
            return AltaTixReviewed(parcel)
        }

        override fun newArray(size: Int): Array<AltaTixReviewed?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "AltaTixReviewed(pages=${pages.contentToString()}, braviTixStudent=$braviTixStudent)"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as AltaTixReviewed

        if (!pages.contentEquals(other.pages)) return false
        if (braviTixStudent != other.braviTixStudent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pages.contentHashCode()
        result = 31 * result + braviTixStudent.hashCode()
        return result
    }


}
