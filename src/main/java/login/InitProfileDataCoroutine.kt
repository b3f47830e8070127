/*
 * Handles a profile loaded after login by saving it, then, if the flag passed in is true,
 * signalling navigation home and turning on remember-me, otherwise signalling a profile error.
 */
package login

import app.media.CoroutineUtils
import com.solralor.nlearn.teacher.models.ProfileData

class InitProfileDataCoroutine(
    private val viewModel: LoginViewModel,
    private val loggedIn: Boolean
) {
    suspend fun execute(profileData: ProfileData) {
        viewModel.repository.saveProfile(profileData)
        if (loggedIn) {
            CoroutineUtils.catchResult(viewModel.navigateToHome, Unit)
            viewModel.repository.setRememberMe(true)
        } else {
            CoroutineUtils.catchResult(viewModel.profileError, Unit)
        }
    }
}
