/*
 * Login result read from JSON, holding the token and whether the profile is updated, and it also
 * round-trips through a Parcel.
 */
package com.solralor.nlearn.teacher.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class LoginResponse(
    @SerializedName("token")
    val jwtToken: String,
    @SerializedName("is_profile_updated")
    val isProfileUpdated: Boolean
) : Parcelable {
    /**
     * The Parcel stores the boolean as an int, 1 for true and 0 for false, and any nonzero int
     * reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(jwtToken)
        parcel.writeInt(if (isProfileUpdated) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginResponse> {
        override fun createFromParcel(parcel: Parcel): LoginResponse {
            return LoginResponse(parcel)
        }

        override fun newArray(size: Int): Array<LoginResponse?> {
            return arrayOfNulls(size)
        }
    }

}
