package tracking

import analytics.AnalyticsTracker

/**
 * Sends [eventName] with [params] (keyed by [EventKey]) on top of the tracker's default
 * properties.
 */
fun AnalyticsTracker.sendEvent(eventName: String, params: Map<EventKey, Any?>) {
    val properties = createEventParams()
    for ((key, value) in params) properties[key.key] = value?.toString()
    logEvent(eventName, properties)
}
