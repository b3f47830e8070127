package attributes

/**
 * An analytics attribute name; value is the key sent with the event.
 */
class AttributeKey(val value: String)
