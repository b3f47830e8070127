package resetpassword

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block the change-password form launches once both passwords pass its checks.
 */
class ResetPasswordSubmitAction(
    private val viewModel: ResetPasswordViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.submit()
    }
}
