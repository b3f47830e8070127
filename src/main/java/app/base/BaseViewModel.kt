package app.base

import androidx.lifecycle.ViewModel
import app.media.ResultStatus
import app.media.reportError
import app.media.showToast
import app.session.SessionManager
import app.session.SessionState
import bh.f_2
import bh.l0_2
import com.solralor.nlearn.teacher.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import xc.a_2

/**
 * Subclasses get shared loading, event and message state plus display flags. The session manager
 * supplies the login source, the messages and the context.
 */
abstract class BaseViewModel(val dataManager: SessionManager) : ViewModel() {

    val loadState = MutableStateFlow(SessionState.LoginSource.NONE)

    val networkState: l0_2<SessionState.LoginSource> = dataManager.getLoginSource()

    val isVisible = MutableStateFlow(true)

    private val isLoading = MutableStateFlow(false)
    val loading: MutableStateFlow<Boolean> = isLoading

    /**
     * CONFLATED keeps only the latest unreceived event, so an earlier event sent before anyone
     * receives it is replaced.
     */
    private val eventChannel = Channel<String>(Channel.CONFLATED)
    val events: Channel<String> = eventChannel

    val messages: f_2<String> = dataManager.getMessages()

    /**
     * Read once at construction from resource qualifiers, so these values reflect the
     * configuration when the view model was created.
     */
    protected val isTablet = dataManager.getContext().resources.getBoolean(
        R.bool.isTablet
    )
    private val tabletState = MutableStateFlow(isTablet)
    val isLandscape = dataManager.getContext().resources.getBoolean(
        R.bool.isLandscape
    )
    val tabletSize = dataManager.getContext().resources.getInteger(
        R.integer.tablet_size
    )
    val landscapeSize = dataManager.getContext().resources.getInteger(
        R.integer.tablet_size
    )
    val disposables = a_2()

    abstract fun load()


    fun handleError(throwable: Throwable, showDebugToast: Boolean = false) {
        throwable.printStackTrace()
        reportError(context = dataManager.getContext(), th = throwable, false)
    }

    fun toast(message:String,status: ResultStatus=ResultStatus.NONE){
        showToast(dataManager.getContext(),message,ResultStatus.NONE)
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

    protected fun showLoading() {
        isLoading.value = true
    }

    protected fun hideLoading() {
        isLoading.value = false
    }
}
