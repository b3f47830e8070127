/*
 * Passes the data manager to its base class; its load step does nothing.
 */
package app.preview

import app.base.BaseViewModel
import app.data.manager.DataManager

class ImagePreviewController(controller: DataManager):
    BaseViewModel(controller){

    override fun load() {

    }
}
