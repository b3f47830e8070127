package app.doubts.saved

import kotlinx.coroutines.CoroutineScope

/** The coroutine body that sends [doubtId]'s new bookmark status through [viewModel]. */
@Suppress("FunctionName")
fun UpdateBookmarkStatusContinuation(
    doubtId: String,
    isBookmarked: Boolean,
    viewModel: SavedDoubtsViewModel
): suspend CoroutineScope.() -> Unit = { viewModel.updateBookmarkStatus(doubtId, isBookmarked) }
