/*
 * Turns throwables into user-facing error text and shows it as a tinted toast, while sending every
 * non-cancellation error to Crashlytics and Timber. reportError records and logs first, and only
 * then decides whether to show a toast, using the one-minute window kept in lastCrashReportTime.
 * getErrorMessage picks the text, and showToast draws it inside a coroutine on the app scope,
 * tinted by ResultStatus. Host-resolution failures are swapped for the no-internet string.
 */
package app.media

import android.content.Context
import android.graphics.Typeface
import android.os.SystemClock
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solralor.base.api_wrapper.ApiCaller
import com.solralor.base.api_wrapper.getErrorMessage as unwrapErrorMessage
import com.solralor.base.exceptions.AuthenticationException
import com.solralor.nlearn.teacher.R
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Shared by all reportError calls: the elapsedRealtime of the last toast that was allowed. It
 * starts at 0, so the first check measures from device boot.
 */
var lastCrashReportTime: Long = 0

/**
 * ApiIOException is unwrapped to its cause by recursion. Authentication errors give null, so no
 * toast is shown for them. Anything else goes to the aliased library helper.
 */
fun getErrorMessage(throwable: Throwable?): String? {
    return when (throwable) {
        is ApiCaller.ApiIOException -> getErrorMessage(throwable.cause)
        is AuthenticationException -> null
        else -> unwrapErrorMessage(throwable);
    }
}

fun Context.showToast(message: String?, toastType: ResultStatus) {
    if (message.isNullOrBlank()) return

    // The match ignores case. The call goes back into showToast with NONE, so the no-internet text
    // gets the black tint.
    if(message.contains("unable to resolve host", true)||message.contains("no address associated", true)) {
        showToast(getString(R.string.no_internet), ResultStatus.NONE)
    }
    else {
        // The toast is built and shown inside a coroutine on CoroutineUtils.appScope, so this call
        // returns before the toast appears.
        CoroutineUtils.appScope.launch {
            try {
                val toast = Toast.makeText(this@showToast, message, Toast.LENGTH_LONG)
                // toast.view can be null for plain text toasts. The safe calls then skip all the
                // styling, and an unstyled toast is shown.
                toast.view?.background?.setTintList(ContextCompat.getColorStateList(this@showToast,
                    when(toastType) {
                        ResultStatus.SUCCESS -> R.color.teal
                        ResultStatus.FAILURE -> R.color.red
                        else -> android.R.color.black
                    }
                ))
                toast.view?.findViewById<TextView>(android.R.id.message)?.setTextColor(ContextCompat.getColor(this@showToast, android.R.color.white))
                toast.view?.findViewById<AppCompatImageView>(android.R.id.icon)?.setImageResource(android.R.drawable.ic_menu_add)
                toast.view?.findViewById<TextView>(android.R.id.message)?.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                toast.show()
            } catch (unexpected: Throwable) {
                // If any styling step throws, the same message is still shown as a plain toast.
                Toast.makeText(this@showToast, message, Toast.LENGTH_LONG).show()
            }
        }
    }
}

fun Context.reportError(throwable: Throwable?, delayIfAlreadyReported: Boolean) {
    // Coroutine cancellation is not treated as an error: it is never recorded, logged or shown.
    if(throwable is CancellationException) return

    if (throwable != null) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    Timber.e(throwable)

    // When the flag is false and the last toast was 30,000 ms ago, 30,000 < 60,000, so the call
    // returns without a toast. When the flag is true, the time gate is skipped.
    if (!delayIfAlreadyReported && (SystemClock.elapsedRealtime() - lastCrashReportTime) < 1.minutes.inWholeMilliseconds) {
        return
    }

    // The timestamp is updated even when getErrorMessage gives null and no toast follows.
    lastCrashReportTime = SystemClock.elapsedRealtime()

    getErrorMessage(throwable)?.let {
        showToast(it, ResultStatus.FAILURE);
    }
}
