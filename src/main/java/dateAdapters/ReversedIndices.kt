package dateAdapters

/**
 * Index in the backing list of the element at [index] of its reversed view [list].
 */
fun elementIndex(list: List<*>, index: Int): Int = when (index) {
    in 0..list.lastIndex -> list.lastIndex - index
    else -> throw IndexOutOfBoundsException("Element index $index must be in range [${0..list.lastIndex}].")
}

/**
 * Position in the backing list matching insert/iterator position [index] of its reversed view
 * [list]; the end position of one is the start of the other.
 */
fun positionIndex(list: List<*>, index: Int): Int = when (index) {
    in 0..list.size -> list.size - index
    else -> throw IndexOutOfBoundsException("Position index $index must be in range [${0..list.size}].")
}
