package events

import kotlinx.coroutines.channels.SendChannel

object EventUtils {
    /** Sends [value] without suspending; a full or closed channel drops it. */
    fun <T> sendEvent(channel: SendChannel<T>, value: T) {
        channel.trySend(value)
    }
}
