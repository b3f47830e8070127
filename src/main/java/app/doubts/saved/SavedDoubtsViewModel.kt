/*
 * Backs the saved doubts screen. A pager asks a paging source for pages, and the source calls
 * fetchSavedDoubtsList to get each page from the repository. A separate call changes one doubt's
 * bookmark state and then shows a message.
 */
package app.doubts.saved

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.base.BaseViewModel
import app.data.manager.DataManager
import app.media.exceptionHandler
import app.network.ValueWithIndex
import hb.SavedDoubtPagingSource
import com.solralor.base.api_wrapper.extractBody
import com.solralor.nlearn.teacher.models.Doubt
import com.solralor.nlearn.teacher.models.UpdateBookmarkStatusRequest
import kotlinx.coroutines.launch

class SavedDoubtsViewModel(private val repository: DataManager) : BaseViewModel(repository) {
    /**
     * Ten items per page, with no placeholders. cachedIn keeps loaded pages in viewModelScope, so
     * a new collector, such as one after a configuration change, reuses them instead of reloading.
     */
    val doubtsList = Pager(PagingConfig(pageSize = 10, enablePlaceholders = false)) {
        SavedDoubtPagingSource(this@SavedDoubtsViewModel::fetchSavedDoubtsList)
    }.flow.cachedIn(viewModelScope)

    /**
     * Pairs the page's doubts with the reported total page count, using 0 when the count is
     * absent.
     */
    suspend fun fetchSavedDoubtsList(page: Int) = repository.getSavedDoubts(page).let {
        ValueWithIndex(it.body()?.data as List<Doubt>, it.body()?.totalPages ?: 0)
    }

    fun updateBookmarkStatus(doubtId: String, isBookmarked: Boolean) {
        // The message is shown only after extractBody returns; if a step throws, exceptionHandler
        // receives it and no message appears.
        viewModelScope.launch(exceptionHandler) {
            repository.updateBookmarkStatus(
                UpdateBookmarkStatusRequest(
                    doubtId = doubtId,
                    bookmarkStatus = isBookmarked
                )
            ).extractBody()
            showMessage(message = if (isBookmarked) "Doubt bookmarked" else "Doubt un-bookmarked")
        }
    }

    override fun load() {}
}
