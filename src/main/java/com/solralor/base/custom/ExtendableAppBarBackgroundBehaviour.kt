/*
 * Coordinator behaviour that resizes its child as an AppBarLayout scrolls, adding a band that
 * shrinks with collapse to the app bar's bottom edge.
 */
package com.solralor.base.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class ExtendableAppBarBackgroundBehaviour : CoordinatorLayout.Behavior<View> {
    /**
     * In pixels; replaced by layout_height when inflated from XML, where match_parent or
     * wrap_content come through as negative constants.
     */
    var baseHeight = 80

    constructor() : super()
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val styledAttributes = context?.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.layout_height))
        baseHeight = styledAttributes?.getLayoutDimension(0, 80) ?: 80
        styledAttributes?.recycle()
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        if (dependency !is AppBarLayout) {
            return false
        }

        // Requires the app bar to use AppBarLayout.Behavior, or the cast throws.
        val offset = ((dependency.layoutParams as CoordinatorLayout.LayoutParams)
            .behavior as AppBarLayout.Behavior).topAndBottomOffset

        val availableScroll = dependency.totalScrollRange
        val availableScrollHeight = availableScroll - abs(offset)
        // Example: range 200, offset -50 gives 150/200 = 0.75, so baseHeight 80 becomes 60; a
        // range of 0 gives NaN, which toInt turns into 0.
        val offsetPercentage = availableScrollHeight.toFloat() / availableScroll

        val newLayoutHeight = (baseHeight * offsetPercentage).toInt()

        (child.layoutParams as CoordinatorLayout.LayoutParams).apply {
            // The child covers everything down to the app bar's bottom plus the shrinking band.
            height = newLayoutHeight + dependency.bottom
            child.layoutParams = this
        }

        return true
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is AppBarLayout
    }
}
