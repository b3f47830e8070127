package tracking

import analytics.AnalyticsTracker
import attributes.AttributeKey

/**
 * Sends [eventName] with [params] (keyed by [AttributeKey]) on top of the tracker's default
 * properties.
 */
fun AnalyticsTracker.sendEvent(eventName: String, params: Map<AttributeKey, Any?>) {
    val properties = createEventParams()
    for ((key, value) in params) properties[key.value] = value?.toString()
    logEvent(eventName, properties)
}
