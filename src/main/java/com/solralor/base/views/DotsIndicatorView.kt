/*
 * Shows a row of indicator dots, one per item, inside a horizontally scrolling container.
 * setTotalIndexes adds or removes dot views so the row matches an item count. Every dot is bound
 * to one shared ObservableInt and to its own position, so setCurrentSelected updates the selection
 * for all dots through data binding without touching the views.
 */
package com.solralor.base.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.databinding.ObservableInt
import app.binding.ImageStateBinding as ItemIndicatorDotBinding
import com.solralor.nlearn.teacher.R
import datepicker.inflateBinding

open class DotsIndicatorView(context: Context, attrs: AttributeSet?) :
    HorizontalScrollView(context, attrs, 0, 0) {
    /**
     * Handed to every dot binding, so one set() here is seen by all dots.
     */
    open val currentSelectIndex = ObservableInt(0)
    open val linearLayout =
        LinearLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.CENTER }
            setGravity(Gravity.CENTER)
            orientation = LinearLayout.HORIZONTAL
        }

    init {
        // The row is the scroll view's single child; dots are added to the row, not to the scroll
        // view.
        addView(linearLayout)
    }

    fun setCurrentSelected(newSelection: Int) {
        // Negative input is clamped to 0, so -1 selects the first dot; there is no upper bound
        // against the dot count.
        currentSelectIndex.set(0.coerceAtLeast(newSelection))
    }

    fun setTotalIndexes(totalItems: Int) {
        // A single item gets no dots at all. Growing inflates only the missing positions.
        // Shrinking removes from the end, so going from 5 to 3 removes children 4 and then 3, and
        // the remaining dots keep their positions.
        val reqChildCount = if (totalItems == 1) 0 else totalItems
        with(linearLayout) {
            if (childCount < reqChildCount) {
                for (i in childCount until reqChildCount) {
                    if (i >= childCount) {
                        val binding =
                            inflateBinding(R.layout.item_indicator_dot) as ItemIndicatorDotBinding
                        binding.setStatus(currentSelectIndex)
                        binding.setPosition(i)
                        addView(binding.root)
                    }
                }
            } else if (childCount > reqChildCount) {
                for (i in childCount - 1 downTo reqChildCount) {
                    removeViewAt(i)
                }
            }
        }
    }
}
