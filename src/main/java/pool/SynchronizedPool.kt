/*
 * Wraps ObjectPool so that acquire and release run one at a time under a private lock, letting
 * several threads share one pool.
 */
package pool

import app.pool.ObjectPool

class SynchronizedPool<T : Any>(size: Int) : ObjectPool<T>(size, 1) {
    private val lock = Any()

    override fun release(instance: T): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }

}
