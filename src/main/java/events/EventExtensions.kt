package events

import kotlinx.coroutines.channels.SendChannel

/** Event sending for the bindings: a click offers its event without suspending. */
object EventExtensions {
    @JvmStatic
    fun <T> emit(channel: SendChannel<T>, value: T) {
        channel.trySend(value)
    }
}
