/*
 * Per-frame listener chosen by kind. Kind 0 scales a ClearTextDelegate icon by the animated Float,
 * equally in x and y. Any other kind writes the value to a DualProgressView's offsetAngle without
 * calling invalidate.
 */
package app.ui.animation

import android.animation.ValueAnimator
import com.solralor.base.views.DualProgressView

class ScaleAnimationListener(private val target: Any, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when(kind) {
            0 -> with(target as ClearTextDelegate) {
                val sx = animator.animatedValue as Float
                iconView.scaleX = sx!!
                iconView.scaleY = sx!!
            }
            else -> with(target as DualProgressView) {
                offsetAngle = animator.animatedValue as Float
            }
        }
    }
}
