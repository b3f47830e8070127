/*
 * Shows the students of one exam state type in a refreshable list and keeps the adapter in step
 * with the view model. Filtered-student LiveData replaces the whole list. Several channels each
 * drive their own coroutine: two trigger navigation, and three remove, insert or replace a single
 * row. Review and concern entries for this state type are read from an ExamStateStore shared
 * through the main_nav_graph back stack entry and passed to the view model. The lateinit adapter
 * must be assigned before initObservers or setupViews runs.
 */
package app.altatix.studentlist

import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.databinding.RecyclerRefreshBinding
import app.altatix.student.ActionStudentFragmentToAltaTixPendingOrEditReviewFragment
import app.altatix.student.ActionStudentFragmentToAltaTixReviewedFragment
import app.bravitix.ExamStateStore
import hc.BraviTixAdapter
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.BraviTixStudent
import com.solralor.nlearn.teacher.models.ExamStateType
import kotlinx.coroutines.launch

class AltaTixStudentListFragment : BaseFragment<AltaTixStudentListViewModel, RecyclerRefreshBinding>() {
    override val layoutId = R.layout.fragment_term_exam_student_list

    override val screenName = "AltaTixStudentListFragment"

    // Scoped to the navigation back stack entry: store and factory both come from it.
    val store: ExamStateStore by run {
        // The entry is looked up lazily, so the NavController is only needed when the store is
        // first read. Any fragment that asks for ExamStateStore from this same entry gets the same
        // instance.
        val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.main_nav_graph) }
        createViewModelLazy(
                ExamStateStore::class,
                { backStackEntry.viewModelStore },
                factoryProducer = { backStackEntry.defaultViewModelProviderFactory }
        )
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: BraviTixAdapter

    /** This tab's students (the injector sets [viewModel]). */
    val listViewModel: AltaTixStudentListViewModel
        get() = viewModel

    /**
     * This throws if the fragment has no arguments, if "STATE_TYPE" is missing, or if the string
     * is not a constant name. Values written by newInstance read back correctly as long as
     * toString returns the constant's name.
     */
    val stateType: ExamStateType by lazy {
        ExamStateType.valueOf(requireArguments().getString("STATE_TYPE")!!)
    }

    companion object {
        fun newInstance(stateType: ExamStateType) =
                AltaTixStudentListFragment().apply {
                    arguments = bundleOf("STATE_TYPE" to stateType.toString())
                }
    }

    fun getAltaTixKey() = "TERM_EXAM"

    fun getDefaultKey() = "nTeacherDefault"

    override fun initObservers(owner: LifecycleOwner) {
        // Each emission replaces every item in the adapter at once.
        listViewModel.filteredStudentsLiveData.observe(owner) { adapter.setItems(it) }
        // The loop suspends between elements and ends when the channel closes. Errors are printed
        // and then rethrown, so they still fail the coroutine. These coroutines run in the
        // fragment's scope, not the view's, so they keep going until the fragment itself is
        // destroyed.
        lifecycleScope.launch {
            try {
                for (it in listViewModel.loadChannel) {
                    findNavController().navigate(ActionStudentFragmentToAltaTixReviewedFragment(it))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }

        lifecycleScope.launch {
            try {
                for (it in listViewModel.refreshChannel) {
                    findNavController().navigate(ActionStudentFragmentToAltaTixPendingOrEditReviewFragment(it))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }

        lifecycleScope.launch {
            // If this state type has no entry, nothing is forwarded. Otherwise each student in the
            // entry goes to onStudentReviewed in order.
            store.reviewStates[stateType]?.let {
                try {
                    for (student in it) {
                        listViewModel.onStudentReviewed(student)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw e
                }
            }
        }

        lifecycleScope.launch {
            // This works the same way as the review entries, but each student goes to
            // updateStudent.
            store.concernStates[stateType]?.let {
                try {
                    for (student in it) {
                        listViewModel.updateStudent(student)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw e
                }
            }
        }

        lifecycleScope.launch {
            try {
                for (student in listViewModel.removedChannel) {
                    // For example, with rows [A, B, C] and B removed, the index is 1 and the list
                    // becomes [A, C]. A student hidden by the search gives -1 and is skipped.
                    val index = rowOf(student)
                    if (index == -1) continue
                    adapter.items.removeAt(index)
                    adapter.notifyItemRangeRemoved(index, 1)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
        lifecycleScope.launch {
            try {
                for (item in listViewModel.insertedChannel) {
                    // New students always go on top, so with 3 rows the new one is at position 0
                    // and the others move down to positions 1–3.
                    adapter.items.add(0, item)
                    adapter.notifyItemRangeInserted(0, 1)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
        lifecycleScope.launch {
            try {
                for (student in listViewModel.updatedChannel) {
                    // The student's row is replaced in place and the size stays the same.
                    val index = rowOf(student)
                    if (index == -1) continue
                    adapter.items.removeAt(index)
                    adapter.items.add(index, student)
                    adapter.notifyItemRangeChanged(index, 1)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
    }

    /**
     * [student]'s row in the shown list, which a search may have narrowed (matched on admission
     * number, as BraviTixStudent.DiffUtils matches rows), or -1 when the search hides the student.
     */
    private fun rowOf(student: BraviTixStudent) =
            adapter.items.indexOfFirst { it.admissionNumber == student.admissionNumber }

    override fun setupViews() {
        binding.setViewModel(listViewModel)
        binding.recyclerView.adapter = adapter
        // The search collection uses the view's lifecycle scope, so it is cancelled when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            SearchViewCollector(this@AltaTixStudentListFragment).collect(this)
        }
    }
}
