/*
 * Suspend callback that runs the view model's flag-status update.
 */
package app.pelvavik

class UpdateFlagStatusReference(val viewModel: PelvaVikViewModel): suspend () -> Unit{
    override suspend fun invoke() {
        viewModel.updateFlagStatus()
    }
}
