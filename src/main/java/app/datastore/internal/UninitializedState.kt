/*
 * Singleton UpdateState case that MapCollector rejects with IllegalStateException.
 */
package app.datastore.internal

internal object UninitializedState : UpdateState<Any>()
