package login

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block the login form launches on submit: signs in with the typed user id and password.
 */
class LoginUserCoroutine(
    private val viewModel: LoginViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loginUser(viewModel.usernameState.value, viewModel.passwordState.value)
    }
}
