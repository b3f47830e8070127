/*
 * Keeps the viewer's arguments; its load and refresh hooks do nothing.
 */
package app.pdf

import app.base.BaseViewModel
import app.data.manager.DataManager

class PdfViewerViewModel(val host: DataManager, val args: PdfViewerFragmentArgs) : BaseViewModel(host) {

    override fun load() {
    }

    override fun refreshAPIData() {

    }
}
