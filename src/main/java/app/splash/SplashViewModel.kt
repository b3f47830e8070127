/*
 * Picks the first screen: stores the current time as the selected day, then checks authentication
 * in a coroutine and passes Unit through catchResult to the home or the login channel.
 */
package app.splash

import app.base.BaseViewModel
import app.data.manager.DataManager
import kotlinx.coroutines.channels.Channel
import app.media.catchResult

class SplashViewModel(private val repository: DataManager) : BaseViewModel(dataManager = repository) {

     /**
      * CONFLATED channels keep only the latest element, so a result sent before the screen
      * receives it stays buffered.
      */
     private val loginEvents = Channel<Unit>(Channel.CONFLATED)
     val loginEventsResult: Channel<Unit> = loginEvents
     private val homeEvents = Channel<Unit>(Channel.CONFLATED)
     val homeEventsResult: Channel<Unit> =homeEvents
    init {
        repository.selectedDay = System.currentTimeMillis()
        launch  {
            if (repository.isAuthenticated()) {
                homeEvents.catchResult(Unit)
            }
            else {
                loginEvents.catchResult(Unit)
            }
        }
    }

    override fun load()  = Unit
}
