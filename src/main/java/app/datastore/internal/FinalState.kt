package app.datastore.internal

/**
 * The store has shut down; nothing more is read or written.
 */
internal class FinalState<T>(val finalException: Throwable) : UpdateState<T>()
