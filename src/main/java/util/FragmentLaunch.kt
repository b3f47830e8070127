package util

import androidx.fragment.app.Fragment
import app.media.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs [block] while the fragment's view exists. */
fun Fragment.launch(block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineUtils.launchInLifecycle(this, block)
