/*
 * Each call to get builds a new view model from the data manager and the navigation arguments of
 * whichever fragment the fragment provider returns at that moment.
 */
package profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.altatix.student.AltaTixStudentFragmentArgs
import app.altatix.student.AltaTixStudentViewModel
import app.data.manager.DataManager
import dagger.internal.Factory
import javax.inject.Provider

/** Builds the term-exam student screen's view model for the exam in the screen's arguments. */
class ViewModelKeyProvider(
    private val module: Any,
    private val dataManagerProvider: Provider<DataManager>,
    private val fragmentProvider: Provider<out Fragment>,
    private val providerId: Int
) : Factory<ViewModel> {
    /**
     * requireArguments throws IllegalStateException when the fragment has no arguments bundle, so
     * the fragment must be created with its navigation arguments.
     */
    override fun get(): ViewModel = AltaTixStudentViewModel(
        dataManagerProvider.get(),
        AltaTixStudentFragmentArgs.fromBundle(fragmentProvider.get().requireArguments())
    )
}
