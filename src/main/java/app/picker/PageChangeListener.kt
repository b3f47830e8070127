package app.picker

import com.solralor.base.views.DotsIndicatorView

/** Marks the dot of the image a slider moved to. */
class PageChangeListener(private val dots: DotsIndicatorView) : (Int) -> Unit {
    override fun invoke(position: Int) {
        dots.setCurrentSelected(position)
    }
}
