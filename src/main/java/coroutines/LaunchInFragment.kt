package coroutines

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] while [fragment] lives. */
fun launchInFragment(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job =
    fragment.lifecycleScope.launch(block = block)
