/*
 * Receives touch events and a cancel signal, with a DrawObject given as move listener.
 */
package gesture

import android.view.MotionEvent
import drawing.DrawObject

interface TouchListener {
    fun onTouch(event: MotionEvent)
    fun setMoveListener(drawObject: DrawObject)
    fun onCancel()
}
