package coroutines

import kotlinx.coroutines.channels.Channel

/** A channel of [capacity] (-1 = Channel.CONFLATED: only the newest unreceived value is kept). */
fun <T> createChannel(capacity: Int): Channel<T> = Channel(capacity)
