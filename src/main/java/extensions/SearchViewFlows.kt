package extensions

import androidx.appcompat.widget.SearchView
import app.utils.searchQueryFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The texts typed into this search view, each sent once typing pauses for 300 ms. */
fun SearchView.queryTextFlow(scope: CoroutineScope): Flow<String> = callbackFlow {
    searchQueryFlow(this@queryTextFlow, scope, 300)
}
