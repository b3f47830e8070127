/*
 * Iterates an array in order. A read past the end undoes the increment and throws
 * NoSuchElementException.
 */
package he

import java.util.NoSuchElementException

class b_2<T>(private val array: Array<T>) : Iterator<T> {
    private var t = 0

    override fun hasNext() = t < array.size

    override fun next(): T {
        try {
            return array[t++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            t--
            throw NoSuchElementException(e.message)
        }
    }
}
