package app.zoom

import android.graphics.PointF
import androidx.dynamicanimation.animation.DynamicAnimation
import com.solralor.imageeditor.zoom.ZoomImageView
import kotlin.jvm.internal.Ref

/**
 * Moves the image sideways by how far the fling's x value has gone since the last frame.
 */
class XUpdateListener(
    private val point: Ref.ObjectRef<PointF>,
    private val zoomView: ZoomImageView
) : DynamicAnimation.OnAnimationUpdateListener {
    override fun onAnimationUpdate(animation: DynamicAnimation<*>?, value: Float, velocity: Float) {
        val from = PointF(point.element.x, point.element.y)
        point.element.x = value
        zoomView.translateByDrag(from, point.element)
    }
}

/**
 * Moves the image up or down by how far the fling's y value has gone since the last frame.
 */
class YUpdateListener(
    private val point: Ref.ObjectRef<PointF>,
    private val zoomView: ZoomImageView
) : DynamicAnimation.OnAnimationUpdateListener {
    override fun onAnimationUpdate(animation: DynamicAnimation<*>?, value: Float, velocity: Float) {
        val from = PointF(point.element.x, point.element.y)
        point.element.y = value
        zoomView.translateByDrag(from, point.element)
    }
}

/**
 * The x fling is over: the image is kept in bounds and the animation let go.
 */
class XEndListener(private val zoomView: ZoomImageView) : DynamicAnimation.OnAnimationEndListener {
    override fun onAnimationEnd(animation: DynamicAnimation<*>?, canceled: Boolean, value: Float, velocity: Float) {
        zoomView.keepInBounds()
        zoomView.imageMatrix = zoomView.updateMatrix
        zoomView.xFlingAnimation = null
    }
}

/**
 * The y fling is over: the image is kept in bounds and the animation let go.
 */
class YEndListener(private val zoomView: ZoomImageView) : DynamicAnimation.OnAnimationEndListener {
    override fun onAnimationEnd(animation: DynamicAnimation<*>?, canceled: Boolean, value: Float, velocity: Float) {
        zoomView.keepInBounds()
        zoomView.imageMatrix = zoomView.updateMatrix
        zoomView.yFlingAnimation = null
    }
}
