package app.picker

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solralor.base.views.ImageSliderView

/** When the slider comes to rest, records the image it shows and reports it. */
class ScrollPositionListener(private val slider: ImageSliderView) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        if (position == RecyclerView.NO_POSITION) return
        slider.currentIndex = position
        slider.imageChangeListener?.invoke(position)
    }
}
