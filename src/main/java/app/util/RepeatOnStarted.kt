package app.util

import androidx.fragment.app.Fragment
import app.media.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs [block] each time the fragment's view is started, cancelling it when stopped. */
fun Fragment.repeatOnStarted(block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineUtils.launchWithLifecycle(this, block)
