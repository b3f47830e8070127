/*
 * View model for login state whose load step does nothing; it hands the session manager to
 * BaseViewModel.
 */
package login

import app.base.BaseViewModel
import app.session.SessionManager

class LoginStateViewModel(
    sessionManager: SessionManager
) : BaseViewModel(sessionManager) {
    override fun load() { }
}
