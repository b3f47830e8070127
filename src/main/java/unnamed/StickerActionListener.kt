/*
 * Touch handler for a TextLayerView that reacts only to presses; drags and releases do nothing.
 */
package unnamed

import android.view.MotionEvent
import gesture.ElementTouchListener
import layers.TextLayerView

class StickerActionListener(val mode: Int) : ElementTouchListener {

    override fun onElementDragged(stickerView: TextLayerView, event: MotionEvent) {}

    override fun onElementPressed(stickerView: TextLayerView, event: MotionEvent) {
        // Mode 0 clears the selection; any other mode flips the selected sticker horizontally
        when (mode) {
            0 -> {
                stickerView.clearSelection()
            }

            else -> {
                val sticker = stickerView.selectedSticker
                // With no sticker selected, the press has no effect.
                sticker?.apply {
                    mapTouch(stickerView.lastTouchPoint)
                    // Scaling x by -1 about the last touch point mirrors the sticker while that
                    // point stays fixed; as a pre-scale it applies before the sticker's existing
                    // matrix.
                    matrix.preScale(
                        -1f, 1f,
                        stickerView.lastTouchPoint.x, stickerView.lastTouchPoint.y
                    )
                    isFlipped = !isFlipped
                    stickerView.invalidate()
                    stickerView.callback.notifyChanged()
                }
            }
        }
    }

    override fun onElementReleased(stickerView: TextLayerView, event: MotionEvent) {}
}
