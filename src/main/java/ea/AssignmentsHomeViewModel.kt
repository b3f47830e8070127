/*
 * Loads assignments for a chosen date range from the repository and exposes them to the screen as
 * flows, filtered by a search query. dateRange drives both the formatted dateFilter label and
 * every fetch made by getAssignments, while assignments and searchQuery combine into
 * filteredAssignments. A generation counter lets only the newest fetch publish its result and
 * clear the loading flag, so overlapping fetches from init, refresh and date picks can't overwrite
 * each other. Requests to open the date picker reach the screen through a conflated channel.
 */
package ea

import app.base.BaseViewModel
import app.data.manager.DataManager
import com.solralor.base.api_wrapper.extractBody
import com.solralor.nlearn.teacher.models.Assignment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import app.media.DateFormatUtils
import app.media.toFlow
import datepicker.formatDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicInteger

class AssignmentsHomeViewModel(private val repository: DataManager) : BaseViewModel(repository) {
    /**
     * Both ends start at construction time, so the first fetch and the dateFilter label cover a
     * single day.
     */
    val dateRange = MutableStateFlow<Pair<Long, Long>>(
        Pair(
        System.currentTimeMillis(),
        System.currentTimeMillis()
    ))
    private val fetching = MutableStateFlow(true)
    @JvmField
    val isFetching = fetching.toFlow(viewModelScope,true)

    val assignments = MutableStateFlow<List<Assignment>?>(null)
    /**
     * Bumped once per fetch, so any fetch whose number is no longer current drops its result and
     * leaves the loading flag untouched.
     */
    private val fetchGeneration = AtomicInteger()
    val searchQuery = MutableStateFlow("")
    @JvmField
    val dateFilter = dateRange.map { (first, second) ->
        val formattedStartDate = DateFormatUtils.formatShortDate(first)
        val formattedEndDate = DateFormatUtils.formatShortDate(second)
        // Example: two times on the same day format identically and show one date, while different
        // days show "start-end". The comparison ignores case.
        if (!formattedStartDate.equals(formattedEndDate, true)) {
            "$formattedStartDate-$formattedEndDate"
        } else {
            formattedStartDate
        }
    }.toFlow(viewModelScope, DateFormatUtils.formatShortDate(System.currentTimeMillis()))
    @JvmField
    val filteredAssignments = combine(assignments, searchQuery) { assignments, query ->
        filterAssignments(assignments, query)
    }.toFlow(viewModelScope, emptyList())
    init{
        launch(Dispatchers.IO) {
            getAssignments()
        }
    }

    /**
     * Fetches for whatever dateRange holds at call time. Failures go to showError, and the loading
     * flag clears when the most recent request ends.
     */
    suspend fun getAssignments() {
        // Taken before the request, so a fetch started while this one is waiting makes this one
        // stale.
        val generation = fetchGeneration.incrementAndGet()
        fetching.value = true
        try {
            repository.getAssignmentsByDateRange(
                dateRange.value.first.formatDate(),
                dateRange.value.second.formatDate()
            ).extractBody().let {
                if (generation == fetchGeneration.get()) {
                    assignments.value = it
                }
            }
        }catch (e: Exception) {
            // Errors are shown even when the fetch is stale. Only the result and the loading flag
            // are guarded by the generation check.
            showError(e.message)
        }finally {
            if (generation == fetchGeneration.get()) {
                fetching.value = false
            }
        }
    }

    override fun refreshAPIData() {
        dateRange.value = Pair(dateRange.value.first, dateRange.value.second)
        launch {
            getAssignments()
        }
    }

    private fun filterAssignments(assignments: List<Assignment>?, query: String): List<Assignment>? {
        // A blank query returns the list unchanged, including null before the first load.
        // Otherwise names are matched by case-insensitive substring.
        return if (query.isBlank()) {
            assignments
        } else {
            assignments?.filter {
                it.assignmentName.contains(query, true)
            }
        }
    }

    /** Asks the screen to open the date-range picker. */
    val dateRangeRequests = Channel<Unit>(Channel.CONFLATED)

    fun showDateRangePicker() {
        // With a conflated channel, repeated taps before the screen collects leave one pending
        // request, and trySend never suspends.
        dateRangeRequests.trySend(Unit)
    }

    /** Pull to refresh. */
    fun refresh() {
        refreshAPIData()
    }

    override fun load() {
        refreshAPIData()
    }
}
