package app.zoom

import android.annotation.SuppressLint
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import com.solralor.imageeditor.zoom.ZoomImageView

/**
 * Feeds the zoom view's pinch and fling detectors and drags the image with one finger.
 */
class TouchListener(private val zoomView: ZoomImageView) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        zoomView.scaleDetector.onTouchEvent(event)
        zoomView.gestureDetector.onTouchEvent(event)
        val current = PointF(event.x, event.y)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                zoomView.xFlingAnimation?.cancel()
                zoomView.yFlingAnimation?.cancel()
                zoomView.lastPoint.set(current)
                zoomView.startPoint.set(current)
                zoomView.mode = MODE_DRAG
            }
            MotionEvent.ACTION_MOVE -> if (zoomView.mode == MODE_DRAG && event.pointerCount == 1) {
                zoomView.translateByDrag(zoomView.lastPoint, current)
                zoomView.lastPoint.set(current)
            }
            MotionEvent.ACTION_POINTER_UP -> zoomView.mode = ZoomImageView.MODE_NONE
            MotionEvent.ACTION_UP -> zoomView.mode = ZoomImageView.MODE_NONE
        }
        zoomView.imageMatrix = zoomView.updateMatrix
        zoomView.invalidate()
        return true
    }

    companion object {
        const val MODE_DRAG = 1
    }
}
