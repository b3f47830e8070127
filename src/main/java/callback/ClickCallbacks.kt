package callback

import android.view.View

/**
 * A click listener a binding creates once per clickable view: a click on the view calls the
 * binding back with the [sourceId] it was created with, so one method serves all its views.
 */
class ClickCallbacks(private val listener: ClickCallback, private val sourceId: Int) : View.OnClickListener {

    interface ClickCallback {
        fun onClick(sourceId: Int)
    }

    override fun onClick(view: View) {
        listener.onClick(sourceId)
    }
}
