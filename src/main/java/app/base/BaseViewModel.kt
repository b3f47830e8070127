package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.ResultStatus
import app.media.reportError
import app.media.showToast
import app.session.SessionManager
import app.session.SessionState
import com.solralor.nlearn.teacher.R
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import io.reactivex.disposables.CompositeDisposable

/**
 * Subclasses get shared loading, event and message state plus display flags. The session manager
 * supplies the login source, the messages and the context.
 */
abstract class BaseViewModel(val dataManager: SessionManager) : ViewModel() {

    val loadState = MutableStateFlow(SessionState.LoginSource.NONE)

    val networkState: StateFlow<SessionState.LoginSource> = dataManager.getLoginSource()

    val isVisible = MutableStateFlow(true)

    private val isLoading = MutableStateFlow(false)
    val loading: MutableStateFlow<Boolean> = isLoading

    /**
     * CONFLATED keeps only the latest unreceived event, so an earlier event sent before anyone
     * receives it is replaced.
     */
    private val eventChannel = Channel<String>(Channel.CONFLATED)
    val events: Channel<String> = eventChannel

    val messages: Flow<String> = dataManager.getMessages()

    /**
     * Read once at construction from resource qualifiers, so these values reflect the
     * configuration when the view model was created.
     */
    val isTablet = dataManager.context.resources.getBoolean(
        R.bool.isTablet
    )
    private val tabletState = MutableStateFlow(isTablet)
    val isLandscape = dataManager.context.resources.getBoolean(
        R.bool.isLandscape
    )
    val tabletSize = dataManager.context.resources.getInteger(
        R.integer.tablet_size
    )
    val landscapeSize = dataManager.context.resources.getInteger(
        R.integer.tablet_size
    )
    val disposables = CompositeDisposable()

    abstract fun load()


    fun handleError(throwable: Throwable, showDebugToast: Boolean = false) {
        throwable.printStackTrace()
        dataManager.context.reportError(throwable, false)
    }

    fun toast(message:String,status: ResultStatus=ResultStatus.NONE){
        dataManager.context.showToast(message, status)
    }

    /**
     * Exceptions from disposing are swallowed so clearing the view model never throws.
     */
    override fun onCleared() {
        try {
            disposables.dispose()
        } catch (ignore: Exception) {

        }
    }

    fun showLoading() {
        isLoading.value = true
    }

    fun hideLoading() {
        isLoading.value = false
    }

    /** Shows [message] as a toast; a null or blank message shows nothing. */
    fun showMessage(message: String?) {
        dataManager.context.showToast(message, ResultStatus.NONE)
    }

    /** Runs [block] in the view model's scope, so it is cancelled when the view model is cleared. */
    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launch(context, block = block)

    /** Reloads the screen's data; screens with data from the server override it. */
    open fun refreshAPIData() {}

    /** Shows [message] as an error toast; a null or blank message shows nothing. */
    fun showError(message: String?) {
        dataManager.context.showToast(message, ResultStatus.NONE)
    }

    /** Reports [throwable] and shows its message. */
    open fun showError(throwable: Throwable) {
        handleError(throwable)
    }
}
