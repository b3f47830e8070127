package com.solralor.nlearn.teacher.ui.assignment.home

import app.assignment.AssignmentAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import ea.AssignmentStudentsListArgs
import ea.AssignmentsHomeViewModel
import app.base.BaseFragment
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.Assignment
import databinding.DoubtListBinding
import extensions.launchWhenResumed
import kotlinx.coroutines.flow.collectLatest
import utils.formatDate

class AssignmentHomeFragment :
    BaseFragment<AssignmentsHomeViewModel, DoubtListBinding>() {

    override val layoutRes: Int
        get() = R.layout.fragment_assignments_home

    /**
     * Lazy, so one adapter serves this fragment instance; initViews attaches it to the
     * RecyclerView each time the views are set up.
     */
    private val assignmentAdapter by lazy {
        AssignmentAdapter(
            ::onAssignmentClicked
        )
    }

    override val fragmentTag: String = "AssignmentHomeFragment"

    override val screenName: String = "ASSIGNMENTS_HOME"

    override val screenClass: String = "nTeacherDefault"

    override fun initViews() {
        binding.doubtType = viewModel
        binding.doubtsRv.adapter = assignmentAdapter
        binding.dateTv.setOnClickListener {
            viewModel.showDateRangePicker()
        }
    }

    override fun initObservers(viewLifecycleOwner: LifecycleOwner) {
        // Collection runs only while the fragment is resumed, and collectLatest drops an
        // unfinished submit when a newer list arrives.
        launchWhenResumed {
            viewModel.filteredAssignments.collectLatest {
                // A null emission is skipped, so the list keeps showing the previous assignments
                // instead of being cleared.
                it?.let { assignmentList ->
                    assignmentAdapter.submitList(assignmentList)
                }
            }
        }

    }

    /**
     * Passed to the adapter as its click callback; each tap opens the students list for that
     * assignment.
     */
    private fun onAssignmentClicked(assignment: Assignment) {
        // The end of the selected date range goes along as the formatted date
        val args = AssignmentStudentsListArgs(
            assignment.assignmentId,
            assignment.deliveryId,
            formatDate(viewModel.dateRange.value.second),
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
