/*
 * Shows the view, or hides it as GONE so it takes no layout space.
 */
package app.image

import android.view.View

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
