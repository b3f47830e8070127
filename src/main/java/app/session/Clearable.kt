/*
 * Declares one suspending clearAsync call, which callers must run in a coroutine.
 */
package app.session

interface Clearable {
    suspend fun clearAsync()
}
