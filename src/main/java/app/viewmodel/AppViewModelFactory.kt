/*
 * ViewModel factory that creates instances from providers looked up by exact class, a map usually
 * filled by dependency injection.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class AppViewModelFactory(
    private val providers: Map<Class<out ViewModel>, Provider<ViewModel>>,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = try {
            providers[modelClass] as Provider<T>
        } catch (ex: ClassCastException) {
            throw IllegalStateException("Wrong provider type registered for ViewModel type $modelClass")
        }
        // A provider that yields null is rejected with IllegalArgumentException instead of handing
        // null back to ViewModelProvider.
        return viewModel.get() ?: throw IllegalArgumentException("Provider for $modelClass returned null")
    }

}
