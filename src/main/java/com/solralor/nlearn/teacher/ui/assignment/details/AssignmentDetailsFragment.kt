/*
 * Shows one assignment's details with a review list and turns three view-model event channels into
 * navigation or link sharing. onCreate adds a back handler, setupViews binds the view model and
 * attaches the adapter, and initObservers feeds filteredPages into that adapter. Each event
 * channel is consumed in its own lifecycle-bound coroutine. adapter must be assigned before
 * initObservers and setupViews run. All outgoing URIs take their ids from navArgs.
 */
package com.solralor.nlearn.teacher.ui.assignment.details

import android.os.Bundle
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ui.assignment.details.AssignmentDetailsArgs
import ui.assignment.details.AssignmentDetailsViewModel
import ui.assignment.details.AssignmentBackCallback as BackPressedCallback
import app.base.BaseFragment
import com.solralor.nlearn.teacher.R
import app.databinding.AssignmentDetailsBinding
import app.pages.adapter.PageAdapter
import app.media.CoroutineUtils

class AssignmentDetailsFragment : BaseFragment<AssignmentDetailsViewModel, AssignmentDetailsBinding>() {

    /**
     * Read lazily from the fragment arguments; assignmentId, deliveryId and admissionNumber go
     * into every URI built here.
     */
    val navArgs by navArgs<AssignmentDetailsArgs>()

    lateinit var adapter: PageAdapter

    override val logTag get() = "AssignmentDetailsFragment"

    override val screenName get() = "ASSIGNMENT_DETAILS"

    val defaultChannelId get() = "nTeacherDefault"

    val isToolbarVisible get() = true

    override val layoutId: Int get() = R.layout.fragment_assignment_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Because the fragment is passed as owner, the callback is active only while the fragment
        // is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this@AssignmentDetailsFragment, BackPressedCallback(this@AssignmentDetailsFragment))
    }

    override fun initObservers(owner: LifecycleOwner) {

        viewModel.filteredPages.observe(owner, adapter::submitList)

        CoroutineUtils.launchWithLifecycle(this) {
            try {
                // Each event is received once, and only its arrival matters. Exceptions are
                // printed and then rethrown, so cancellation still propagates.
                for (event in viewModel.errorEvent) {
                    navigateToStudents()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }

        CoroutineUtils.launchWithLifecycle(this) {
            try {
                for (event in viewModel.notReviewedEvent) {
                    // The argument values are inserted without URL encoding.
                    val url = "https://app.example/assignment-details?assignmentId=${navArgs.assignmentId}&deliveryId=${navArgs.deliveryId}&admissionNumber=${navArgs.admissionNumber}"
                    shareLink(url)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }

        CoroutineUtils.launchWithLifecycle(this) {
            try {
                for (event in viewModel.reviewEvent) {
                    navigateToReview()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
    }

    override fun setupViews() {
        binding.setAssignment(viewModel)

        binding.reviewsList.adapter = adapter

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    fun navigateToStudents() {
        // The date comes from the previous back-stack entry's arguments. With no previous entry or
        // no "date" key, the URI ends in "&date=".
        val uri = "https://app.example/students?assignmentId=${navArgs.assignmentId}&deliveryId=${navArgs.deliveryId}&date=${findNavController().previousBackStackEntry?.arguments?.getString("date").orEmpty()}"
            .toUri()

        val navOptions = NavOptions.Builder()
            .setPopUpTo(findNavController().currentDestination?.id ?: -1, true)
            .build()

        findNavController().navigate(uri, navOptions)
    }

    private fun navigateToReview() {
        // Uses the app's own scheme, which must match a deep link declared in the navigation
        // graph.
        val uri = "nteacher://assignment-review?assignmentId=${navArgs.assignmentId}&deliveryId=${navArgs.deliveryId}&admissionNumber=${navArgs.admissionNumber}"
            .toUri()

        val navOptions = NavOptions.Builder()
            .setPopUpTo(findNavController().currentDestination?.id ?: -1, true)
            .build()

        findNavController().navigate(uri, navOptions)
    }
}
