/*
 * Wraps the string map of a remote message, exposing two known keys and writing the whole map to a
 * Parcel as a count followed by key and value pairs.
 */
package app.notification.model

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

data class RemoteMessageData(
    val data: Map<String, String>
) : Parcelable {
    val deepLinkUrl: String? get() {
        return data["deep_link_url"]
    }

    val notifyId: Int get() {
        // A missing or non-numeric notify_id falls back to the current time in milliseconds
        // truncated to Int, so each read of this property can give a different id.
        return data["notify_id"]?.toIntOrNull() ?: System.currentTimeMillis().toInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        data.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemoteMessageData> {
        override fun createFromParcel(parcel: Parcel): RemoteMessageData {
            val dataSize = parcel.readInt()
            // LinkedHashMap keeps the entries in the order they were written.
            val dataMap = LinkedHashMap<String?, String?>(dataSize)
            for (i in 0 until dataSize) {
                // Key and value are always both read to keep the parcel position aligned
                dataMap[parcel.readString()] = parcel.readString()
            }
            @Suppress("UNCHECKED_CAST")
            return RemoteMessageData(dataMap as Map<String, String>)
        }

        override fun newArray(size: Int): Array<RemoteMessageData?> {
            return arrayOfNulls(size)
        }
    }
}
