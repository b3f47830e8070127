package attributes

/**
 * An analytics attribute (event property) name, such as "feature_name"; value is the key sent with the event.
 */
@JvmInline
value class AttributeKey(val value: String)
