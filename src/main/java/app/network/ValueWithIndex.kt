/*
 * Immutable pairing of any value with an integer index.
 */
package app.network

class ValueWithIndex<T> constructor(val value: T, val index: Int)
