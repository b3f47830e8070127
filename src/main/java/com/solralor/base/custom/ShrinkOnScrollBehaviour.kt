/*
 * Coordinator behaviour that places its child just below an AppBarLayout and shrinks the child's
 * height from baseHeight toward zero as the app bar collapses.
 */
package com.solralor.base.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class ShrinkOnScrollBehaviour : CoordinatorLayout.Behavior<View> {
    /**
     * Pixel height at full expansion, read from layout_height when inflated from XML.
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

        val offset = ((dependency.layoutParams as CoordinatorLayout.LayoutParams)
            .behavior as AppBarLayout.Behavior).topAndBottomOffset

        val availableScroll = dependency.totalScrollRange
        val availableScrollHeight = availableScroll - abs(offset)
        // Fraction of the scroll range still open: offset 0 gives 1.0, offset -200 of a 200 range
        // gives 0.
        val offsetPercentage = availableScrollHeight.toFloat() / availableScroll

        // Example: with baseHeight 80 and fraction 0.25 the child is 20 pixels tall.
        val newLayoutHeight = (baseHeight * offsetPercentage).toInt()

        val layoutParams = child.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.height = newLayoutHeight

        // The top margin follows the app bar's current bottom, so the child stays directly beneath
        // it.
        layoutParams.setMargins(
            layoutParams.leftMargin,
            dependency.bottom,
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )

        // Setting the params again makes the view request a fresh layout with the new size and
        // margin.
        child.layoutParams = layoutParams

        // True tells CoordinatorLayout that the child's size or position changed.
        return true
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is AppBarLayout
    }
}
