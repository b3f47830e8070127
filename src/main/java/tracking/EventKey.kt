package tracking

/**
 * The name of an analytics event property, such as "feature_name".
 */
@JvmInline
value class EventKey(val key: String)
