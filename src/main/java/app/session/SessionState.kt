package app.session

import kotlinx.coroutines.flow.StateFlow

interface SessionState {

    val filterState: StateFlow<LoginSource>
    val loading: StateFlow<Boolean>
    fun triggerApiRefresh()
    fun triggerUserRefresh()
    suspend fun clearSession()
    fun resetFilter()
    /**
     * NONE is the reset value, and refresh triggers pass through it first.
     */
    enum class LoginSource {
        FROM_API, FROM_USER, FROM_DEEPLINK, NONE
    }
}
