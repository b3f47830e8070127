package app.picker

import android.view.GestureDetector
import android.view.MotionEvent
import com.solralor.base.views.ImageSliderView

/** A single tap on the slider opens the image it shows. */
class SliderGestureListener(private val slider: ImageSliderView) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        slider.itemClickListener?.invoke(slider.currentIndex)
        return true
    }
}
