package app.filter

/**
 * An option of the sort filter
 */
class SortOption(
) {
    /**
     * Every SortOption equals every other SortOption.
     */
    override fun equals(other: Any?): Boolean {
        return other is SortOption
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }
}
