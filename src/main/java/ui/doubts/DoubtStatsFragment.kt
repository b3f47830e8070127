/*
 * Shows a refreshable list of doubt statistics for one doubt type, which it takes from its
 * arguments. newInstance stores the type's name, and the lazy doubtType parses it back.
 * initObservers reads the lateinit adapter, so setupViews has to run first. Tapping a row
 * navigates to the doubt list for that type and the row's date. The stats reload when that list
 * sends a result asking for a refresh.
 */
package ui.doubts

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.findNavController
import app.base.BaseFragment
import app.databinding.ListRefreshBinding
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.DoubtStats
import com.solralor.nlearn.teacher.models.DoubtType
import doubts.DoubtsStatsAdapter
import app.doubts.nav.DoubtTypeNavArgs as DoubtsListFragmentArgs

class DoubtStatsFragment :
    BaseFragment<DoubtStatsViewModel, ListRefreshBinding>() {

    companion object {
        private const val DOUBT_TYPE = "DOUBT_TYPE"

        fun newInstance(doubtType: DoubtType) = DoubtStatsFragment()
            .apply {
                arguments = bundleOf(DOUBT_TYPE to doubtType.toString())
            }
    }

    /**
     * Resolved on first access; it throws if the DOUBT_TYPE argument is missing or is not the name
     * of a DoubtType constant.
     */
    private val doubtType by lazy {
        requireArguments().getString(DOUBT_TYPE)!!.let { DoubtType.valueOf(it) }
    }

    override val screenName: String = "OpenDoubtsFragment"

    private lateinit var adapter: DoubtsStatsAdapter

    fun noneFilter() = "NONE"

    fun getDefaultPrefKey() = "nTeacherDefault"

    override fun initObservers(owner: LifecycleOwner) {
        viewModel.statsList.observe(owner, adapter::submitList)
    }

    override fun setupViews() {
        binding.setViewModel(viewModel)
        adapter = DoubtsStatsAdapter(doubtType, ::openDoubtsListFragment)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
    }

    /**
     * Each tap registers the listener again under the same key, replacing the earlier one, and the
     * listener is tied to this fragment's lifecycle.
     */
    private fun openDoubtsListFragment(stats: DoubtStats) {
        requireView().findNavController().navigate(DoubtsListFragmentArgs(doubtType, stats.date))
        // Reload the stats when the opened list reports changes
        requireParentFragment().parentFragmentManager.setFragmentResultListener("DoubtsListFragment", this) { _, bundle ->
            if (bundle.getBoolean("REQUIRE_REFRESH")) viewModel.refresh()
        }
    }

    override val layoutId get() = R.layout.fragment_doubts_stats
}
