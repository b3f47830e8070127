/*
 * Fixed-capacity LIFO pool that implements androidx Pool. It stores up to maxSize objects in an
 * array, and pos counts the stored entries, with the top at pos - 1. Mode 0 accepts any release.
 * Every other mode first checks that the same instance is not already stored. Example with maxSize
 * 2: release a and b return true, release c returns false, and acquire returns b.
 */
package app.pool

import androidx.core.util.Pools.Pool

/**
 * simple object pool implementation
 */
open class ObjectPool<T : Any>(maxSize: Int, private val mode: Int) : Pool<T> {

    /**
     * Pops the top entry and nulls its slot so the pool no longer holds it. Returns null when
     * empty.
     */
    override fun acquire(): T? {
        when (mode) {
            0 -> {
                if (pos > 0) {
                    pos--
                    val res = pool[pos] as T?
                    pool[pos] = null
                    return res
                }
                return null
            }
            else -> {
                if (pos > 0) {
                    val index = pos - 1
                    val res = pool[index] as T
                    pool[index] = null
                    pos--
                    return res
                }
                return null
            }
        }
    }

    /**
     * Pushes when there is room. When full, returns false and keeps nothing.
     */
    override fun release(obj: T): Boolean {
        when (mode) {
            0 -> {
                if (pos < pool.size) {
                    pool[pos] = obj
                    pos++
                    return true
                }
                return false
            }
            else -> {
                // The check is by identity and is linear in pos. A duplicate throws
                // IllegalStateException.
                check(!(0 until pos).any { pool[it] === obj }) { "Already in the pool!" }
                if (pos < pool.size) {
                    pool[pos] = obj
                    pos++
                    return true
                }
                return false
            }
        }
    }

    private val pool: Array<Any?>
    private var pos = 0

    /**
     * Both branches are identical. A maxSize of zero or below throws IllegalArgumentException.
     */
    init {
        when (mode) {
            1 -> {
                require(maxSize > 0) { "The max pool size must be > 0" }
                pool = arrayOfNulls(maxSize)
            }
            else -> {
                require(maxSize > 0) { "The max pool size must be > 0" }
                pool = arrayOfNulls(maxSize)
            }
        }
    }
}
