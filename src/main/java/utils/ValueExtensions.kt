package utils

import kotlinx.coroutines.channels.SendChannel

/** Offers [value] to the channel without suspending; a full or closed channel drops it. */
fun <T> update(channel: SendChannel<T>, value: T) {
    channel.trySend(value)
}
