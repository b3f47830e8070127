package app.datastore.internal

/**
 * Reading the store failed; the failure is handed on to whoever collects the data.
 */
internal class ReadExceptionState<T>(val readException: Throwable) : UpdateState<T>()
