/*
 * Sealed root of the states that MapCollector switches on exhaustively.
 */
package app.datastore.internal

internal sealed class UpdateState<out T> {
}
