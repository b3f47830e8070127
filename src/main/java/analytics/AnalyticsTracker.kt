/*
 * Builds event parameter maps and sends events to Pinpoint from a background coroutine scope.
 * createEventParams supplies device fields plus globalAttributes, and trackUserAction fills a
 * fixed set of user-action keys and hands them to logEvent. logEvent strips commas from the map,
 * adds student details from config and submits the event. setUserId forwards the ID to Crashlytics
 * and Firebase on the same scope. lastUserAction is the only state kept between calls, and it is
 * used to drop repeats.
 */
package analytics

import android.annotation.SuppressLint
import android.content.Context
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import config.AnalyticsConfig
import timber.log.Timber

class AnalyticsTracker(
    val pinpointManager: PinpointManager,
    val context: Context,
    val config: AnalyticsConfig,
    val firebaseAnalytics: FirebaseAnalytics,
    val globalAttributes: Map<String, String>,
) {
     var status: List<Any> = emptyList()

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later events still run
     * on the IO dispatcher.
     */
    val scope: CoroutineScope = CoroutineScope(
        SupervisorJob() +
                Dispatchers.IO + ErrorHandler()
    )

    /**
     * This starts empty, so a first call with an empty area is dropped as a duplicate.
     */
    var lastUserAction:String = ""

    // Exceptions thrown in the tracker's coroutines are ignored.
    class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }

    fun createEventParams(): EventProperties {
        val props = EventProperties(context, config.platform())
        // A global attribute with the same key as a device field, such as "platform", replaces it.
        props.putAll(globalAttributes)
        return props
    }

    fun trackUserAction(userActionArea: String) {
        //If last users action and current action is same, then it is considering a duplicate action.
        // So just return without tracking the user action area.
        if (userActionArea == lastUserAction) return
        lastUserAction = userActionArea
        val attributes = createEventParams()
        attributes.put("eventType", "userAction")
        attributes.put("userActionKey", "appAction")
        attributes.put("userNavigationKey", "navigation")
        attributes.put("userActionArea", userActionArea)
        attributes.put("validationError", "success")
        logEvent("appAction", attributes)
    }

    fun setUserId(userId: String){
        scope.launch {
            FirebaseCrashlytics.getInstance().setUserId(userId)
            FirebaseAnalytics.getInstance(context)
                .setUserId(userId)
        }
    }

    @SuppressLint("CheckResult")
    fun logEvent(eventType: String, params: EventProperties?) {
        // Returns at once, and the passed map is then changed in place on an IO thread.
        scope.launch {
            if (params != null) {
                // Iterates over a copy of the keys because the loop adds and removes entries.
                for (key in params.keys.toList()) {
                    if (params[key] != null) params.put(key, params[key]!!.replace(",", "_"))
                    if (key.contains(",")) {
                        // Moves the already cleaned value to the new key, so "a,b"="x,y" ends up
                        // as "a_b"="x_y". A null value is not stored again, so the key is just
                        // removed.
                        params.put(key.replace(",", "_"), params[key])
                        params.remove(key)
                    }
                }
            }
            try {
                val analyticsClient =
                    pinpointManager.analyticsClient
                // With no analytics client, nothing is recorded.
                if (analyticsClient != null) {
                    val eventBuilder = analyticsClient.createEvent(eventType)
                    if (params != null) {
                        for (entry in params.entries) {
                            eventBuilder.addAttribute(entry.key, entry.value)
                        }
                    }
                    //Adding additional attributes
                    eventBuilder.addAttribute("eventGroup", eventType)
                    eventBuilder.addAttribute("studentId", config.getStudentId())
                    eventBuilder.addAttribute("admissionNo", config.getAdmissionNo())
                    // A courseId supplied in params takes precedence over the one from config.
                    if(!eventBuilder.hasAttribute("courseId")){
                        eventBuilder.addAttribute("courseId", config.getCourseId())
                    }
                    eventBuilder.addAttribute("mobileNumber", config.getMobileNumber())
                    eventBuilder.addAttribute("uuid", config.getUuid())

                    analyticsClient.recordEvent(eventBuilder)
                    // Each event is submitted right after it is recorded, so this code does no
                    // batching.
                    analyticsClient.submitEvents()
                }
                Timber.i("Event Sent success")
            }catch (e: Exception){
                Timber.e("Event Sent Failure : "+e.message)
            }
        }
    }
}
