/*
 * View model whose load step is empty, so loading does nothing.
 */
package app.doubts.nav

import app.base.BaseViewModel
import app.data.manager.DataManager

class DoubtsBaseTask constructor(dataManager: DataManager) : BaseViewModel(dataManager) {
  override fun load() {
  }
}
