package extensions

import kotlinx.coroutines.channels.SendChannel

/** Sends [value] without suspending; a full or closed channel drops it. */
fun <T> SendChannel<T>.sendEvent(value: T) {
    trySend(value)
}
