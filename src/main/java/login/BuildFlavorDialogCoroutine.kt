/*
 * Removes the chosen entry from the login fragment's repository, then reports a build flavor
 * change; an index outside the choices array throws before anything is removed.
 */
package login

import com.solralor.nlearn.teacher.ui.login.LoginFragment

class BuildFlavorDialogCoroutine(
    private val fragment: LoginFragment,
    private val choices: Array<String>,
    private val choiceIndex: Int
) {
    suspend fun execute() {
        fragment.viewModel.repository.remove(choices[choiceIndex])
        fragment.viewModel.repository.onBuildFlavorChanged()
    }
}
