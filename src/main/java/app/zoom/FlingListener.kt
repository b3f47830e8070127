/*
 * Turns a fling gesture on a ZoomImageView into two independent FlingAnimations, one for each
 * axis. Both start from the point where the finger lifted, at the gesture's own velocities. They
 * are stored on the view, so the next fling can cancel them.
 */
package app.zoom

import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.dynamicanimation.animation.FlingAnimation
import androidx.dynamicanimation.animation.FloatValueHolder as FlingStart
import com.solralor.imageeditor.zoom.ZoomImageView
import kotlin.jvm.internal.Ref

class FlingListener(val zoomView: ZoomImageView) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        // Cancelling first keeps an earlier fling that is still running from driving the view
        // alongside the new one.
        zoomView.xFlingAnimation?.cancel()
        zoomView.yFlingAnimation?.cancel()

        // One holder with the lift-off point is handed to both update listeners, so they share the
        // same PointF.
        val p = Ref.ObjectRef<PointF>().apply {
            element = PointF(e2.x, e2.y)
        }

        zoomView.mode = 1

        zoomView.xFlingAnimation = FlingAnimation(
            FlingStart(p.element.x)
        ).apply {
            setStartVelocity(velocityX)
            addUpdateListener(XUpdateListener(p, zoomView))
            addEndListener(XEndListener(zoomView))
        }

        zoomView.yFlingAnimation = FlingAnimation(
            FlingStart(p.element.y)
        ).apply {
            setStartVelocity(velocityY)
            addUpdateListener(YUpdateListener(p, zoomView))
            addEndListener(YEndListener(zoomView))
        }
        // The x and y animations run independently and may end at different times, each calling
        // its own end listener.
        zoomView.xFlingAnimation?.start()
        zoomView.yFlingAnimation?.start()
        // Returning true reports the fling as consumed.
        return true
    }
}
