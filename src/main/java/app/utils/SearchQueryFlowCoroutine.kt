package app.utils

import androidx.appcompat.widget.SearchView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Turns a SearchView's text changes into a debounced stream of query strings. Each change cancels
 * the pending send and starts a new one after the delay. For example, "a" then "ab" typed within
 * the delay emit only "ab". Submitting only clears focus. On close, the pending send is cancelled
 * and the listener detached.
 */
suspend fun ProducerScope<String>.searchQueryFlow(searchView: SearchView, scope: CoroutineScope, delay: Long) {
    var job : Job? = null
    searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(s: String?): Boolean {
            job?.cancel()
            job = scope.launch {
                // A null text still cancels the previous pending query but sends nothing.
                val query = s ?: return@launch
                delay(delay)
                // trySend does not suspend; if the channel is already closed the value is dropped.
                trySend(query)
            }
            return true
        }

        override fun onQueryTextSubmit(query: String?): Boolean {
            searchView.clearFocus()
            return true
        }
    })
    // Suspends until the flow's collector stops, keeping the listener attached for that whole
    // time.
    awaitClose {
        job?.cancel()
        searchView.setOnQueryTextListener(null)
    }
}
