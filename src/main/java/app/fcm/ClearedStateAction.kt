/*
 * View model that loads nothing, because its load override is empty.
 */
package app.fcm

import app.base.BaseViewModel
import app.data.manager.DataManager
import javax.inject.Inject

class ClearedStateAction @Inject constructor(val dataSource: DataManager): BaseViewModel(dataSource) {
    override fun load() {
    }

}
