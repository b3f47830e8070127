package app.assignment.studentslist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.manager.DataManager
import app.filter.Filter
import app.filter.MultiSelectFilter
import app.utils.downloadIntoFile
import com.solralor.base.api_wrapper.unWrap
import com.solralor.nlearn.teacher.models.AssignmentDetails
import com.solralor.nlearn.teacher.models.Filters
import com.solralor.nlearn.teacher.models.Student
import filter.FilterViewModelContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL

/**
 * The students of one delivery of an assignment: the list fetched for the assignment, grouped by
 * review status into the chips All / Not Submitted / Not Reviewed / Reviewed, narrowed by the
 * search query, the selected chip and the filters chosen in the filter sheet.
 */
class AssignmentStudentsListViewModel(
    val repository: DataManager,
    private val args: AssignmentStudentsListFragmentArgs
) : BaseViewModel(repository), FilterViewModelContract {

    val assignmentId = args.assignmentId
    val deliveryId = args.deliveryId

    private val studentsApiWrapper =
        repository.getAssignmentStudents(args.assignmentId, args.deliveryId, args.date.orEmpty())

    @JvmField
    val isRefreshing: LiveData<Boolean> = studentsApiWrapper.liveState

    /** The students and the filters of the last response. */
    val studentsLiveData = MutableStateFlow<List<Student>?>(null)
    val availableFilters = MutableStateFlow<List<Filters>?>(null)

    /** The filters the filter sheet offers, one per "list" filter of the response. */
    val filterResults = MutableStateFlow<List<Filter>>(emptyList())

    @JvmField
    val studentsLoading: LiveData<List<Filter>> = filterResults.asLiveData()

    /** Display name of each filter -> the student property (filter key) it is matched on. */
    val pageLabels = HashMap<String?, String?>()

    /** Chip label -> the assignment status its students have ("All" for every student). */
    var studentsByFilterKey: MutableMap<String, String> = mutableMapOf()

    /** Chip label -> its students. */
    var studentsByGroup: MutableMap<String, List<Student>> = mutableMapOf()

    fun addStudentToGroup(student: Student, key: String) {
        studentsByGroup[key] = studentsByGroup[key].orEmpty() + student
    }

    val selectedGroupKey = MutableLiveData<String?>()
    val selectedFilter = MutableLiveData("All")
    val searchQuery = MutableLiveData("")

    /** True while the "Not Submitted" chip is selected: the reminder chip is offered. */
    val reminderVisible = MutableStateFlow(false)

    @JvmField
    val showReminder: LiveData<Boolean> = reminderVisible.asLiveData()

    /** True while a list is being filtered. */
    @JvmField
    val hasFilters = MutableLiveData(false)

    /** Position of the student whose review is open, in the selected chip's list. */
    var selectedFilterIndex: Int? = null
    var currPosition: Int?
        get() = selectedFilterIndex
        set(value) {
            selectedFilterIndex = value
        }

    @JvmField
    val openPdfSignal = Channel<Unit>(Channel.CONFLATED)
    val errorSignal = Channel<String>(Channel.UNLIMITED)
    val imageSignal = Channel<String>(Channel.UNLIMITED)
    val navigationSignal = Channel<String>(Channel.UNLIMITED)
    val downloadSignal = Channel<Unit>(Channel.CONFLATED)
    val submissionSignal = Channel<Triple<String, AssignmentDetails, Int>>(Channel.CONFLATED)
    val refreshSignal = Channel<Triple<File, Int, String?>>(Channel.CONFLATED)

    private val filtersApplied = MutableLiveData(Unit)

    /** The chip labels, rebuilt from each response. */
    val mergedStudents: LiveData<List<String>> =
        studentsLiveData.filterNotNull().asLiveData().switchMap { students ->
            liveData { StatusListCollector(this@AssignmentStudentsListViewModel, students).collect(this) }
        }

    /** The selected chip's students that match the search query. */
    @JvmField
    val combinedStudents: LiveData<List<Student>> = MediatorLiveData<Unit>().apply {
        addSource(mergedStudents) { value = Unit }
        addSource(searchQuery) { value = Unit }
        addSource(selectedFilter) { value = Unit }
    }.switchMap {
        liveData {
            SearchFilterCoroutine(
                this@AssignmentStudentsListViewModel,
                searchQuery.value,
                selectedFilter.value ?: "All",
                studentsByGroup[selectedGroupKey.value ?: "All"]
            )
        }
    }

    /** What the list shows: [combinedStudents] narrowed by the chosen filters. */
    @JvmField
    val mergedResult: LiveData<List<Student>> = MediatorLiveData<Unit>().apply {
        addSource(combinedStudents) { value = Unit }
        addSource(filtersApplied) { value = Unit }
    }.switchMap {
        liveData {
            FilteredStudentsCoroutine(
                this@AssignmentStudentsListViewModel,
                combinedStudents.value,
                filterResults.value
            )
        }
    }

    init {
        viewModelScope.launch {
            // Without a session the students are shown on the web portal instead.
            if (repository.isAuthenticated()) {
                loadStudents()
            } else {
                downloadSignal.send(Unit)
            }
        }
    }

    private suspend fun loadStudents() {
        unWrap(studentsApiWrapper.asFlow(true), { StudentsListApiCoroutine(it) }, { ApiErrorCoroutine(it) })
    }

    override fun load() {
        refresh()
    }

    /** Fetches the students again (pull to refresh). */
    fun refresh() {
        studentsApiWrapper.emitDelayed()
    }

    override fun refreshAPIData() {
        refresh()
    }

    /** Shows the list again after the groups changed in place. */
    fun refreshGroups() {
        selectedFilter.value = selectedFilter.value
    }

    /**
     * Downloads the question paper into the cache file named for this assignment and asks the
     * screen to show it with its page count.
     */
    suspend fun getPdf() {
        val url = args.pdfUrl
        if (url.isNullOrBlank()) {
            showMessage("Question paper not available")
            return
        }
        try {
            val file = File(repository.cacheDir, args.tempFileName)
            withContext(Dispatchers.IO) { URL(url).downloadIntoFile(file) }
            val pageCount = withContext(Dispatchers.IO) { PdfPageCountCoroutine(file) }
            refreshSignal.send(Triple(file, pageCount, args.pdfName))
        } catch (e: Exception) {
            showError(e)
        }
    }

    override fun toggleFilter(filter: Filter): Any {
        return (filter as MultiSelectFilter).selected
    }

    override fun getSelectedFilters(): List<Filter> = filterResults.value

    override fun updateSelectedFilterTypes(selectedFilters: List<Filter>) {
        filterResults.value = selectedFilters
        filtersApplied.value = Unit
    }

    override suspend fun getFilters(filter: MultiSelectFilter): List<String> =
        availableFilters.value.orEmpty().firstOrNull { it.displayName == filter.displayName }?.filterValues.orEmpty()
}
