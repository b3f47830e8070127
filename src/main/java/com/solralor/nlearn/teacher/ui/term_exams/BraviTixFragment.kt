/*
 * Shows a searchable list of term exams and opens the student screen for whichever exam is picked.
 * The view model's filteredExamList is pushed into the injected adapter, each value read from
 * viewModel.examClicks becomes a navigation action, and a SearchViewCollector is started in the
 * fragment's lifecycle. The adapter field is read by both initObservers and setupViews.
 */
package com.solralor.nlearn.teacher.ui.term_exams

import adapters.TermExamsAdapter
import app.media.CoroutineUtils
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.solralor.nlearn.teacher.R
import app.databinding.StudentListBinding2
import javax.inject.Inject
import app.bravitix.SearchViewCollector
import app.bravitix.BraviTixToStudentAction
import app.bravitix.BraviTixViewModel

class BraviTixFragment : BaseFragment<BraviTixViewModel, StudentListBinding2>() {

    companion object {
        const val DEFAULT_INDEX =0
    }

    /**
     * Injected before use: initObservers and setupViews both read it, and reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var adapter: TermExamsAdapter

    override fun initObservers(owner: LifecycleOwner) {
        viewModel.filteredExamList.observe(owner) {
            adapter.submitList(it)
        }

        // Open the student list for every term exam the view model emits
        CoroutineUtils.launchInLifecycle(this) {
            try {
                for (altaTix in viewModel.examClicks) {
                    findNavController().navigate(BraviTixToStudentAction(altaTix))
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
        // The collector gets both the launched scope and the fragment.
        CoroutineUtils.launchInLifecycle(this) { SearchViewCollector(this, this@BraviTixFragment).collect() }
    }

    override val layoutId = R.layout.fragment_term_exams

    override val screenName = "BraviTixFragment"

    val moduleName = "TERM_EXAM"

    val categoryName = "nTeacherDefault"

}
