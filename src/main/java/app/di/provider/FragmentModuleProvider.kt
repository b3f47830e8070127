package app.di.provider

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.altatix.student.AltaTixStudentFragmentArgs
import app.altatix.studentlist.AltaTixStudentListViewModel
import app.data.manager.DataManager
import com.solralor.nlearn.teacher.models.ExamStateType
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Builds a student tab's view model: the exam comes from the student screen that holds the tab,
 * the tab's state from the tab's "STATE_TYPE" argument.
 */
class FragmentModuleProvider(
    private val module: Any,
    private val dataManagerProvider: Provider<DataManager>,
    private val fragmentProvider: Provider<out Fragment>,
    private val providerId: Int
) : Factory<ViewModel> {
    override fun get(): ViewModel {
        val tab = fragmentProvider.get()
        val exam = AltaTixStudentFragmentArgs.fromBundle(tab.requireParentFragment().requireArguments()).altaTix
        return AltaTixStudentListViewModel(
            dataManagerProvider.get(),
            exam,
            ExamStateType.valueOf(tab.requireArguments().getString("STATE_TYPE")!!)
        )
    }
}
