/*
 * Acts as a predicate that returns false for every attribute.
 */
package app.jsr305

internal object ExtractNullabilityPredicate : (Any) -> Boolean {
    override fun invoke(@Suppress("UNUSED_PARAMETER") attr: Any) = false
}
