/*
 * Loads assignments for the repository's selected day, filtered by review status, and exposes them
 * narrowed by search text. Changes to selectedDayData pass through a local mediator that drops
 * repeats before calling getAssignments. getAssignments bumps a generation counter and fetches on
 * the IO dispatcher. Only the response from the latest generation is posted to reviewedAssignments
 * and clears isLoading. combineThreeSources merges that list with searchQuery and dateRange into
 * combinedAssignments.
 */
package assignments2

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.liveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.solralor.base.api_wrapper.extractBody
import com.solralor.nlearn.teacher.models.Assignment
import app.data.manager.DataManager
import datepicker.combineThreeSources
import datepicker.formatDate
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

class AssignmentsListViewModel(
    val repository: DataManager,
    val isReviewed: Boolean,
) : BaseViewModel(repository) {

    @JvmField
    val isLoading = MutableLiveData(false)

    /**
     * Conflated, so several requests sent before the fragment reads collapse into a single picker
     * opening.
     */
    val reviewedRequests = Channel<Unit>(Channel.CONFLATED)

    /**
     * This is the same channel object as reviewedRequests, exposed under a second name.
     */
    @JvmField
    val imageClickEvent = reviewedRequests
    @JvmField
    val reviewedAssignments = MediatorLiveData<List<Assignment>>()
    /**
     * Counts fetches so that stale responses can be told apart from the newest one.
     */
    private val fetchGeneration = AtomicInteger()
    val searchQuery = MutableLiveData<String>()
    val dateRange = MutableLiveData<Pair<Date, Date>>()
    val combinedAssignments = MediatorLiveData<List<Assignment>>()
    @JvmField
    val listRequests = Channel<Assignment>(Channel.CONFLATED)


    init {
        combineThreeSources(
            combinedAssignments,
            reviewedAssignments,
            searchQuery,
            dateRange
        ) { list, query, range ->
            liveData(Dispatchers.IO) {
                // Narrows the list down to the entered search query
                emit(
                    list.orEmpty().filter { assignment ->
                        query.isNullOrBlank() ||
                            assignment.pdfName?.contains(query, ignoreCase = true) == true
                    }
                )
            }
        }
        repository.selectedDayData.apply {
            // Forwards the selected date only when it actually changes
            val local = MediatorLiveData<Long>()
            var first = true
            // Seeding local with the current day means the replay of that same value when the
            // source attaches is dropped.
            if (value != null) {
                local.value = value
                first = false
            }
            local.addSource(this) { date ->
                val previous = local.value
                // With 100 stored, another 100 is ignored, while 200 or null is forwarded.
                if (first || previous == null && date != null || previous != null && previous != date) {
                    first = false
                    local.value = date
                }
            }
            // Each forwarded day triggers a new fetch.
            reviewedAssignments.addSource(local, ::getAssignments)
        }
    }

    override fun load() =
        refresh()

    fun refresh() =
        getAssignments(repository.selectedDayData.value!!)

    fun getAssignments(timestamp: Long) {
        // setValue must run on the main thread, unlike the postValue calls made later from IO.
        isLoading.value = true
        // If two calls get generations 1 and 2 and the first response arrives last, its list and
        // loading reset are ignored.
        val generation = fetchGeneration.incrementAndGet()
        viewModelScope.launch(Dispatchers.IO) {
            collectFromApiResponse(timestamp.formatDate(), generation)
        }
    }

    private suspend fun collectFromApiResponse(date: String, generation: Int) {
        try {
            val assignments = extractBody(
                repository.getAssignmentsByReviewStatus(
                    isReviewed,
                    date
                )
            )
            // Only the most recent request's list and end of loading are shown.
            if (generation == fetchGeneration.get()) reviewedAssignments.postValue(assignments)
        } catch (e: Exception) {
            // Errors reach showError from any generation, while the finally block clears loading
            // only for the latest one.
            showError(e.message)
        } finally {
            if (generation == fetchGeneration.get()) isLoading.postValue(false)
        }
    }

}
