/*
 * Declares session control: StateFlows for login source and loading, two refresh triggers, a
 * filter reset and a suspending session clear.
 */
package app.session

import kotlinx.coroutines.flow.StateFlow

interface SessionState {

    fun getLoginSource(): StateFlow<LoginSource>
    fun getLoading(): StateFlow<Boolean>
    fun triggerApiRefresh()
    fun triggerUserRefresh()
    suspend fun clearSession()
    fun resetFilter()
    enum class LoginSource {
        FROM_API, FROM_USER, FROM_DEEPLINK, NONE
    }
}
