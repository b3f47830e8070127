/*
 * Builds a ViewModel for the requested class by running each ViewModelInitializer whose
 * viewModelClass matches and passing it the creation extras; with no match it throws
 * IllegalArgumentException.
 */
package app.viewmodel.init

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: T? = null
        // every matching initializer is run, the last one registered for the class wins
        for (initializer in initializers) {
            // Matching uses exact class equality, so a request for a subclass or superclass of a
            // registered class finds no initializer.
            if (initializer.viewModelClass == modelClass) {
                viewModel = initializer.initializer.invoke(extras) as? T
            }
        }
        return viewModel
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
