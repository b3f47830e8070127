package yg

import timber.log.Timber

/**
 * The app's log calls: [p] logs a caught failure, [q] a debug line.
 */
object d0_2 {
    @JvmStatic
    fun p(error: Throwable, message: String) {
        Timber.e(error, message)
    }

    @JvmStatic
    fun q(message: String) {
        Timber.d(message)
    }
}
