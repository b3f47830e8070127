package filter

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * The toolbar's back arrow: a screen of the navigation graph goes up (kind 4 the students list,
 * kind 5 the PDF viewer), an activity (kind 6) closes.
 */
class NavigationClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (target) {
            is Fragment -> target.findNavController().navigateUp()
            is Activity -> target.finish()
        }
    }
}
