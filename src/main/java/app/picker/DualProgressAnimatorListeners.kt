package app.picker

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import com.solralor.base.views.DualProgressView

/**
 * Once the front of the arc has grown, its animator lets go of its listeners and stops.
 */
class AnimatorRestartListener(private val animator: ValueAnimator) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        animator.removeAllListeners()
        animator.cancel()
    }
}

/**
 * Once the first half turn is done, its animator lets go of its listeners and stops.
 */
class AnimatorSetRestartListener(private val animator: ValueAnimator) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        animator.removeAllListeners()
        animator.cancel()
    }
}

/**
 * Once the back of the arc has caught up, its animator stops and lets go of its listeners.
 */
class AnimatorEndListener(private val animator: ValueAnimator) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        animator.cancel()
        animator.removeAllListeners()
    }
}

/**
 * Once the second half turn is done, its animator lets go of its listeners and stops.
 */
class AnimatorLoopListener(private val animator: ValueAnimator) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        animator.removeAllListeners()
        animator.cancel()
    }
}

/**
 * Pulls the back of the arc round: the start angle follows the animated value and the sweep
 * shrinks by as much. Past [RESTART_ANGLE] the whole animation starts over, so it never ends.
 */
class RotationUpdateListener(
    private val view: DualProgressView,
    private val maxSweepAngle: Float,
    private val offset: Float
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.startAngle = animation.animatedValue as Float
        view.sweepAngle = maxSweepAngle - view.startAngle + offset
        view.invalidate()
        if (view.startAngle > RESTART_ANGLE) {
            view.startAnimation()
        }
    }

    companion object {
        const val RESTART_ANGLE = 620
    }
}

/**
 * Turns both arcs on through the second half turn of a step.
 */
class SweepUpdateListener(private val view: DualProgressView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.offsetAngle = animation.animatedValue as Float
    }
}
