/*
 * Holds the assignments main screen state: on creation it uses the sign-in state and the incoming
 * date to emit a web address, signal a missing date, or set the repository's selected date. The
 * screen observes dateFlow, which turns the repository's selected day into a short label, and it
 * reads the conflated channels, which keep only the latest unread event.
 */
package assignments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.BaseViewModel
import app.data.manager.DataManager
import app.media.CoroutineUtils
import app.media.DateFormatUtils
import datepicker.parseDate
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class AssignmentsMainViewModel(
    val repository: DataManager,
    selectedDate: String?
) : BaseViewModel(repository) {
    @JvmField
    val selectedIndex = MutableLiveData(0)
    val noDateEvents = Channel<Unit>(Channel.CONFLATED)
    val urlEvents = Channel<String>(Channel.CONFLATED)

    init {
        // Signed-out users get the web page; signed-in users get the date selected
        launch {
            if (!repository.isAuthenticated()) {
                if (selectedDate.isNullOrEmpty()) {
                    CoroutineUtils.catchResult(
                        urlEvents, "https://school.example/assignments"
                    )
                } else {
                    // The incoming date is run through parseDate before it is placed in the query
                    // string.
                    CoroutineUtils.catchResult(
                        urlEvents,
                        "https://school.example/assignments?date=${selectedDate.parseDate()}"
                    )
                }
            } else {
                if (selectedDate.isNullOrEmpty()) {
                    // This sends on noDateEvents, the same channel as titleClicks, so a missing
                    // date and a title tap arrive the same way.
                    CoroutineUtils.catchResult(noDateEvents, Unit)
                } else {
                    repository.setSelectedDate(selectedDate.parseDate())
                }
            }
        }
    }

    @JvmField
    val dateFlow = repository.selectedDayData.map(AssignmentsDateMapper)

    /** A tap on the date title asks for the date picker. */
    @JvmField
    val titleClicks: Channel<Unit> = noDateEvents

    fun setSelectedIndex(index: Int) { selectedIndex.value = index }

    /**
     * Nothing is fetched here; the screen's data comes from the init block and dateFlow.
     */
    override fun load() { }

    private object AssignmentsDateMapper : (Long) -> String {
        override fun invoke(p1: Long) = DateFormatUtils.formatShortDate(p1)
    }
}
