package profile

import android.content.DialogInterface

/** Dialog buttons that only close the dialog (the dialog closes itself on a button press). */
object DialogNoOpListeners {
    @JvmField
    val NO_OP = DialogInterface.OnClickListener { _, _ -> }
}
