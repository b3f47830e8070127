/*
 * Parcelable request body holding a push token, which Gson writes under the key pn_id.
 */
package app.notification.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FcmTokenRequest(
    @SerializedName("pn_id") private val token: String
) : Parcelable
