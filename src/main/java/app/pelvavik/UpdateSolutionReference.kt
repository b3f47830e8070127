/*
 * Suspend callback that runs the view model's solution upload and save.
 */
package app.pelvavik

class UpdateSolutionReference(val viewModel: PelvaVikViewModel): suspend () -> Unit{
    override suspend fun invoke() {
        viewModel.updateSolution()
    }
}
