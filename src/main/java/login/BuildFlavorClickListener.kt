package login

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.solralor.nlearn.teacher.ui.login.LoginFragment
import kotlinx.coroutines.launch

/**
 * Handles a choice in the build-flavor dialog: a flavor other than the current one is stored and
 * the flavor change runs; the dialog closes either way.
 */
class BuildFlavorClickListener(
    private val defaultIndex: Int,
    private val fragment: LoginFragment,
    private val choices: Array<String>
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        if (which != defaultIndex) {
            fragment.lifecycleScope.launch {
                BuildFlavorDialogCoroutine(fragment, choices, which).execute()
            }
        }
        dialog.dismiss()
    }
}
