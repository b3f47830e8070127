/*
 * Dialog button handler that runs the confirm action first and then dismisses the dialog.
 */
package app.pelvavik

import android.app.Dialog

class ConfirmDismissListener(
    private val onConfirm: () -> Unit
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        onConfirm()
        dialog.dismiss()
    }
}
