/*
 * Pairs a plain onStart hook with a suspending initialize that needs a coroutine.
 */
package app.session

interface SessionCallbacks {

    fun onStart()
    suspend fun initialize()

}
