/*
 * Receives a text layer's press, drag and release touches, each with its raw motion event.
 */
package gesture

import android.view.MotionEvent
import layers.TextLayerView

interface ElementTouchListener {
    fun onElementPressed(layer: TextLayerView, event: MotionEvent)
    fun onElementDragged(layer: TextLayerView, event: MotionEvent)
    fun onElementReleased(layer: TextLayerView, event: MotionEvent)
}
