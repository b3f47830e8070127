/*
 * Shows a paged list of saved doubts inside a swipe-to-refresh list. Paging data from the view
 * model goes into the adapter, and the adapter's load states drive the refresh spinner, the empty
 * view and the sticky-header decoration. The adapter is lateinit, so it must be assigned before
 * setupViews or initObservers run.
 */
package com.solralor.nlearn.teacher.ui.home.doubts.saved

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import com.solralor.nlearn.teacher.R
import app.databinding.RefreshListBinding
import doubt.preview.DoubtPreviewAdapter
import kotlinx.coroutines.flow.collectLatest
import paging.isAnyLoadState
import app.picker.StickyHeadersBuilder as PickerItemDecoration
import app.doubts.saved.SavedDoubtsFragmentArgs
import app.doubts.saved.SavedDoubtsViewModel
import util.launch

class SavedDoubtsFragment :
    BaseFragment<SavedDoubtsViewModel, RefreshListBinding>() {

    /**
     * Its forSelection flag decides whether the app bar is shown.
     */
    private val args: SavedDoubtsFragmentArgs by navArgs()

    /** The arguments, read lazily by the click handler. */
    val navArgsDelegate = navArgs<SavedDoubtsFragmentArgs>()

    private val pageName = "OpenDoubtsFragment"
    private val pageType = "NONE"
    private val moduleName = "nTeacherDefault"

    fun getPageName() = pageName

    fun getPageType() = pageType

    fun getModuleName() = moduleName

    lateinit var adapter: DoubtPreviewAdapter

    /**
     * Null until the first load completes; kept so that the old decoration can be removed before
     * it is replaced.
     */
    private var itemDecoration: PickerItemDecoration? = null

    override val layoutId get() = R.layout.fragment_saved_doubts

    override fun initObservers(owner: LifecycleOwner) {
        launch {
            // collectLatest cancels a pending submitData when newer paging data arrives.
            viewModel.doubtsList.collectLatest(adapter::submitData)
        }
        launch {
            adapter.loadStateFlow.collectLatest {
                // A null result from isAnyLoadState counts as not loading, because of the
                // comparison with true.
                binding.setRefreshing(it.isAnyLoadState() == true)
                if (it.isAnyLoadState() != true) {
                    // Re-attach a fresh decoration once loading has finished
                    binding.recyclerView.apply {
                        // Removing the old decoration first keeps decorations from stacking after
                        // every finished load.
                        itemDecoration?.let(::removeItemDecoration)
                        itemDecoration = PickerItemDecoration(this)
                        addItemDecoration(itemDecoration!!)
                    }
                }
                // This runs on every load-state emission, so the empty view can also show while
                // the first load is still in progress.
                binding.setShowEmpty(
                    adapter.itemCount == 0
                )
            }
        }

    }

    override fun setupViews() {

        binding.setShowAppBar(args.forSelection)

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.recyclerView.adapter = adapter

        binding.swipeRefresh.setOnRefreshListener {
            // Only starts the reload; the spinner then follows the adapter's load states.
            adapter.refresh()
        }

    }

    companion object {

    }

}
