/*
 * Drives the login screen: the text inputs feed state flows that decide whether the login button
 * is enabled, and loginUser signs in, stores the token and the user name, then loads the profile
 * and routes the outcome through the profile coroutine helpers. Failures become a connection
 * message, a password or username field error, or a general message on the username channel.
 * Loading shows for the whole call and is hidden in finally, so every exit path clears it.
 */
package login

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.manager.DataManager
import app.media.CoroutineUtils
import analytics.AnalyticsTracker
import com.solralor.base.api_wrapper.extractBody
import com.solralor.base.api_wrapper.getErrorMessage
import com.solralor.base.api_wrapper.unWrap
import com.solralor.nlearn.teacher.models.LoginRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import timber.log.Timber
import java.net.UnknownHostException

class LoginViewModel(val repository: DataManager, private val preferences: AnalyticsTracker
) : BaseViewModel(repository) {
    /**
     * Created on the first read of api.value, which happens inside loginUser.
     */
    private val api =  lazy { repository.profileCaller() }
    @JvmField val lifecycleOwner = repository.observeItems().asLiveData()

    @JvmField var usernameState = MutableStateFlow("")
    @JvmField var passwordState = MutableStateFlow("")
    @JvmField val loginEnabled = MutableStateFlow(true)
    /**
     * True only when login is enabled and both fields hold non-blank text; for example, username
     * "a" with password " " gives false.
     */
    @JvmField val uiState = CoroutineUtils.toFlow(
                                combine(
                                    usernameState, passwordState, loginEnabled
                                ) { username, password, loginEnable ->
                                    loginEnable && !username.isBlank() && !password.isBlank()
                                },
                                viewModelScope,
                                false
                            )
    @JvmField val usernameError = Channel<String>(Channel.CONFLATED)
    @JvmField val passwordError = Channel<String>(Channel.CONFLATED)

    val navigateToHome    = Channel<Unit>(Channel.CONFLATED)

    val profileError      = Channel<Unit>(Channel.CONFLATED)

    suspend fun loginUser(username: String, password: String) {
        showLoading()
        try {
            val loginResponse = (
                repository.login(
                    LoginRequest(username,password)
                )
            ).extractBody()
            repository.jwtToken = loginResponse.jwtToken
            repository.add(username)
            preferences.setUserId(username)
            // This flag decides, inside InitProfileDataCoroutine, whether the user goes home or
            // gets a profile error.
            val isProfileUpdated = loginResponse.isProfileUpdated
            unWrap(api.value.asFlow(true),
                { profileData -> InitProfileDataCoroutine(this, isProfileUpdated).execute(profileData) },
                { error -> InitProfileErrorCoroutine(error, this).execute() }
            )
        } catch (e: Throwable) {
            // Rethrown so that coroutine cancellation is not reported to the user as a login
            // failure.
            if (e is CancellationException) throw e
            Timber.e(e, "aslkdfjaskldjf")
            val errorMessage = e.message ?: ""
            // Only the exception itself and its direct cause are checked for a missing host.
            if (e is UnknownHostException || e.cause is UnknownHostException) {
                showMessage("No internet connection")
            } else {
                // Matching ignores case and checks password first, so "Bad username or password"
                // produces the password error.
                if (errorMessage.contains("password", ignoreCase = true)) {
                    CoroutineUtils.catchResult(passwordError, "Incorrect password")
                } else if (errorMessage.contains("username", ignoreCase = true)) {
                    CoroutineUtils.catchResult(usernameError, "Incorrect username")
                } else {
                    CoroutineUtils.catchResult(usernameError, getErrorMessage(e).orEmpty())
                }
            }
        } finally {
            hideLoading()
        }
    }

    @JvmField val appVersion = MutableStateFlow("1.1.4")
    @JvmField val messageEvents = Channel<Unit>(Channel.CONFLATED)

    init {
        // The selected date is reset to the current time each time this view model is created.
        repository.setSelectedDate(System.currentTimeMillis())
    }

    override fun load() { }

    /** Shows a failed request's message to the user. */
    override fun showError(error: Throwable) {
        showMessage(getErrorMessage(error))
    }
}
