/*
 * Holds a text size of 14 scaled by the system display density.
 */
package app.ui.metrics

import android.content.res.Resources

class Dimens {
    companion object {
        val textSize: Float = Resources.getSystem().displayMetrics.density * 14f
    }
}
