/*
 * Holds a server reply's message, status and errorCode, filled by Gson through the SerializedName
 * keys and passed between Android components as a Parcelable.
 */
package app.base

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DefaultResponse(
    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("status")
    val status: String? = null,

    @field:SerializedName("errorCode")
    val errorCode: String? = null
) : Parcelable {
    /**
     * Reads the three strings in the order writeToParcel writes them, so reordering either side
     * mixes up the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(status)
        parcel.writeString(errorCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DefaultResponse> {
        override fun createFromParcel(parcel: Parcel): DefaultResponse {
            return DefaultResponse(parcel)
        }

        override fun newArray(size: Int): Array<DefaultResponse?> {
            return arrayOfNulls(size)
        }
    }
}
