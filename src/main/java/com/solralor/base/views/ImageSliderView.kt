/*
 * Horizontally scrolling image carousel that snaps to one page at a time and loads each URL into
 * its item with Glide. Touches are taken from the children and passed both to a GestureDetector
 * and to normal RecyclerView scrolling. The scroll and gesture listeners receive this view.
 * Callers supply the URL list and the click and page-change callbacks.
 */
package com.solralor.base.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.base.BaseRecyclerAdapter
import app.base.BaseViewHolder
import app.binding.ShapeImageBinding
import com.bumptech.glide.Glide
import app.picker.ScrollPositionListener
import app.picker.SliderGestureListener
import com.solralor.nlearn.teacher.R
import datepicker.inflateBinding

class ImageSliderView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs, 0) {
    private var imageUrls: List<String>? = null
    /**
     * Internal, so code elsewhere in the module can invoke the callbacks; they are set through the
     * public setters below.
     */
    internal var itemClickListener: ((Int) -> Unit)? = null
    internal var imageChangeListener: ((Int) -> Unit)? = null
    var currentIndex = 0
    private val sliderAdapter = SliderAdapter()
    private val gestureDetector: GestureDetector

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        this.adapter = sliderAdapter
        // Snaps each fling or drag to a single whole item, giving pager-like paging.
        PagerSnapHelper().attachToRecyclerView(this)

        isNestedScrollingEnabled = false
        setOnScrollListener(ScrollPositionListener(this))
        gestureDetector = GestureDetector(context, SliderGestureListener(this))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector only observes the event; the result of super decides whether the event is
        // consumed.
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    fun setImageList(imageList: List<String>) {
        imageUrls = imageList
        // The adapter update is posted to run later on the view's message queue, not within this
        // call.
        post {
            sliderAdapter.setData(imageList)
        }
    }

    fun setOnImageChangeListener(onPageChanged: (Int) -> Unit) {
        imageChangeListener = onPageChanged
        // Calls back at once with the current index, so the caller sees the starting page without
        // waiting for a scroll.
        onPageChanged(currentIndex)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Always intercepting means children never receive touch events, and every event goes to
        // onTouchEvent above.
        return true
    }

    fun setOnItemClickListener(onItemClicked: ((Int) -> Unit)) {
        itemClickListener = onItemClicked
    }

    inner class SliderAdapter : BaseRecyclerAdapter() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ImageViewHolder {
            return ImageViewHolder(
                parent.inflateBinding(R.layout.item_slider_image) as ShapeImageBinding
            )
        }

        inner class ImageViewHolder(private val binding: ShapeImageBinding) : BaseViewHolder(binding) {
            override fun bind(item: Any?) {
                // Items are expected to be URL strings; a null item is passed to Glide as a null
                // model.
                Glide.with(binding.shapeImage).load(item as String?).into(binding.shapeImage)
            }
        }

    }
}
