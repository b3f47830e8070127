/*
 * Backs the doubts list screen: it pages doubts of one type and date from the DataManager twenty
 * at a time, filters them by search text and toggles bookmarks with a user message. The paged flow
 * is cached in viewModelScope and then combined with searchQuery. Each new query reapplies the
 * filter to the latest cached PagingData. The screen shares refreshing and doubtsCache, and any
 * change to refreshing empties the cache.
 */
package cb

import androidx.databinding.Observable
import androidx.databinding.ObservableArrayMap
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.filter
import app.base.BaseViewModel
import app.data.manager.DataManager
import app.media.exceptionHandler
import app.network.ValueWithIndex
import com.solralor.base.api_wrapper.extractBody
import com.solralor.nlearn.teacher.models.Doubt
import com.solralor.nlearn.teacher.models.DoubtType
import com.solralor.nlearn.teacher.models.UpdateBookmarkStatusRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import paging.BasePagingSource

class DoubtsListViewModel(private val repository: DataManager, args: DoubtsListFragmentArgs) :
    BaseViewModel(repository) {

    /**
     * Runs in viewModelScope, so it is cancelled when the view model is cleared. If extractBody
     * throws, no message is shown and exceptionHandler logs the failure.
     */
    fun updateBookmarkStatus(doubtId: String, bookmarkStatus: Boolean) {
        viewModelScope.launch(exceptionHandler) {
            val response = repository.updateBookmarkStatus(
                UpdateBookmarkStatusRequest(doubtId, bookmarkStatus)
            )
            // The result is discarded; this call only makes a failed response stop the coroutine
            // before a success message is shown.
            response.extractBody()

            val message = if (bookmarkStatus) {
                "Doubt bookmarked"
            } else {
                "Doubt un-bookmarked"
            }
            showMessage(message)
        }
    }

    /**
     * Nothing is loaded up front, because the Pager below fetches pages when its flow is
     * collected.
     */
    override fun load() {}

    /**
     * Fixed at construction from the arguments, and true only for DoubtType.Open.
     */
    val isOpenDoubt = args.doubtType == DoubtType.Open
    val refreshing = ObservableBoolean(false)
    val isEmpty = MutableLiveData(true)
    val doubtsCache = ObservableArrayMap<String, Doubt>()

    init {
        // Drop cached doubts whenever the refreshing state changes
        refreshing.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Runs on every change of refreshing, whether it moves to true or to false.
                // ObservableBoolean only notifies when the value actually differs.
                doubtsCache.clear()
            }
        })
    }

    val searchQuery = MutableStateFlow("")

    /**
     * Each invalidation builds a fresh BasePagingSource. Its lambda receives the page to load and
     * returns the body with the total page count, which is 0 when the body is null.
     */
    val doubts = Pager(PagingConfig(pageSize = 20)) {
        BasePagingSource { page ->
             val response =
                repository.fetchDoubtsList(args.date, args.doubtType, page)
            ValueWithIndex (
                response.extractBody(),
                response.body()?.totalPages ?: 0
            )
        }
    }.flow
        .cachedIn(viewModelScope)
        .combine(searchQuery) { paginatedDoubts, query ->
            if (query.isNotBlank()) {
                // Case-insensitive substring match on admission number or student name, so the
                // query "c12" keeps admission number "ABC123".
                paginatedDoubts.filter {
                    it.admissionNumber.contains(query, true)
                            || it.studentName.contains(query, true)
                }
            } else {
                // A blank query, including whitespace only, lets pages pass through unfiltered.
                paginatedDoubts
            }
        }
}
