package app.datastore.internal

/**
 * The store holds a value read from or written to disk.
 */
internal class DataState<T>(val value: T) : UpdateState<T>()
