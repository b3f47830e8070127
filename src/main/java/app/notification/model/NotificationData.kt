/*
 * Carries the fields of a notification to show and writes them to a Parcel by hand, with CREATOR
 * reading them back. The read order in createFromParcel must match writeToParcel field for field,
 * since a Parcel stores no names or types. Each nullable number and the map sit behind an int
 * flag, 1 for present and 0 for null, and the value follows only when the flag is 1.
 */
package app.notification.model

import android.os.Parcel
import android.os.Parcelable

data class NotificationData(
    val title: String,
    var message: String,
    val autoCancel: Boolean,
    val channelId: String,
    var color: Int?,
    val contentInfo: String?,
    val category: String?,
    val timeoutAfter: Long?,
    val deepLink: String?,
    val dataMap: HashMap<String, String>?,
    var notificationId: Int,
    var featureType: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        // The Boolean is stored as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (autoCancel) 1 else 0)
        parcel.writeString(channelId)
        // When color is null, only the flag 0 is written, so the reader reads no colour int after
        // it.
        color?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(contentInfo)
        parcel.writeString(category)
        timeoutAfter?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(deepLink)
        dataMap?.let {
            parcel.writeInt(1)
            // The size goes before the pairs so the reader knows how many key and value strings
            // follow; an empty map writes flag 1 and then size 0.
            parcel.writeInt(it.size)
            for ((key, value) in it) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        } ?: parcel.writeInt(0)
        parcel.writeInt(notificationId)
        parcel.writeString(featureType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationData> {
        override fun createFromParcel(parcel: Parcel): NotificationData {
            // These fields are asserted non-null with !!, so a parcel that holds a null string
            // here throws on read.
            val title = parcel.readString()!!
            val message = parcel.readString()!!
            val autoCancel = parcel.readInt() != 0
            val channelId = parcel.readString()!!
            val color = if (parcel.readInt() == 0) null else parcel.readInt()
            val contentInfo = parcel.readString()
            val category = parcel.readString()
            val timeoutAfter = if (parcel.readInt() == 0) null else parcel.readLong()
            val deepLink = parcel.readString()
            val dataMap = if (parcel.readInt() == 0) {
                null
            } else {
                val mapSize = parcel.readInt()
                HashMap<String, String>(mapSize).apply {
                    for (i in 0 until mapSize) {
                        put(parcel.readString()!!, parcel.readString()!!)
                    }
                }
            }
            val notificationId = parcel.readInt()
            val featureType = parcel.readString()!!

            return NotificationData(
                title,
                message,
                autoCancel,
                channelId,
                color,
                contentInfo,
                category,
                timeoutAfter,
                deepLink,
                dataMap,
                notificationId,
                featureType
            )
        }

        override fun newArray(size: Int): Array<NotificationData?> {
            return arrayOfNulls(size)
        }
    }
}
