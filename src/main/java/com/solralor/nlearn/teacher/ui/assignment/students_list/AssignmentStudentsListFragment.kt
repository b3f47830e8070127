/*
 * Shows an assignment's students in a list, grouped by status chips, and turns view-model signals
 * into UI actions. setupViews attaches the adapter, search and chip-group listener. initObservers
 * feeds merged lists into the adapter, rebuilds the chips and drains the view model's channels in
 * lifecycle-bound coroutines. Selecting a chip writes selectedGroupKey, selectedFilter and
 * reminderVisible on the view model, and chip rebuilding reads selectedGroupKey back. A
 * fragment-result listener lives from onCreate to onDestroy.
 */
package com.solralor.nlearn.teacher.ui.assignment.students_list

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.SearchView
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import com.android.searchmodule.FilterDialog
import com.google.android.material.chip.Chip
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.AssignmentDetails
import concurrency.launchOnLifecycle
import app.databinding.DoubtListBinding2
import datepicker.searchQueryFlow
import androidx.fragment.app.clearFragmentResultListener as clearResultListener
import androidx.fragment.app.setFragmentResultListener as setResultListener
import filter.NavigationClickListener
import ui.students.StudentAdapter
import app.assignment.studentslist.ActionAssignmentStudentsListFragmentToAssignmentDetailsFragment as ActionToAssignmentDetails
import app.assignment.studentslist.ActionAssignmentStudentsListFragmentToAssignmentReviewFragment as ActionToAssignmentReview
import app.assignment.studentslist.ActionAssignmentStudentsListFragmentToPdfViewerFragment as ActionToPdfViewer
import app.assignment.studentslist.AssignmentStudentsListFragmentArgs
import app.assignment.studentslist.AssignmentStudentsListViewModel
import app.assignment.studentslist.MarkReviewedAction
import app.assignment.studentslist.SearchBarCollector
import java.util.concurrent.TimeUnit

class AssignmentStudentsListFragment :
    BaseFragment<AssignmentStudentsListViewModel, DoubtListBinding2>() {

    private val TAG = "AssignmentStudentsListFragment"
    /**
     * Read lazily from the fragment arguments; assignmentId, deliveryId, date and assignmentType
     * feed the download link and every navigation action.
     */
    private val navArgs by navArgs<AssignmentStudentsListFragmentArgs>()
    override val screenName: String = "ASSIGNMENT_STUDENT_LIST"
    private val defaultStatus: String = "nTeacherDefault"

    fun screenNameOrNull(): String? {
        return screenName
    }

    override val layoutId: Int get() {
        return R.layout.fragment_assignment_students_list

    }

    fun getDefaultStatus(): String {
        return defaultStatus
    }

    fun shouldRetainState(): Boolean {
        return true
    }

    override val logTag: String get() {
        return TAG
    }

    /**
     * Both setupViews and initObservers read this property, so it must be assigned before either
     * runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: StudentAdapter

    override fun initObservers(viewLifecycleOwner: LifecycleOwner) {
        // Each emitted list replaces the adapter's content through submitList.
        viewModel.mergedResult.observe(viewLifecycleOwner, adapter::submitList)
        viewModel.mergedStudents.observe(viewLifecycleOwner) { list ->
            binding.statusChipGroup.removeAllViewsInLayout()
            list.forEachIndexed { index, value ->
                val chip = createChip(value)
                binding.statusChipGroup.addView(chip)
                // This is read again for every chip because checking a chip fires the listener
                // from setupViews, which writes selectedGroupKey. Example: with ["All", "Not
                // Submitted"] and no saved key, "All" is checked and the key becomes "All", so the
                // second chip is skipped. With a saved "not submitted", only the second chip
                // matches, since the match ignores case.
                val currentGroupKey = viewModel.selectedGroupKey.value

                // CASE 1: First chip + no saved selection
                if (index == 0 && currentGroupKey.isNullOrBlank()) {
                    binding.statusChipGroup.check(chip.id)
                }

                // CASE 2: Saved selection matches this chip
                else if (!currentGroupKey.isNullOrBlank() &&
                    currentGroupKey.equals(value, ignoreCase = true)
                ) {
                    binding.statusChipGroup.check(chip.id)
                }
            }
        }
        launchOnLifecycle {
            try {
                // Each loop below drains one channel until it closes. Exceptions are printed and
                // then rethrown, so a failure still ends that coroutine. Here each signal opens a
                // new FilterDialog bound to the view model.
                for (ignored in viewModel.openPdfSignal) {
                    FilterDialog(requireActivity(),viewModel).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
        launchOnLifecycle {
            try {
                for (tag in viewModel.errorSignal) {
                    // Tags equal the chip text set in createChip, so the chip labelled with the
                    // signalled value is removed.
                    binding.statusChipGroup.removeView(binding.statusChipGroup.findViewWithTag<View>(tag))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
        launchOnLifecycle {
            try {
                for (tag in viewModel.imageSignal) {
                    val chip = createChip(tag)
                    // The new chip goes at the end of the group and is not checked automatically.
                    binding.statusChipGroup.addView(chip, binding.statusChipGroup.childCount)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
        launchOnLifecycle {
            try {
                for (tag in viewModel.navigationSignal) {
                    // A tag with no matching chip is ignored through the safe call.
                    binding.statusChipGroup.findViewWithTag<Chip>(tag)?.let {
                        binding.statusChipGroup.check(it.id)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
        launchOnLifecycle {
            try {
                for (ignored in viewModel.downloadSignal) {
                    // The link is built from this screen's navigation arguments at the moment each
                    // signal arrives.
                    val link =
                        "https://school-portal.example/students?assignmentId=${navArgs.assignmentId}&deliveryId=${navArgs.deliveryId}&date=${navArgs.date}"
                    openUrl(link)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
        launchOnLifecycle {
            try {
                for (data in viewModel.submissionSignal) {
                    // Each item is a triple of admission number, submission details and list
                    // position.
                    navigateToSubmission(
                        this@AssignmentStudentsListFragment,
                        data.first,
                        data.second,
                        data.third
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val requestKey = "admissionNumberRequestKey"
        // Results posted under this key go to MarkReviewedAction. onDestroy clears the same key,
        // so the listener lives exactly as long as the fragment.
        setResultListener(requestKey, MarkReviewedAction(this))

    }

    override fun onDestroy() {
        clearResultListener("admissionNumberRequestKey")
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)
        val searchView = menu.findItem(R.id.action_search).actionView as SearchView
        // skip(1) drops the first emitted query, and debounce forwards only the latest text after
        // 200 ms of quiet. Typing "ab" quickly gives a single update, "ab".
        val searchQueryFlow = searchView.searchQueryFlow()
            .skip(1)
            .debounce(200, TimeUnit.MILLISECONDS)

        val search = searchQueryFlow.subscribe {
            viewModel.searchQuery.value = it
        }
        // The subscription is stored with the view model's disposables, so disposing them ends it.
        viewModel.disposables.add(search)
    }

    override fun setupViews() {
        binding.setFilterValue(viewModel)
        // Runs in its own lifecycle-bound coroutine, separate from the menu-based search.
        launchOnLifecycle { SearchBarCollector(this@AssignmentStudentsListFragment).collectSearchBarQueries(this) }
        val recyclerView: RecyclerView = binding.doubtList
        recyclerView.adapter = adapter
        binding.toolbar.setNavigationOnClickListener(
            NavigationClickListener(
                this@AssignmentStudentsListFragment,
                4
            )
        )
        // The !! throws if a chip's text is not a key in studentsByFilterKey, so every chip,
        // including ones added through imageSignal, must be labelled with an existing filter key.
        // reminderVisible is set true only for the "Not Submitted" chip, matched case-insensitively.
        val onChipSelected: (Chip) -> Unit = { selectedChip ->
            val key = selectedChip.text.toString()
            viewModel.reminderVisible.value = key.equals("Not Submitted", ignoreCase = true)
            viewModel.selectedGroupKey.value = key
            viewModel.selectedFilter.value = viewModel.studentsByFilterKey[key]!!
        }
        // The listener closure captures this value, so it outlives single events. It starts as -1,
        // which is View.NO_ID, until a real chip is checked.
        var lastCheckedId = -1
        binding.statusChipGroup.setOnCheckedChangeListener { group, checkedId ->
            // Tapping the checked chip clears the selection; select the last chip again
            if (checkedId == View.NO_ID) {
                group.check(lastCheckedId)
            } else {
                lastCheckedId = checkedId
                // checkedId belongs to a chip in this group, so findViewById returns a Chip here.
                onChipSelected(group.findViewById(checkedId))
            }
        }
        launchOnLifecycle {
            // Only one value is received, so later refresh signals do not navigate. The
            // destructured order (file, index, key) differs from the order the action takes them.
            val (file, index, key) = viewModel.refreshSignal.receive()
            findNavController().navigate(
                ActionToPdfViewer(
                    index,
                    key,
                    file
                )
            )
        }
    }

    private fun createChip(tag: String): Chip {
        // The chip is inflated against the group for layout params but not attached, so callers
        // decide where it is added.
        val chip = layoutInflater.inflate(
            R.layout.chip_choice, binding.statusChipGroup, false
        ) as Chip
        chip.apply {
            text = tag
            // A fresh generated id lets ChipGroup.check and findViewById address this chip, and
            // the tag lets findViewWithTag find it by label.
            id = View.generateViewId()
            this.tag = tag
        }
        return chip
    }

    companion object {
        const val DEFAULT_POSITION = 0

        /**
         * Reviewed submissions open the details screen. Unreviewed ones open the review screen and
         * first store the list position in viewModel.currPosition. Both actions carry the same
         * five arguments.
         */
        private fun navigateToSubmission(
            fragment: AssignmentStudentsListFragment,
            student: String,
            submission: AssignmentDetails,
            position: Int
        ) {
            val action: NavDirections

            // Navigate based on whether submission is reviewed
            if (submission.isReviewed) {
                action = ActionToAssignmentDetails(
                    details = submission,
                    admissionNumber = student,
                    assignmentId = fragment.navArgs.assignmentId,
                    deliveryId = fragment.navArgs.deliveryId,
                    assignmentType = fragment.navArgs.assignmentType
                )
            } else {
                fragment.viewModel.currPosition = position
                action = ActionToAssignmentReview(
                    details = submission,
                    admissionNumber = student,
                    assignmentId = fragment.navArgs.assignmentId,
                    deliveryId = fragment.navArgs.deliveryId,
                    assignmentType = fragment.navArgs.assignmentType
                )
            }

            fragment.findNavController().navigate(action)
        }

    }
}
