/*
 * Shows a pager of the view model's doubts with an edit panel, and feeds its results back through
 * navigation. setupViews fills the pager, dots indicator and edit-type chips from the view model.
 * initObservers sends picked images to the image list and runs two coroutines that drain
 * view-model channels: one returns a refresh result and pops back, the other opens the
 * saved-doubts screen for selection. Both result launchers are registered while the fragment is
 * constructed, because the Activity Result API needs registration before the fragment is created.
 */
package com.solralor.nlearn.teacher.ui.home.doubts.doubts_detail

import android.view.View

import androidx.core.os.bundleOf

import androidx.fragment.app.setFragmentResult

import androidx.fragment.app.setFragmentResultListener

import androidx.lifecycle.LifecycleOwner

import androidx.navigation.fragment.findNavController

import androidx.navigation.fragment.navArgs

import app.base.BaseFragment

import com.solralor.nlearn.teacher.R

import com.solralor.nlearn.teacher.models.DoubtEditType

import androidx.activity.result.contract.ActivityResultContracts.TakePicture as DocumentTreeContract

import extensions.launchWithLifecycle as launchInScope

import app.databinding.ToolbarPagerBinding

import app.doubts.DoubtAdapter

import app.doubts.ImageAdapter

import app.pelvavik.PelvaVikFragmentArgs

import app.pelvavik.PelvaVikViewModel

import javax.inject.Inject
import app.media.CoroutineUtils
import app.pelvavik.ImageCapturedCoroutine
import app.pelvavik.SavedAnswerSubmitListener

import app.media.PickImageContract

import picker.PickerPageListener

import picker.PickerStateHolder

class PelvaVikFragment : BaseFragment<PelvaVikViewModel,ToolbarPagerBinding>() {
    private val navArgs : PelvaVikFragmentArgs by navArgs()

    /** The arguments, read lazily by the injector. */
    @JvmField val args = navArgs<PelvaVikFragmentArgs>()

    @Inject
    lateinit var adapter: DoubtAdapter

    @Inject
    lateinit var solutionSelectImagesAdapter : ImageAdapter

    val stateHolder: PickerStateHolder = PickerStateHolder(this)

    /**
     * TakePicture reports a Boolean, and ImageCapturedCoroutine is started with the view model
     * only on true, when the camera stored the image.
     */
    val imagePickerLauncher = registerForActivityResult(DocumentTreeContract()) {
        if (it) CoroutineUtils.launch(this, ImageCapturedCoroutine(viewModel))
    }

    init {
        registerForActivityResult(PickImageContract()) { images ->
            viewModel.addImages(images)
        }
    }

    override fun initObservers(owner: LifecycleOwner) {
        viewModel.images.observe(owner,solutionSelectImagesAdapter::submitList)
        launchInScope {
            try {
                // The loop suspends until the channel delivers and ends when the channel is
                // closed. Each event publishes REQUIRE_REFRESH under the key "PelvaVikFragment"
                // before popping, so the previous screen receives the result.
                for (event in viewModel.savedEvents) {
                    setFragmentResult(
                        "PelvaVikFragment",
                        bundleOf("REQUIRE_REFRESH" to true))
                    findNavController().popBackStack()
                }
            } catch (e: Exception) {
                // Errors, cancellation included, are printed and rethrown, so the coroutine still
                // fails.
                e.printStackTrace()
                throw e
            }
        }
        launchInScope {
            try {
                for (event in viewModel.uiEventChannel) {
                    // The listener is registered before navigating so the saved-doubts screen's
                    // SELECT_SAVED_DOUBT result is caught. Registering again for the same key
                    // replaces the earlier listener.
                    setFragmentResultListener("SELECT_SAVED_DOUBT", SavedAnswerSubmitListener(this@PelvaVikFragment))
                    findNavController().navigate(R.id.action_pelvaVikFragment_to_savedDoubtsFragment, bundleOf(
                        "isForSelection" to true
                    ),null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
    }

    override fun setupViews() {
        binding.setLoading(navArgs.enableEdit)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(PickerPageListener(binding.dotsIndicator))
        // The indicator count comes from the same list that is submitted next, so the dots match
        // the pages.
        binding.dotsIndicator.setTotalIndexes(viewModel.doubts.size)
        adapter.submitList(viewModel.doubts)
        binding.setPagerState(viewModel)
        binding.layoutDoubtEdit.itemsList.adapter = solutionSelectImagesAdapter
        var selectedEditType = DoubtEditType.None
        binding.layoutDoubtEdit.chipGroup.setOnCheckedChangeListener { _, id ->
            selectedEditType = DoubtEditType.entries.find { doubtEditType: DoubtEditType -> doubtEditType.id == id } ?: DoubtEditType.None
            viewModel.editType.value = selectedEditType
        }
    }

    fun openImagePreview(imageList: List<String>, position: Int) {
        findNavController().navigate(R.id.action_to_imagePreviewFragment, bundleOf(
            "title" to "Image", "imageUrls" to imageList.filter{
                // Blank URLs are dropped, so ["a", "", "b"] is sent as ["a", "b"].
                !it.isBlank()
            }.toTypedArray(), "selectedPosition" to position),null)
    }

    fun noSelection(): String {
        return "NONE"
    }

    fun defaultTeacher(): String {
        return "nTeacherDefault"
    }

    override val layoutId: Int get() {
        return R.layout.fragment_doubt_details
    }
    companion object {
        private const val SELECTION_POSITION = 0
    }

    override val screenName: String get() {
        return "OpenDoubtsFragment"
    }
}
