package picker

import androidx.viewpager2.widget.ViewPager2
import com.solralor.base.views.DotsIndicatorView

/** Marks the dot of the page the pager moved to. */
class PickerPageListener(private val dots: DotsIndicatorView) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        dots.setCurrentSelected(position)
    }
}
