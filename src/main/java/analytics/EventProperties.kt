/*
 * A string map that, when constructed, records the platform, current network type, Android SDK
 * level and local timestamp. After that it accepts only non-null values through put.
 */
package analytics

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

class EventProperties(context: Context, platform: String) : HashMap<String, String?>() {
    init {

        put("platform", platform)
        val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connManager.activeNetworkInfo
        // A connected Wi-Fi network gives "WIFI", mobile LTE gives "4G" and mobile HSPAP gives
        // "3G". Any other connected type gives "UNKNOWN", and no connected network gives "-".
        val networkType: String = if (activeNetwork != null && activeNetwork.isConnected) {
            when {
                activeNetwork.type == ConnectivityManager.TYPE_WIFI -> "WIFI"
                activeNetwork.type == ConnectivityManager.TYPE_MOBILE -> when {
                    activeNetwork.subtype == TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                    activeNetwork.subtype == TelephonyManager.NETWORK_TYPE_HSPAP -> "3G"
                    else -> "UNKNOWN"
                }
                else -> "UNKNOWN"
            }
        } else "-"

        put("networkType", networkType)
        put("osVersion", Build.VERSION.SDK_INT.toString())
        val nTime = Date()
        // Uses the default time zone, and the English locale keeps the digits in ASCII.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        put("timeStamp", sdf.format(nTime))
    }

    // Null values are not stored.
    override fun put(key: String, value: String?): String? {
        // For null, returns null without touching the map, so any existing entry under that key
        // stays.
        return value?.let { super.put(key, it) }
    }
}
