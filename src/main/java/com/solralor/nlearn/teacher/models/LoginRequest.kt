/*
 * Login body sent as JSON with the username and password under Gson names. It can also pass as a
 * Parcel, which writes and reads the two strings in the same order.
 */
package com.solralor.nlearn.teacher.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class LoginRequest(
    @SerializedName("username")
    private val username: String,
    @SerializedName("password")
    private val password: String
) : Parcelable {
    /**
     * Reads the username and then the password, as writeToParcel writes them, and a null string
     * fails the !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeString(password)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginRequest> {
        override fun createFromParcel(parcel: Parcel): LoginRequest {
            return LoginRequest(parcel)
        }

        override fun newArray(size: Int): Array<LoginRequest?> {
            return arrayOfNulls(size)
        }
    }
}
