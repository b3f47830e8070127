/*
 * Sends an event to Firebase Analytics by turning each attribute into a Bundle entry and then
 * logging the bundle. Only the tracker's Firebase instance is used.
 */
package analytics

import android.os.Bundle
import attributes.AttributeKey
import org.json.JSONObject
import timber.log.Timber
import java.util.Locale

class AmplitudeEventSender(
    private val attributes: Map<AttributeKey, Any?>,
    private val tracker: AnalyticsTracker,
    private val eventName: String,
) {
    fun send() {
        val json = JSONObject()
        val bundle = Bundle()

        // Numbers are stored as longs, everything else as strings.
        attributes.forEach { (key, value) ->
            try {
                json.put(key.value, value)
                if (value is Number)
                    // toLong truncates, so 3.7 becomes 3.
                    bundle.putLong(key.value, value.toLong())
                else bundle.putString(key.value, value.toString())
            } catch (e: Exception) {
                // A failing attribute is skipped, and the loop goes on with the rest.
                e.printStackTrace()
            }

        }
        // "Course Opened" becomes "course_opened".
        tracker.firebaseAnalytics.logEvent(
            eventName.lowercase(Locale.ENGLISH).replace(" ", "_"),
            bundle
        )
        Timber.d("EventName : $eventName; Attributes : $bundle")
    }
}
