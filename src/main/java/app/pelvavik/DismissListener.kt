/*
 * Stateless dialog button handler, shared as a single object, that only dismisses the dialog.
 */
package app.pelvavik

import android.app.Dialog

object DismissListener : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }
}
