/*
 * Shows the detail of a term-exam concern, binds the layout to the view model and drives the
 * screen from four channels the view model exposes. One channel shows an accept/reject dialog and
 * another dismisses it, so the `dialog` field is state shared between those two collectors. A
 * third channel navigates to the pending-or-edit review screen. The fourth hands a rejected
 * student back as a fragment result and pops back to `studentFragment`.
 */
package com.solralor.nlearn.teacher.ui.term_exams.students.view_concern

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import com.solralor.nlearn.teacher.R
import app.databinding.ConcernBinding
import app.databinding.ConcernDetailBinding
import altatix.ActionToAltaTixPendingOrEditReview
import altatix.AltaTixViewConcernFragmentArgs

class AltaTixViewConcernFragment :
    BaseFragment<AltaTixViewConcernViewModel, ConcernDetailBinding>() {
    override val logTag: String get() = "AltaTixViewConcernFragment"
    val prefsName: String get() = "nTeacherDefault"
    override val layoutId: Int get() = R.layout.fragment_term_exam_view_concern
    val requestKey: String get() = "TERM_EXAM"
    private val navArgs: AltaTixViewConcernFragmentArgs by navArgs()
    lateinit var dialog: Dialog
    override fun initObservers(lifecycleOwner: LifecycleOwner) {
        // Each collector receives from one channel until that channel is closed. An exception is
        // printed and then rethrown, so this block does not swallow it.
        launchAndCollect(this) {
            try {
                for (reason in viewModel.dialogEvents) {
                    showConcernDialog(reason)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
        launchAndCollect(this) {
            try {
                for (event in viewModel.dismissEvents) {
                    // Without the `isInitialized` check, a dismiss event that arrives before any
                    // dialog was shown would throw `UninitializedPropertyAccessException`.
                    if (::dialog.isInitialized && dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
        launchAndCollect(this) {
            try {
                for (reviewed in viewModel.reviewEvents) {
                    // Navigates with the reviewed exam from the arguments, not the received one
                    val action = ActionToAltaTixPendingOrEditReview(navArgs.altaTixReviewed)
                    findNavController().navigate(action)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
        launchAndCollect(this) {
            try {
                for (student in viewModel.rejectedEvents) {
                    val bundle = Bundle()
                    // The student travels as a Parcelable, and its key and the request key must
                    // match whatever listens for this result.
                    bundle.putParcelable("TERM_EXAM_CONCERN_REJECTED", student)
                    setFragmentResult("REQUEST_KEY_CONCERN_REJECTED", bundle)
                    // With inclusive set to false, `studentFragment` stays on the stack, so it can
                    // receive the result set just above.
                    findNavController().popBackStack(R.id.studentFragment, false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
    }
    override fun setupViews() {
        with(binding) {
            setViewModel(this@AltaTixViewConcernFragment.viewModel)
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        }
    }
    private fun showConcernDialog(reason: AltaTixViewConcernViewModel.ConcernDecision) {
        // Every call builds a new dialog and replaces the stored reference, so later dismiss
        // events reach only the newest dialog.
        dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        // The window background is made transparent so that only the inflated layout's own shape
        // is visible.
        window?.setBackgroundDrawableResource(R.color.transparent)
        // The view is inflated with no parent and not attached, because the dialog takes it
        // through `setContentView`.
        val binding = DataBindingUtil.inflate<ConcernBinding>(
            LayoutInflater.from(requireContext()),
            R.layout.dialog_accept_reject_concern,
            null,
            false
        )
        dialog.setContentView(binding.root)
        binding.setConcern(viewModel)
        // The enum is passed as its name, for example "ACCEPT" or "REJECT".
        binding.setReason(reason.toString())
        dialog.show()
    }
    companion object {
        const val NO_VALUE = 0
    }
}
