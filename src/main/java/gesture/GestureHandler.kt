/*
 * Handles motion events, scroll offsets and down, stop and reset signals, with a DrawObject given
 * as move listener.
 */
package gesture

import android.view.MotionEvent
import drawing.DrawObject

interface GestureHandler {
    fun onMotion(event: MotionEvent)
    fun onScroll(x: Float, y: Float)
    fun onDown()
    fun setMoveListener(drawObject: DrawObject)
    fun onStop()
    fun onReset()
}
