package app.media

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.media.appScope as sharedAppScope
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import timber.log.Timber

val exceptionHandler = CoroutineExceptionHandler { _, exception ->
    if ((exception is CancellationException).not()) {
        exception.printStackTrace()
        Timber.e(exception, "coroutineExceptionHandler")
    }
}

/**
 * Runs on the main dispatcher, and uncaught failures from launched children reach
 * exceptionHandler.
 */
val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main + exceptionHandler)

fun <T> Flow<T>.toFlow(scope: CoroutineScope, initialValue: T): StateFlow<T> =
    stateIn(scope + exceptionHandler, SharingStarted.Lazily, initialValue)

/**
 * A failure from d is captured in the returned Result instead of being thrown.
 */
fun <T> SendChannel<T>.catchResult(value: T) = runCatching {
    trySend(value)
}

suspend fun <T> BaseViewModel.withLoading(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> T
): T {
    showLoading()
    // The finally block hides loading on success, failure or cancellation, so every show is paired
    // with a hide.
    return try {
        withContext(context) { block() }
    } finally {
        hideLoading()
    }
}

/**
 * The helpers above under one name, for the callers that reach them through an object (Java
 * bindings included), plus the launchers the screens and view models use.
 */
object CoroutineUtils {

    @JvmStatic
    val appScope: CoroutineScope
        get() = sharedAppScope

    @JvmStatic
    fun <T> toFlow(flow: Flow<T>, scope: CoroutineScope, initialValue: T): StateFlow<T> =
        flow.toFlow(scope, initialValue)

    @JvmStatic
    fun <T> catchResult(channel: SendChannel<T>, value: T) {
        channel.catchResult(value)
    }

    /** Sends [value] without suspending; a full or closed channel drops it. */
    @JvmStatic
    fun <T> emit(channel: SendChannel<T>, value: T) {
        channel.trySend(value)
    }

    suspend fun <T> withLoading(
        viewModel: BaseViewModel,
        context: CoroutineContext = EmptyCoroutineContext,
        call: suspend CoroutineScope.() -> T
    ): T = viewModel.withLoading(context, call)

    /** Runs [block] in the view model's scope, so it is cancelled when the view model is cleared. */
    @JvmStatic
    fun launch(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job =
        viewModel.viewModelScope.launch(block = block)

    /** Runs [block] while [owner] lives; a fragment's block lives as long as its view. */
    @JvmStatic
    fun launch(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        viewOwner(owner).lifecycleScope.launch(block = block)

    /** Runs [block] while the fragment's view lives. */
    @JvmStatic
    fun launchInLifecycle(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job =
        fragment.viewLifecycleOwner.lifecycleScope.launch(block = block)

    /**
     * Runs [block] each time [owner] (a fragment's view) is started, cancelling it when stopped.
     */
    @JvmStatic
    fun launchWithLifecycle(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job {
        val lifecycleOwner = viewOwner(owner)
        return lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
        }
    }

    @JvmStatic
    fun launchOn(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, block = block)

    /** Records [throwable] and shows its message through the owner's context. */
    @JvmStatic
    fun reportError(owner: LifecycleOwner, throwable: Throwable) {
        val context = if (owner is Fragment) owner.context else owner as? Context
        context?.reportError(throwable, false)
    }

    private fun viewOwner(owner: LifecycleOwner): LifecycleOwner =
        if (owner is Fragment) owner.viewLifecycleOwner else owner
}
