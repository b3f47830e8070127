/*
 * Per-frame listener that applies a ValueAnimator's Float value to a target chosen by kind. Kind 0
 * sets a ClearTextDelegate icon's alpha; any other kind sets a DualProgressView's sweepAngle and
 * then redraws it.
 */
package app.ui.animation

import android.animation.ValueAnimator
import com.solralor.base.views.DualProgressView

class AlphaAnimationListener(private val target: Any, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when(kind) {
            0 -> with(target as ClearTextDelegate) {
                iconView.alpha = (animator.animatedValue as Float)!!
            }
            else -> with(target as DualProgressView) {
                sweepAngle = animator.animatedValue as Float
                invalidate()
            }
        }
    }
}
