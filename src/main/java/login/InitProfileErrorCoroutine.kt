/*
 * Passes a failed profile request's error to the login view model's showError.
 */
package login

class InitProfileErrorCoroutine(
    private val error: Throwable,
    private val viewModel: LoginViewModel
) {
    fun execute() {
        viewModel.showError(error)
    }
}
