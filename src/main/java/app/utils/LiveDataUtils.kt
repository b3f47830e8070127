package app.utils

import kotlinx.coroutines.channels.SendChannel

/** Event helpers the data bindings call. */
object LiveDataUtils {
    /** Sends [value] to [channel] without suspending; a full or closed channel drops it. */
    @JvmStatic
    fun <T> emit(channel: SendChannel<T>, value: T) {
        channel.trySend(value)
    }
}
