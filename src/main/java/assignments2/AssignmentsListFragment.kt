/*
 * Shows a searchable list of assignments from its view model and turns view-model requests into
 * screen actions. initObservers feeds combinedAssignments into the adapter and drains two
 * conflated channels. Each reviewedRequests element opens a date range picker whose result is
 * written back to viewModel.dateRange, and each listRequests assignment navigates to the student
 * list screen. setupViews binds the view model, pipes search-view queries into searchQuery, and
 * attaches the adapter and swipe-to-refresh.
 */
package assignments2

import adapters.DateAdapters
import app.media.CoroutineUtils
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.LifecycleOwner
import app.assignment.AssignmentAdapter
import assignments.ActionAssignmentsMainFragmentToAssignmentStudentsListFragment as AssignmentArgs
import app.base.BaseFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.Assignment
import app.databinding.ListFragmentBinding
import datepicker.formatDate
import datepicker.showDateRangePicker
import flows.collectFlow
import java.util.Date

class AssignmentsListFragment :
    BaseFragment<AssignmentsListViewModel, ListFragmentBinding>() {
    private val isForReviewed by lazy {
        requireArguments().getBoolean(
            "IS_FOR_REVIEWED",
            false
        )
    }
    private val screenTag = "AssignmentsReviewedFragment"
    private val eventName = "ASSIGNMENTS_REVIEWED"
    private val prefsName = "nTeacherDefault"
    private val showBottomNav = true
    override val screenName: String get() = eventName

    fun getPrefsName(): String = prefsName

    override val layoutId: Int get() = R.layout.fragment_assignments_list

    fun getShowBottomNav(): Boolean {
        return showBottomNav

    }

    override val logTag: String get() {
        return screenTag
    }

    /**
     * Both initObservers and setupViews read this, so it must be assigned before either runs, or
     * the lateinit read throws.
     */
    lateinit var adapter: AssignmentAdapter

    override fun initObservers(owner: LifecycleOwner) {
        viewModel.combinedAssignments.observe(owner, adapter::submitList)
        CoroutineUtils.launchWithLifecycle(this) {
            try {
                // Every request on this channel opens the date range picker
                for (request in viewModel.reviewedRequests) {
                    showDatePicker()
                }
            } catch (e: Exception) {
                // The error is printed and then rethrown, so a failure still ends this collecting
                // coroutine instead of being swallowed.
                e.printStackTrace()
                throw e
            }
        }
        CoroutineUtils.launchWithLifecycle(this) {
            try {
                // Because the channel is conflated, if several assignments are sent before this
                // loop reads, only the latest is opened.
                for (assignment in viewModel.listRequests) {
                    openAssignment(assignment)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
    }

    override fun setupViews() {
        binding.setViewModel(viewModel)
        CoroutineUtils.launchWithLifecycle(this) {
            DateAdapters
                .observeSearchQueries(binding.searchBinding.searchView, this)
                .collectFlow {
                    // Each emitted query replaces searchQuery, which makes the view model re-run
                    // its name filter.
                    viewModel.searchQuery.value = it!!
                }
        }
        binding.recyclerView.adapter = adapter
        // Pull-to-refresh refetches the list for the repository's currently selected day.
        binding.swipeRefresh.setOnRefreshListener(viewModel::refresh)
    }


    private fun openAssignment(assignment: Assignment) {
        // The date argument comes from the repository's selected day, formatted with formatDate,
        // not from the picked range.
        val action = AssignmentArgs(
            assignmentId = assignment.assignmentId,
            deliveryId = assignment.deliveryId,
            date = viewModel.repository.selectedDay.formatDate(),
            pdfUrl = assignment.pdfUrl,
            pdfName = assignment.pdfName,
            assignmentType = assignment.type,
            tempFileName = assignment.storageKey

        )
        findNavController()
            .navigate(action)

    }

    private fun showDatePicker() {
        val picker = MaterialDatePicker.Builder
            .dateRangePicker()
            .setTheme(R.style.Custom_MaterialCalendar)
        picker.showDateRangePicker(
            fragmentManager = requireActivity(),
            maxDateMillis = System.currentTimeMillis(),
            initialStartMillis = viewModel.dateRange.value?.first?.time,
            initialEndMillis = viewModel.dateRange.value?.second?.time,
            onRangeSelected = { start, end ->
                viewModel.dateRange.value = Pair(Date(start!!), Date(end!!))
            },
        )
    }

    companion object
}
