/*
 * A Dagger factory that builds a new AltaTixReviewedViewModel on each get, passing the data
 * manager and the paper read from the fragment's navigation arguments.
 */
package altatix

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.altatix.nav.AltaTixReviewedFragmentArgs
import app.altatix.nav.AltaTixReviewedViewModel
import app.data.manager.DataManager
import dagger.internal.Factory
import javax.inject.Provider

/** Builds the reviewed-paper screen's view model for the paper in the screen's arguments. */
class ViewModelKeyProvider(
    private val module: Any,
    private val dataManagerProvider: Provider<DataManager>,
    private val fragmentProvider: Provider<out Fragment>,
    private val providerId: Int
) : Factory<ViewModel> {
    /**
     * requireArguments throws if the fragment has no arguments bundle, so get must run after the
     * fragment's arguments are set.
     */
    override fun get(): ViewModel = AltaTixReviewedViewModel(
        dataManagerProvider.get(),
        AltaTixReviewedFragmentArgs.fromBundle(fragmentProvider.get().requireArguments())
    )
}
