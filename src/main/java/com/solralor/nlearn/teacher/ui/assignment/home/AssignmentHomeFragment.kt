/*
 * Shows a searchable list of assignments whose date range is picked in a dialog, and opens the
 * student list for a tapped assignment. setupViews binds the view model and adapter and sends
 * date-field taps to the view model. initObservers starts three resume-bound coroutines:
 * date-range requests open a picker, search text is written into viewModel.searchQuery, and
 * viewModel.filteredAssignments is pushed into the adapter. The picker start, its selection and
 * the navigation arguments all read viewModel.dateRange.
 */
package com.solralor.nlearn.teacher.ui.assignment.home

import app.assignment.AssignmentAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import ea.NavigateToAssignmentStudentsListFragment as AssignmentStudentsListArgs
import ea.AssignmentsHomeViewModel
import app.base.BaseFragment
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.Assignment
import app.databinding.DoubtListBinding3 as DoubtListBinding
import extensions.launchWhenResumed
import kotlinx.coroutines.flow.collectLatest
import app.util.queryTextFlow
import com.google.android.material.datepicker.MaterialDatePicker
import datepicker.showDateRangePicker
import ea.DateRangeSelectedCallback
import datepicker.formatDate

class AssignmentHomeFragment :
    BaseFragment<AssignmentsHomeViewModel, DoubtListBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_assignments_home

    /**
     * Built lazily on first access, so the adapter exists only once setupViews attaches it; each
     * row tap calls onAssignmentClicked.
     */
    private val assignmentAdapter by lazy {
        AssignmentAdapter(
            ::onAssignmentClicked
        )
    }

    override val logTag: String = "AssignmentHomeFragment"

    override val screenName: String = "ASSIGNMENTS_HOME"

    val screenClass: String = "nTeacherDefault"

    override fun setupViews() {
        binding.setDoubtType(viewModel)
        binding.doubtsRv.adapter = assignmentAdapter
        binding.dateTv.setOnClickListener {
            viewModel.showDateRangePicker()
        }
    }

    override fun initObservers(viewLifecycleOwner: LifecycleOwner) {
        launchWhenResumed {
            // Each item received from dateRangeRequests opens one picker, preset to the current
            // range start and end, with this fragment handed to the selection callback.
            for (request in viewModel.dateRangeRequests) {
                showDateRangePicker(
                    MaterialDatePicker.Builder.dateRangePicker(), requireActivity(),
                    viewModel.dateRange.value.first, viewModel.dateRange.value.second,
                    DateRangeSelectedCallback(this@AssignmentHomeFragment), System.currentTimeMillis()
                )
            }
        }
        launchWhenResumed {
            // A null query is stored as an empty string, so searchQuery never receives null.
            binding.searchBinding.searchView.queryTextFlow(this).collect { query ->
                viewModel.searchQuery.value = query.orEmpty()
            }
        }
        launchWhenResumed {
            viewModel.filteredAssignments.collectLatest {
                // Null emissions are skipped, so the adapter keeps its previous list.
                it?.let { assignmentList ->
                    assignmentAdapter.submitList(assignmentList)
                }
            }
        }

    }

    private fun onAssignmentClicked(assignment: Assignment) {
        // The end of the selected date range goes along as the formatted date
        val args = AssignmentStudentsListArgs(
            assignment.assignmentId,
            assignment.deliveryId,
            viewModel.dateRange.value.second.formatDate(),
            assignment.pdfUrl,
            assignment.pdfName,
            assignment.type,
            assignment.storageKey
        )
        findNavController().navigate(args)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

}
