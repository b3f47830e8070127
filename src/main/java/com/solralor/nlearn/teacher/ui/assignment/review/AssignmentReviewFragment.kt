/*
 * Shows a student's submitted pages for review in a list fed by the view model's sorted pages, and
 * reacts to streams of events that the view model emits. An edit-image event asks for
 * confirmation, then opens the image editor with an output path in the cache, and a saved result
 * is passed back to the view model as the reviewed image of currentPage. Other events open the
 * students or assignment-details screen by deep link, share a link, or return the admission number
 * to the previous screen as a fragment result. currentPage must be non-null both when the
 * confirmation is accepted and when the editor returns, or that step ends with nothing done.
 */
package com.solralor.nlearn.teacher.ui.assignment.review

import android.os.Bundle
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import app.assignment.review.AssignmentReviewFragmentArgs
import app.assignment.review.AssignmentReviewViewModel
import app.assignment.review.BackPressCallback
import app.base.BaseFragment
import app.databinding.SpinnerScreenBinding
import app.pages.adapter.PageAdapter
import app.util.repeatOnStarted
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solralor.imageeditor.ImageEditorActivity
import com.solralor.imageeditor.ImageEditorScreenParams
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.Page
import kotlinx.coroutines.launch
import java.io.File

class AssignmentReviewFragment :
    BaseFragment<AssignmentReviewViewModel, SpinnerScreenBinding>() {

    override val logTag: String = "AssignmentReviewFragment"
    override val screenName = "ASSIGNMENT_REVIEW"

    val toolbarTitle =
        "nTeacherDefault"

    val showsToolbar = true

    override val layoutId: Int = R.layout.fragment_assignment_review

    lateinit var adapter: PageAdapter

    private val reviewArgs: AssignmentReviewFragmentArgs by navArgs()

    /** The screen's navigation arguments. */
    val args: AssignmentReviewFragmentArgs
        get() = reviewArgs

    /**
     * The page being edited. It is read twice: once to name the editor's output file and again
     * when the result arrives.
     */
    var currentPage: Page? = null

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED. A null result means the editor returned no saved file,
     * so nothing changes.
     */
    val imageEditorLauncher =
        registerForActivityResult(ImageEditorActivity.EditImageContract()) { result ->
            val saved = result
            if (saved == null) return@registerForActivityResult

            lifecycleScope.launch {
                // The user and page are read when the coroutine runs, not when the editor was
                // opened.
                val user = getCurrentUser() ?: return@launch
                val page = currentPage ?: return@launch

                viewModel.replaceReviewedPage(
                    user = user,
                    page = page,
                    reviewedBitmapPath = File(saved),
                )
                // The page object changed in place, so its row is drawn again.
                adapter.notifyDataSetChanged()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing this fragment as the lifecycle owner ties the callback to the fragment, so it is
        // removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            BackPressCallback(this)
        )
    }

    override fun setupViews() {

        binding.setAssignmentData(viewModel)

        // adapter is lateinit, so it must be assigned before setupViews runs, or this line throws
        // UninitializedPropertyAccessException.
        binding.itemList.adapter = adapter
        binding.toolbar.setNavigationOnClickListener {
            // With unsaved changes the dialog decides whether to leave; otherwise the toolbar
            // simply goes up.
            if (viewModel.isDirty) {
                showUnsavedChangesDialog()
            } else {
                findNavController().navigateUp()
            }
        }
    }

    override fun initObservers(viewLifecycleOwner: LifecycleOwner) {

        // Each new sorted list replaces the adapter's current list.
        viewModel.sortedPages.observe(
            viewLifecycleOwner,
            adapter::submitList
        )

        repeatOnStarted {
            // The loop handles one event at a time. The catch prints the failure and rethrows it,
            // so errors are logged but not swallowed.
            try {
                for (imagePath in viewModel.openEditImageEvent) {
                    showSaveConfirmation(imagePath)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }

        repeatOnStarted {
            try {
                for (event in viewModel.submittedNavigationEvents) {
                    navigateToStudents()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }

        repeatOnStarted {
            try {
                for (event in viewModel.alreadyReviewedEvents) {
                    navigateToAssignmentDetails()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }

        repeatOnStarted {
            try {
                for (event in viewModel.accessDeniedEvents) {

                    // The link carries the assignment, delivery and admission number from the
                    // navigation arguments.
                    val link = "https://portal.example" +
                            "/assignment-review" +
                            "?assignmentId=${reviewArgs.assignmentId}" +
                            "&deliveryId=${reviewArgs.deliveryId}" +
                            "&admissionNumber=${reviewArgs.admissionNumber}"

                    shareLink(link)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }

        repeatOnStarted {
            try {
                for (admissionNumber in viewModel.reviewedNavigationEvents) {

                    // The result is set before navigating up, so the previous screen's listener
                    // can receive the admission number under this key.
                    setFragmentResult(
                        "admissionNumberRequestKey",
                        bundleOf("admissionNumber" to admissionNumber)
                    )

                    findNavController().navigateUp()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
    }

    fun showUnsavedChangesDialog() {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(resources.getString(R.string.unsaved_changes))
        builder.setMessage(resources.getString(R.string.unsaved_changes_description))
        builder.setCancelable(false)

        builder.setPositiveButton(resources.getString(R.string.leave_txt)) { dialog, id ->
            dialog.dismiss()
            findNavController().navigateUp()
        }

        builder.setNegativeButton(resources.getString(R.string.cancel)) { dialog, id ->
            dialog.dismiss()
        }

        builder.show()
    }

    /**
     * Builds the path <cache>/Assignments/<pageNumber>_reviewed.jpg; for example, page 3 gives
     * .../Assignments/3_reviewed.jpg. mkdirs creates the folder when it is missing and does
     * nothing if it exists. Pages with the same number share one file name, so a later edit
     * overwrites an earlier one.
     */
    fun reviewedImagePath(
        page: Page,
    ): String {
        return File(
            File(requireContext().cacheDir, "Assignments").apply {
                mkdirs()
            },
            "${page.pageNumber}_reviewed.jpg"
        ).path
    }

    private fun navigateToStudents() {

        // The date comes from the previous back stack entry's arguments. If there is no entry or
        // no date, the link ends with an empty "date=".
        val deepLink = "nteacher://students" +
                "?assignmentId=${reviewArgs.assignmentId}" +
                "&deliveryId=${reviewArgs.deliveryId}" +
                "&date=${findNavController().previousBackStackEntry?.arguments?.getString("date").orEmpty()}"

        val navController = findNavController()
        // Popping the current destination inclusively removes this review screen, so Back from the
        // new screen does not return here. When there is no current destination, -1 is used
        // instead.
        val previousDestinationId = findNavController().currentDestination?.id ?: -1

        val navOptions =
            navOptions {
                popUpTo(previousDestinationId) {
                    inclusive = true
                }
            }

        navController.navigate(deepLink.toUri(), navOptions)
    }

    private fun navigateToAssignmentDetails() {

        // Uses the same deep link and back stack pattern as navigateToStudents, but adds the
        // admission number.
        val deepLink = "nteacher://assignment-details" +
                "?assignmentId=${reviewArgs.assignmentId}" +
                "&deliveryId=${reviewArgs.deliveryId}" +
                "&admissionNumber=${reviewArgs.admissionNumber}"

        val navController = findNavController()
        val previousDestinationId = findNavController().currentDestination?.id ?: -1

        val navOptions =
            navOptions {
                popUpTo(previousDestinationId) {
                    inclusive = true
                }
            }

        navController.navigate(
            deepLink.toUri(),
            navOptions
        )
    }

    private fun showSaveConfirmation(imagePath: String) {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(resources.getString(R.string.confirm))
        builder.setMessage(resources.getString(R.string.confirm_save_message))
        builder.setCancelable(false)
        builder.setPositiveButton(resources.getString(R.string.yes_message)) { dialog, id ->
            dialog.dismiss()
            // The dialog is dismissed first. Without a current page the editor is not opened,
            // because the output file name depends on the page number.
            val page = currentPage ?: return@setPositiveButton
            imageEditorLauncher.launch(
                ImageEditorScreenParams(
                    inputUri = imagePath,
                    outputUri = reviewedImagePath(page),
                    highResImageSize = true,
                    imageQuality = 80
                )
            )
        }
        builder.setNegativeButton(resources.getString(R.string.no_message)) { dialog, id ->
            dialog.cancel()
        }

        builder.show()
    }
    /** The signed-in teacher. */
    private fun getCurrentUser() = viewModel.currentUser

    companion object {
        const val ZERO_INDEX = 0
    }
}
