/*
 * An open doubt that adds a reopened flag and an observer comment to the shared Doubt fields, and
 * appends both to the base Parcel form.
 */
package com.solralor.nlearn.teacher.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class OpenedDoubt() : Doubt() {

    override val doubtType: DoubtType = DoubtType.Open

    @SerializedName("is_reopened")
    private var reopened: Boolean = false

    @SerializedName("observer_comment")
    private var observerComment: String = ""

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
        // The flag travels as one byte, 1 or 0, read after the base fields and before the comment
        // to mirror writeToParcel.
        reopened = parcel.readByte() != 0.toByte()
        observerComment = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeByte(if (reopened) 1 else 0)
        parcel.writeString(observerComment)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the reopened flag counts, so a changed description or observer comment alone leaves a
     * row unrebound.
     */
    override fun hasSameContent(other: Doubt): Boolean = other is OpenedDoubt && reopened == other.reopened

    companion object CREATOR : Parcelable.Creator<OpenedDoubt> {
        override fun createFromParcel(parcel: Parcel): OpenedDoubt {
            return OpenedDoubt(parcel)
        }

        override fun newArray(size: Int): Array<OpenedDoubt?> {
            return arrayOfNulls(size)
        }
    }
}
