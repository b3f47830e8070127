package adapters

import androidx.appcompat.widget.SearchView
import app.util.queryTextFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Search helpers of the list screens. */
object DateAdapters {
    /** The search view's query text, sent once the typing stops. */
    fun observeSearchQueries(searchView: SearchView, scope: CoroutineScope): Flow<String?> =
        searchView.queryTextFlow(scope)
}
