package progress

import android.app.Activity
import android.app.Dialog

/**
 * The activity a progress dialog is shown on, and the dialog once it is built.
 */
class ProgressHolder(val activity: Activity) {
    var dialog: Dialog? = null
}
