/*
 * A BaseViewModel whose load does nothing, for screens with no data.
 */
package app.vm

import app.base.BaseViewModel
import app.session.SessionManager

class DefaultViewModel(dataManager: SessionManager) : BaseViewModel(dataManager) {

    override fun load() {

    }
}
