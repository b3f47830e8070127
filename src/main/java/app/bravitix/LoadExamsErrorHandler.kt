/*
 * Passes a failed exam load's message to the view model's showMessage.
 */
package app.bravitix

class LoadExamsErrorHandler(private val viewModel: BraviTixViewModel) {
    suspend operator fun invoke(error: Throwable) {
        this.viewModel.showMessage(error.message)
    }
}
