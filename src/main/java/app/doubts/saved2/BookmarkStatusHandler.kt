package app.doubts.saved2

import app.doubts.saved.SavedDoubtsViewModel
import app.doubts.saved.UpdateBookmarkStatusContinuation
import app.media.CoroutineUtils.launch

/**
 * Handles bookmark toggle updates for a closed doubt.
 *
 * Receives the doubt id and the new bookmark status and launches
 * the update in [SavedDoubtsViewModel].
 */
class BookmarkStatusHandler(
    private val viewModel: SavedDoubtsViewModel
) : (String, Boolean) -> Unit {

    /**
     * This only launches the update; the result is handled by UpdateBookmarkStatusContinuation.
     */
    override fun invoke(doubtId: String, isAdded: Boolean) {
        launch(
            viewModel,
            UpdateBookmarkStatusContinuation(doubtId, isAdded, viewModel)
        )
    }
}
