/*
 * Shows the students of one term exam in a pager with a chip group and a page-change callback. It
 * also connects results returned by other screens to the shared ExamStateStore. Three
 * fragment-result listeners take a returned BraviTixStudent and pass it into that store, which is
 * scoped to the main navigation graph. A coroutine loop reads viewModel.results and opens the PDF
 * viewer for each item. The listeners added in setupViews are removed in onDestroyView under the
 * same three keys, so both lists of keys must stay in step.
 */
package com.solralor.nlearn.teacher.ui.term_exams.students

import app.media.CoroutineUtils
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.base.BaseFragment
import app.media.CoroutineUtils as ChannelUtils
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.BraviTixStudent
import app.databinding.ConcernListBindingBase
import app.exam.ExamPagerAdapter
import fragmentresults.SimpleMediaStore
import javax.inject.Inject
import javax.inject.Provider
import app.bravitix.ExamStateStore
import app.altatix.student.ActionStudentFragmentToPdfViewerFragment3
import app.altatix.student.AltaTixPageChangeCallback
import app.altatix.student.AltaTixStudentFragmentArgs
import app.altatix.student.AltaTixStudentViewModel

class AltaTixStudentFragment : BaseFragment<AltaTixStudentViewModel, ConcernListBindingBase>() {

    /**
     * A Provider is injected, and get() is called each time setupViews builds the view.
     */
    @Inject lateinit var adapterProvider: Provider<ExamPagerAdapter>

    private val navArgs: AltaTixStudentFragmentArgs by navArgs()
    /**
     * Scoped to main_nav_graph, so this store is shared with other destinations in that graph and
     * outlives this fragment's view.
     */
    private val sharedViewModel: ExamStateStore by navGraphViewModels(R.id.main_nav_graph)

    /**
     * These keys must match the ones registered in setupViews, or a listener stays attached after
     * the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        SimpleMediaStore.clearResultListener(this, "REQUEST_KEY")
        SimpleMediaStore.clearResultListener(this, "REQUEST_KEY_CONCERN_REJECTED")
        SimpleMediaStore.clearResultListener(this, "REQUEST_KEY_CONCERN_ACCEPTED")
    }

    override fun setupViews() {
        binding.setViewModel(this.viewModel)
        binding.pager.adapter = adapterProvider.get()
        // ViewPager2 keeps up to three pages on each side of the visible one built and attached.
        binding.pager.offscreenPageLimit = 3
        binding.chipGroup.setOnCheckedChangeListener(ChipGroupListener(this))
        binding.pager.registerOnPageChangeCallback(AltaTixPageChangeCallback(this))
        SimpleMediaStore.setResultListener<BraviTixStudent?>(this, "REQUEST_KEY") { student ->
            val store = sharedViewModel
            // Push the updated student to the channel of every exam state
            student?.let {
                // A student under REQUEST_KEY is emitted into every channel of reviewStates. The
                // two concern keys below go through emitStudent instead. A null result does
                // nothing.
                for ((_, channel) in store.reviewStates) ChannelUtils.emit(channel, it)
            }
        }

        SimpleMediaStore.setResultListener<BraviTixStudent?>(this, "REQUEST_KEY_CONCERN_REJECTED") { student ->
            student?.let { sharedViewModel.emitStudent(it) }
        }
        SimpleMediaStore.setResultListener<BraviTixStudent?>(this, "REQUEST_KEY_CONCERN_ACCEPTED") { student ->
            student?.let { sharedViewModel.emitStudent(it) }
        }

        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // The loop never breaks by itself and ends only when the lifecycle coroutine is cancelled.
        // A null from receive is skipped with continue, and the wait goes on for the next result.
        CoroutineUtils.launchInLifecycle(this) { while (true) {
            // The destructured values are (file, page count, pdf name), passed on as the action's
            // (page count, title, file); each downloaded question paper opens the viewer.
            val (url,title,marks) = viewModel.results.receive() ?: continue
            findNavController().navigate(
               ActionStudentFragmentToPdfViewerFragment3(title, marks, url)
            )
        } }
    }

    override fun initObservers(owner: LifecycleOwner) {}

    override val layoutId = R.layout.fragment_term_exam_student

    override val screenName = "AltaTixStudentFragment"

    val moduleName = "TERM_EXAM"

    val categoryName = "nTeacherDefault"

    companion object {
        const val DEFAULT_POSITION = 0
        const val screenKey = "AltaTixStudentFragment"
    }

}
