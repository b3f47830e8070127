/*
 * Unwraps UpdateState values for a downstream collector. Only DataState forwards its value; read
 * and final states rethrow their stored exception, and the uninitialized state throws
 * IllegalStateException.
 */
package app.datastore.internal

import kotlinx.coroutines.flow.FlowCollector

internal class MapCollector<T>(private val upstream: FlowCollector<T>) : FlowCollector<UpdateState<T>> {
    override suspend fun emit(value: UpdateState<T>) {
        when(value) {
            is FinalState -> throw value.finalException
            is ReadExceptionState -> throw value.readException
            is DataState -> {
                upstream.emit(value.value)
            }
            is UninitializedState -> error(
                "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            )
        }
    }
}
