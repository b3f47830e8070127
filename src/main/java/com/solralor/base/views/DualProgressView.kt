/*
 * Draws two concentric arcs, the inner one turned 180 degrees from the outer, and animates them as
 * a spinner. Thickness, inner padding, colours and duration come from XML attributes with resource
 * defaults. onMeasure and onSizeChanged keep size and the two rects current, and onDraw reads
 * startAngle, offsetAngle and sweepAngle each frame. startAnimation builds a chain of animator
 * sets whose listeners receive this view. Attaching or becoming visible starts the animation;
 * detaching, hiding or going gone stops it.
 */
package com.solralor.base.views

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import app.picker.AnimatorEndListener
import app.picker.AnimatorLoopListener
import app.picker.AnimatorRestartListener
import app.picker.AnimatorSetRestartListener
import app.picker.RotationUpdateListener
import app.picker.SweepUpdateListener
import app.ui.animation.AlphaAnimationListener
import app.ui.animation.ScaleAnimationListener
import com.solralor.nlearn.teacher.R

class DualProgressView(context: Context, attrs: AttributeSet) :
    View(context, attrs) {
    private val outerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var innerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val outerRect = RectF()
    private val innerRect = RectF()

    /**
     * Used both as the paint stroke width and as the inset of each rect from the padding, so the
     * stroke fits inside the view.
     */
    private var strokeWidth: Float = 0f
    /**
     * Extra inset of the inner arc's rect beyond the outer one's; read in updateRects.
     */
    internal var innerPadding: Float = 0f

    private var outerColor: Int = 0
    private var innerColor: Int = 0

    private var animDuration: Int = 0
    /**
     * Number of chained grow-then-shrink cycles built in startAnimation. It is read from a
     * resource, not from the XML attributes. With 0 the loop builds no sets.
     */
    private var animStep: Int = 0

    private var size: Int = 0

    /**
     * startAngle, sweepAngle and offsetAngle are read in onDraw. They are internal, so code
     * elsewhere in the module can set them between frames.
     */
    internal var startAngle: Float = 0f
    internal var sweepAngle: Float = 0f
    internal var offsetAngle: Float = 0f

    private var animatorSet: AnimatorSet? = null

    init {
        val typedArray = context
            .obtainStyledAttributes(attrs,
                R.styleable.dotsProgressViewAttrs, 0, 0)

        strokeWidth = typedArray.getDimensionPixelSize(
            R.styleable.dotsProgressViewAttrs_thickness,
            resources.getDimensionPixelSize(R.dimen.default_thickness)
        ).toFloat()

        innerPadding = typedArray.getDimensionPixelSize(
            R.styleable.dotsProgressViewAttrs_innerPadding,
            resources.getDimensionPixelSize(R.dimen.default_inner_padding)
        ).toFloat()

        outerColor = typedArray.getColor(
            R.styleable.dotsProgressViewAttrs_outerColor,
            ContextCompat.getColor(context, R.color.progress_outer_color)
        )

        innerColor = typedArray.getColor(
            R.styleable.dotsProgressViewAttrs_innerColor,
            ContextCompat.getColor(context, R.color.progress_inner_color)
        )

        animDuration = typedArray.getInteger(
            R.styleable.dotsProgressViewAttrs_animDuration,
            resources.getInteger(R.integer.default_anim_duration)
        )

        animStep = resources.getInteger(R.integer.default_anim_step)

        startAngle = resources.getInteger(R.integer.default_start_angle).toFloat()

        // Recycled only after every attribute has been read, since a TypedArray must not be read
        // after recycle.
        typedArray.recycle()

        with(outerPaint) {
            color = outerColor
            style = Paint.Style.STROKE
            // Qualified with the view, because inside with(outerPaint) a bare strokeWidth would be
            // the Paint's own property.
            strokeWidth = this@DualProgressView.strokeWidth
            strokeCap = Paint.Cap.BUTT
        }

        with(innerPaint) {
            color = innerColor
            style = Paint.Style.STROKE
            strokeWidth = this@DualProgressView.strokeWidth
            strokeCap = Paint.Cap.BUTT
        }
    }

    fun startAnimation() {
        // Reset on each start, so a restart begins from the resource angle rather than from where
        // the last run left it.
        startAngle = resources.getInteger(R.integer.default_start_angle).toFloat()

        // The previous set is cancelled only if it is running; the new set then replaces the
        // reference.
        animatorSet?.run {
            if (isRunning) {
                cancel()
            }
        }

        // sweepAngle starts at INITIAL_ANGLE (15 degrees), so the arcs are visible before the
        // first update.
        sweepAngle = INITIAL_ANGLE
        animatorSet = AnimatorSet()

        var prevSet: AnimatorSet? = null

        // One grow-then-shrink cycle per step, each chained after the previous one
        for (i in 0 until animStep) {
            // With animStep 4, maxSweepAngle = 3*360/4 + 15 = 285 and offset = 270*i - 90, so for
            // i = 2 sweepOut runs from 450 to 720.
            val maxSweepAngle = (animStep - 1) * 360f / animStep + INITIAL_ANGLE
            val offset = (maxSweepAngle - INITIAL_ANGLE) * i + INITIAL_ZERO

            // The scale pair covers 720/animStep degrees per cycle, split at the half. With
            // animStep 4, cycle 1 runs from 180 to 270 and then from 270 to 360.
            val offsetMultiplier = 360f * 2 * i
            val startOffset = offsetMultiplier / animStep
            val endOffset = (0.5f + i) * 720f / animStep

            val sweepIn = ValueAnimator.ofFloat(INITIAL_ANGLE, maxSweepAngle)
            // The Int quotient animDuration / animStep is divided by a Long, giving the Long that
            // duration needs. For example, 2000 ms over 4 steps gives 250 ms per half, so each
            // cycle takes animDuration / animStep.
            sweepIn.duration = animDuration / animStep / 2.toLong()
            sweepIn.interpolator = DecelerateInterpolator(1f)
            sweepIn.addUpdateListener(AlphaAnimationListener(this, 1))
            sweepIn.addListener(AnimatorRestartListener(sweepIn))

            val toScale = ValueAnimator.ofFloat(startOffset, endOffset)
            toScale.duration = animDuration / animStep / 2.toLong()
            toScale.interpolator = LinearInterpolator()
            toScale.addUpdateListener(ScaleAnimationListener(this, 1))
            toScale.addListener(AnimatorSetRestartListener(toScale))

            val sweepOut = ValueAnimator.ofFloat(offset, offset + maxSweepAngle - INITIAL_ANGLE)
            sweepOut.duration = animDuration / animStep / 2.toLong()
            sweepOut.interpolator = DecelerateInterpolator(1f)
            sweepOut.addUpdateListener(RotationUpdateListener(this, maxSweepAngle, offset))
            sweepOut.addListener(AnimatorEndListener(sweepOut))

            val fromScale = ValueAnimator.ofFloat(endOffset, (i + 1) * 720f / animStep)
            fromScale.duration = animDuration / animStep / 2.toLong()
            fromScale.interpolator = LinearInterpolator()
            fromScale.addUpdateListener(SweepUpdateListener(this))
            fromScale.addListener(AnimatorLoopListener(fromScale))

            val set = AnimatorSet()
            // sweepIn and toScale start together; sweepOut and fromScale start together once
            // toScale has ended.
            set.play(sweepIn).with(toScale)
            set.play(sweepOut).with(fromScale).after(toScale)
            // Each cycle's set plays after the previous cycle's set, so the cycles run one after
            // another rather than all at once.
            animatorSet?.play(set)?.also { builder ->
                prevSet?.also {
                    builder.after(it)
                }
            }
            prevSet = set
        }

        animatorSet?.start()
    }

    fun stopAnimation() {
        // Listeners are removed and the reference is dropped, so a later startAnimation builds a
        // fresh set.
        animatorSet?.run {
            cancel()
            removeAllListeners()
            animatorSet = null
        }
    }

    internal fun updateRects() {
        // Only left and top padding are used, and each is applied to both of its sides. With size
        // 200, paddingLeft 10, stroke 4 and innerPadding 8, the outer rect spans 14 to 186
        // horizontally and the inner rect spans 22 to 178.
        val halfLeftPadding = paddingLeft.toFloat()
        val halfTopPadding = paddingTop.toFloat()

        // The indexed assignment calls RectF.set(left, top, right, bottom), with the value after =
        // as bottom.
        outerRect[
                halfLeftPadding + strokeWidth,
                halfTopPadding + strokeWidth,
                size - halfLeftPadding - strokeWidth
        ] = size - halfTopPadding - strokeWidth

        innerRect[
                halfLeftPadding + strokeWidth + innerPadding,
                halfTopPadding + strokeWidth + innerPadding,
                size - halfLeftPadding - strokeWidth - innerPadding
        ] = size - halfTopPadding - strokeWidth - innerPadding
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Both arcs share sweepAngle. The inner arc starts 180 degrees further on, so the two arcs
        // are always drawn opposite each other.
        canvas.drawArc(outerRect, startAngle + offsetAngle, sweepAngle, false, outerPaint)
        canvas.drawArc(innerRect, startAngle + offsetAngle + 180.toFloat(), sweepAngle, false, innerPaint)
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val halfBothSidePadding = paddingLeft + paddingRight
        val halfBothUpDownPadding = paddingTop + paddingBottom

        // The view is squared to its smaller content side. For example, 300x200 with 10 px padding
        // all round gives a content side of 180 and a measured size of 200x200.
        size = (measuredWidth - halfBothSidePadding)
            .coerceAtMost(measuredHeight - halfBothUpDownPadding)

        setMeasuredDimension(
            size + halfBothSidePadding,
            size + halfBothUpDownPadding
        )

        // Recomputed from the final measured size with padding included, so updateRects works from
        // the whole side and insets the padding itself.
        size = measuredWidth.coerceAtMost(measuredHeight)

        updateRects()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Taking the smaller side keeps the arcs circular in a non-square view.
        size = if (w < h) w else h

        updateRects()
    }

    override fun setVisibility(newVisibility: Int) {
        val oldVisibility = visibility
        super.setVisibility(newVisibility)

        // Only a real change acts, so setting the same visibility twice does not restart the
        // animation.
        if (newVisibility != oldVisibility) {
            when (newVisibility) {
                View.VISIBLE -> startAnimation()
                View.GONE,
                View.INVISIBLE -> stopAnimation()
            }
        }
    }

    companion object {
        private const val INITIAL_ANGLE = 15f
        private const val INITIAL_ZERO = -90
    }
}
