package resetpassword

import app.base.BaseViewModel
import app.data.manager.DataManager
import com.solralor.base.api_wrapper.extractBody
import com.solralor.base.api_wrapper.getErrorMessage
import com.solralor.nlearn.teacher.models.ChangePasswordRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel

/**
 * The change-password form: the two typed passwords (two-way bound), an error channel for each
 * field, and [resetSuccess] once the server has taken the new password.
 */
class ResetPasswordViewModel(private val repository: DataManager) : BaseViewModel(repository) {

    @JvmField
    var newPassword: String? = null

    @JvmField
    var confirmPassword: String? = null

    @JvmField
    val newPasswordError = Channel<String>(Channel.CONFLATED)

    @JvmField
    val confirmPasswordError = Channel<String>(Channel.CONFLATED)

    val resetSuccess = Channel<Unit>(Channel.CONFLATED)

    /**
     * Posts the new password (the form has already checked it). On success the session counts as
     * signed in, since the profile is now updated; a failure is shown as a message.
     */
    suspend fun submit() {
        showLoading()
        try {
            repository.changePassword(ChangePasswordRequest(newPassword.orEmpty())).extractBody()
            repository.setRememberMe(true)
            resetSuccess.trySend(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            showMessage(getErrorMessage(e))
        } finally {
            hideLoading()
        }
    }

    override fun load() {}
}
