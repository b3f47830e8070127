/*
 * Shows a reviewed term exam's pages for editing, lets the teacher replace page images through an
 * image editor, and hands the finished review back to the student list. Pages from the navigation
 * arguments fill the adapter. Each editor result updates currentPage and recomputes whether every
 * page has an answer. When the view model emits a completed review, it is posted as a fragment
 * result under a key chosen by the concern flag, and the back stack is then popped to the student
 * screen.
 */
package com.solralor.nlearn.teacher.ui.term_exams.students.pending_edit_review

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solralor.imageeditor.ImageEditorActivity
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.Page
import app.databinding.SearchFragmentBinding
import java.io.File
import javax.inject.Inject
import app.pages.adapter.PageAdapter
import app.altatix.review.BackPressHandler
import app.altatix.review.SearchViewModel
import app.altatix.review.AltaTixPendingOrEditReviewFragmentArgs as TermExamPendingOrEditReviewFragmentArgs
import util.perform

class AltaTixPendingOrEditReviewFragment :
    BaseFragment<SearchViewModel, SearchFragmentBinding>() {

    val prefsName: String = "nTeacherDefault"
    override val logTag = "AltaTixReviewedFragment"
    val eventKey = "TERM_EXAM"
    override val layoutId: Int
        get() = com.solralor.nlearn.teacher.R.layout.fragment_term_exam_pending_edit_review

    @Inject
    lateinit var adapter: PageAdapter
    val navArgs by navArgs<TermExamPendingOrEditReviewFragmentArgs>()

    companion object {
        const val NO_FLAGS = 0
    }

    override fun setupViews() {
        binding.setViewModel(viewModel)
        binding.recyclerView.adapter = adapter
        // toList gives the adapter its own list, but it holds the same Page objects, so answers
        // set on them later show up after notifyDataSetChanged.
        adapter.submitList(navArgs.altaTixReviewed.pages.toList())
        binding.toolbar.setNavigationOnClickListener {
            // The toolbar arrow goes through the dispatcher, so it reaches the same
            // BackPressHandler as the system Back.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Because the fragment is passed as lifecycle owner, the callback only works while the
        // fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            BackPressHandler(this)
        )
    }

    /**
     * The dialog can't be cancelled by Back or an outside tap, so the teacher must choose. Yes
     * navigates up out of this screen, and No only closes the dialog.
     */
    fun showConfirmDialog() {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(resources.getString(R.string.confirm))
            setMessage(resources.getString(R.string.confirm_message))
            setCancelable(false)
            setPositiveButton(
                resources.getString(R.string.yes_message)
            ) { _, _ -> findNavController().navigateUp() }
            setNegativeButton(resources.getString(R.string.no_message)) { dialog, _ -> dialog.dismiss() }
        }.show()
    }

    /**
     * This is a property initializer, so registration happens while the fragment is constructed,
     * before it is created, as the Activity Result API requires.
     */
    val imageEditorLauncher =
        registerForActivityResult(ImageEditorActivity.EditImageContract()) {
            // The edited image replaces the page that was opened; the review can be sent once
            // every page has one.
            it?.let { answer -> currentPage?.answer = answer }
            // This is recomputed on every result, even a cancelled edit that returns null. For
            // example, with 3 pages of which 2 have answers, allAnswered stays false until the
            // third gets one.
            viewModel.allAnswered.value = viewModel.pageSource.getAll().all { page -> page.answer != null }
            adapter.notifyDataSetChanged()
        }

    // Cache location of the reviewed copy of a page's image.
    fun createReviewFilePath(page: Page): String {
        val dir = File(requireContext().cacheDir, "Assignments")
        dir.mkdirs()
        // The directory is made first if it is missing. Page 3 gives
        // cache/Assignments/3_reviewed.jpg, so reviewing the same page number again reuses that
        // path.
        return File(dir, page.pageNumber.toString() + "_reviewed.jpg").path
    }

    override fun initObservers(owner: LifecycleOwner) {

        perform {
            try {
                // Each reviewed student is handed back to the student list, which is then shown again.
                for (teacher in viewModel.reviewCompleted) {
                    // The flag comes from the navigation arguments, not from the emitted item, so
                    // every emission on this screen takes the same branch.
                    when {
                        navArgs.altaTixReviewed.braviTixStudent.isRaisedConcern -> {
                            val bundle = Bundle()
                            bundle.putParcelable(
                                "TERM_EXAM_CONCERN_ACCEPTED",
                                teacher
                            )
                            // The result is set before the pop, so the student screen's listener
                            // for this request key receives it once that screen is back on top.
                            setFragmentResult("REQUEST_KEY_CONCERN_ACCEPTED", bundle)

                        }
                        else -> {
                            val bundle = Bundle()
                            bundle.putParcelable(
                                "TERM_EXAM_REVIEWED",
                                teacher
                            )
                            setFragmentResult("REQUEST_KEY", bundle)
                        }
                    }


                    // Passing false keeps studentFragment on the stack and removes only the
                    // screens above it.
                    findNavController().popBackStack(
                        R.id.studentFragment,
                        false
                    )

                }
            } catch (e: Exception) {
                // The error is printed and then rethrown, so it still leaves perform.
                e.printStackTrace()
                throw e
            }
        }
    }


    /**
     * This is the page the editor result applies to. While it is null, a result is dropped, but
     * allAnswered is still recomputed.
     */
    var currentPage: Page? = null


}
