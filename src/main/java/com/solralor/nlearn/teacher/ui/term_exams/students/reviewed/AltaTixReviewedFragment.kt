/*
 * Shows the pages of a reviewed term exam and sends the teacher on to other screens from them.
 * Once views are set up, pages from the navigation arguments fill the adapter. Two separate loops
 * turn view-model events into navigation: click events open the concern view, and edit events open
 * the pending-or-edit review screen. Each navigation action carries the emitted item as its
 * argument.
 */
package com.solralor.nlearn.teacher.ui.term_exams.students.reviewed

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import com.solralor.nlearn.teacher.R
import app.databinding.AltaTixReviewBinding
import javax.inject.Inject
import app.pages.adapter.PageAdapter
import app.altatix.nav.ActionAltaTixReviewedToPendingOrEditReviewFragment
import app.altatix.nav.ActionAltaTixReviewedToViewConcernFragment
import app.altatix.nav.AltaTixReviewedFragmentArgs
import app.altatix.nav.AltaTixReviewedViewModel
import util.perform

class AltaTixReviewedFragment : BaseFragment<AltaTixReviewedViewModel, AltaTixReviewBinding>() {

    override val logTag = "AltaTixReviewedFragment"
    val prefsName: String = "nTeacherDefault"
    val eventKey = "TERM_EXAM"
    override val layoutId: Int
        get() = R.layout.fragment_term_exam_reviewed
    private val navArgs by navArgs<AltaTixReviewedFragmentArgs>()

    @Inject
    lateinit var adapter: PageAdapter

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun initObservers(owner: LifecycleOwner) {

        perform {
            try {
                // Each item is passed straight into the navigation action. An exception is printed
                // and rethrown, so it is not swallowed.
                for (reviewed in viewModel.clickEvents) {
                    findNavController().navigate(
                        ActionAltaTixReviewedToViewConcernFragment(reviewed)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }

        perform {
            try {
                // This works the same way as the click loop but targets the edit screen. That
                // screen reads the item's pages and concern flag from its own arguments.
                for (reviewed in viewModel.editEvents) {
                    findNavController().navigate(
                        ActionAltaTixReviewedToPendingOrEditReviewFragment(reviewed)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
    }

    override fun setupViews() {
        binding.setViewModel(viewModel)
        binding.recyclerView.adapter = adapter
        // No back-press callback is added on this screen, so the toolbar arrow and system Back
        // reach no handler set up by this fragment.
        adapter.submitList(navArgs.altaTixReviewed.pages.toList())
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }


}
