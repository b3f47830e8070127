package filter

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * A toolbar/back button's click: a dialog is dismissed, a fragment goes up its navigation graph,
 * an activity goes back. [kind] tells the screens apart where they are made.
 */
class NavigationClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (target) {
            is Dialog -> target.dismiss()
            is Fragment -> target.findNavController().navigateUp()
            is Activity -> target.onBackPressed()
        }
    }
}
