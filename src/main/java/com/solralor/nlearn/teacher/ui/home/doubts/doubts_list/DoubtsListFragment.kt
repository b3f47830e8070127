/*
 * Shows a paged, searchable list of doubts of one type and date, and opens a detail screen for
 * them. Typed search text goes into the view model's searchQuery, and the view model's doubts flow
 * is fed to a DoubtPreviewAdapter. The adapter's load state drives the loading flag and the
 * isEmpty value. Before each navigation to detail, a fragment-result listener is registered under
 * "PelvaVikFragment", so that a returned refresh request reloads the list. The adapter is lazy and
 * reads viewModel and navArgs, so both must be ready when it is first used.
 */
package com.solralor.nlearn.teacher.ui.home.doubts.doubts_list

import android.widget.SearchView
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import doubt.preview.DoubtPreviewAdapter
import cb.RefreshCallback
import app.base.BaseFragment
import app.picker.StickyHeadersBuilder
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.ClosedDoubt
import com.solralor.nlearn.teacher.models.Doubt
import com.solralor.nlearn.teacher.models.DoubtType
import com.solralor.nlearn.teacher.models.FlaggedDoubt
import com.solralor.nlearn.teacher.models.OpenedDoubt
import app.databinding.ListScreenBinding2
import cb.ActionDoubtsListToDetail
import cb.DoubtsListFragmentArgs
import cb.DoubtsListViewModel
import extensions.launchWithLifecycle
import flows.asQueryFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import paging.isAnyLoadState
import androidx.fragment.app.setFragmentResultListener as listenForResult
import androidx.fragment.app.setFragmentResult as sendResult
import search.searchQueryFlow

class DoubtsListFragment: BaseFragment<DoubtsListViewModel, ListScreenBinding2>() {

    override val layoutId: Int get() = R.layout.fragment_doubts_list
    override val screenName = "OpenDoubtsFragment"
    val defaultFilter = "NONE"
    val defaultPrefKey = "nTeacherDefault"
    val navArgs by navArgs<DoubtsListFragmentArgs>()
    /**
     * The fifth argument is a second click handler that opens a doubt with editing enabled; it is
     * given only for Closed doubts and is null otherwise.
     */
    val adapter by lazy {
        DoubtPreviewAdapter(
            viewModel.refreshing,
            viewModel.doubtsCache,
            { onDoubtItemClicked(it, false) },
            viewModel::updateBookmarkStatus,
            if(navArgs.doubtType == DoubtType.Closed) { dt -> onDoubtItemClicked(dt,true) } else null
        )
    }

    override fun setupViews() {
        binding.setViewModel(viewModel)
        binding.setTitle("${navArgs.doubtType}  -  ${navArgs.date}")
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(StickyHeadersBuilder(binding.recyclerView))

        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(this))
        with(binding.toolbar){
            inflateMenu(R.menu.search_menu)
            val searchView = menu.findItem(R.id.action_search)
                .actionView as SearchView
            searchView.queryHint = "Search name/admission no."
            // The 200 ms debounce publishes a query only after typing pauses, and
            // distinctUntilChanged drops an unchanged one, so typing a character and deleting it
            // within the pause emits nothing new.
            launchWithLifecycle { searchView.searchQueryFlow()
                .asQueryFlow()
                .debounce(200)
                .distinctUntilChanged().collect { viewModel.searchQuery.value = it } }
        }
        binding.addButton.setOnClickListener { openSelectedDoubts() }

        /*swipeRefreshLayout*/
        binding.swipeRefresh.setOnRefreshListener { adapter.refresh() }
    }

    override fun initObservers(owner: LifecycleOwner) {
        launchWithLifecycle {
            // collectLatest abandons the previous submitData call as soon as a newer PagingData
            // arrives.
            viewModel.doubts.collectLatest {
                adapter.submitData(it)
            }
        }
        launchWithLifecycle {
            adapter.loadStateFlow.collectLatest {
                binding.setLoading(it.isAnyLoadState())
                // itemCount is read again on every load-state change, so isEmpty follows the most
                // recent load.
                viewModel.isEmpty.value = adapter.itemCount == 0
            }
        }
    }

    /**
     * enableEdit matters only for a ClosedDoubt; an OpenedDoubt always opens editable and a
     * FlaggedDoubt never does.
     */
    fun onDoubtItemClicked(doubt: Doubt, enableEdit: Boolean){
        val action = when(doubt){
            is OpenedDoubt -> {
                ActionDoubtsListToDetail(openDoubts = arrayOf(doubt), enableEdit = true)
            }
            is ClosedDoubt -> {
                ActionDoubtsListToDetail(closedDoubt = doubt, enableEdit = enableEdit)
            }
            is FlaggedDoubt -> {
                ActionDoubtsListToDetail(flaggedDoubt = doubt, enableEdit = false)
            }
        }
        // The listener is registered before navigating so the detail screen's result is caught;
        // when it asks for a refresh, this list reloads and sends the same flag on under this
        // class's simple name.
        listenForResult("PelvaVikFragment"){ _,bundle ->
            if(bundle.getBoolean("REQUIRE_REFRESH")){
                adapter.refresh()
                sendResult(this::class.java.simpleName, bundleOf("REQUIRE_REFRESH" to true))
            }
        }
        findNavController().navigate(action)
    }

    /** Answers the selected open doubts together; a saved answer refreshes this list. */
    private fun openSelectedDoubts() {
        // Every value in doubtsCache is cast to OpenedDoubt, and all of them go to the detail
        // screen together as one editable array.
        val doubts = viewModel.doubtsCache.values.map { it as OpenedDoubt }.toTypedArray()
        listenForResult("PelvaVikFragment", RefreshCallback(this))
        findNavController().navigate(ActionDoubtsListToDetail(null, null, doubts, true))
    }

    companion object{
        const val zeroIndex = 0
    }
}
