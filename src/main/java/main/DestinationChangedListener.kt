package main

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.solralor.nlearn.teacher.ui.MainActivity

/**
 * Shows the bottom navigation bar on the top-level tabs only and hides it on every screen opened
 * from them.
 */
class DestinationChangedListener(
    private val activity: MainActivity,
    private val topLevelDestinationIds: List<Int>,
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        activity.binding.bottomNavigationView.visibility =
            if (destination.id in topLevelDestinationIds) View.VISIBLE else View.GONE
    }
}
