package widgets

import androidx.appcompat.widget.SearchView
import extensions.queryTextFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** The texts typed into this search view, each sent once typing pauses for 300 ms. */
fun SearchView.queryChanges(scope: CoroutineScope): Flow<String> = queryTextFlow(scope)
