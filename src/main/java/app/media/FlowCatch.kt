package app.media

import kotlinx.coroutines.channels.SendChannel

/** Infix form of [catchResult]: offers [value] to the channel without suspending. */
infix fun <T> SendChannel<T>.flowCatch(value: T) = catchResult(value)
