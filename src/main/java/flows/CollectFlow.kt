package flows

import kotlinx.coroutines.flow.Flow

/** Collects every value of the flow with [action]. */
suspend fun <T> Flow<T>.collectFlow(action: suspend (T) -> Unit) = collect(action)
