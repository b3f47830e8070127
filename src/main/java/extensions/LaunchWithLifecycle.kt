package extensions

import androidx.fragment.app.Fragment
import app.media.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs [block] each time the fragment's view is started, cancelling it when the view stops. */
fun Fragment.launchWithLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineUtils.launchWithLifecycle(this, block)
