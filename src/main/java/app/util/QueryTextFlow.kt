package app.util

import androidx.appcompat.widget.SearchView
import app.utils.searchQueryFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The search view's query text, sent 300 ms after the typing stops. */
fun SearchView.queryTextFlow(scope: CoroutineScope): Flow<String?> = callbackFlow {
    searchQueryFlow(this@queryTextFlow, scope, 300)
}
