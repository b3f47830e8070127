/*
 * Creates a new AltaTixViewConcernViewModel on each get() from the DataManager provider and the
 * fragment provider; nothing is cached, so each call reads the fragment's arguments afresh.
 */
package app.di.source

import altatix.AltaTixViewConcernFragmentArgs
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.data.manager.DataManager
import com.solralor.nlearn.teacher.ui.term_exams.students.view_concern.AltaTixViewConcernViewModel
import dagger.internal.Factory
import javax.inject.Provider

/** Builds the view-concern screen's view model for the paper in the screen's arguments. */
class FragmentSourceProvider(
    private val module: Any,
    private val dataManagerProvider: Provider<DataManager>,
    private val fragmentProvider: Provider<out Fragment>,
    private val providerId: Int
) : Factory<ViewModel> {
    /**
     * requireArguments throws if the fragment has no arguments bundle, so this must run after they
     * are set.
     */
    override fun get(): ViewModel = AltaTixViewConcernViewModel(
        dataManagerProvider.get(),
        AltaTixViewConcernFragmentArgs.fromBundle(fragmentProvider.get().requireArguments())
    )
}
