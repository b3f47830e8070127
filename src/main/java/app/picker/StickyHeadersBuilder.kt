/*
 * Gives each row that starts a date a band of space above it and paints the date title there after
 * the rows draw. The first visible row's title is painted as a pinned band at the top, which the
 * next date's band pushes upward as it arrives.
 */
package app.picker

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Date headers over a list whose adapter is a [StickyHeadersAdapter]: a header band sits above each
 * row that starts a date, and the current date stays pinned at the top while scrolling.
 */
class StickyHeadersBuilder(recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {

    interface StickyHeadersAdapter {
        fun getSectionTitle(position: Int): String
        fun isDateHeader(position: Int): Boolean
    }

    private val density = recyclerView.resources.displayMetrics.density
    private val headerHeight = (32 * density).toInt()
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textSize = 14 * density
    }
    private val backgroundPaint = Paint().apply { color = Color.parseColor("#EEEEEE") }

    /**
     * A list whose adapter doesn't implement the interface gets no offsets and no headers.
     */
    private fun adapterOf(parent: RecyclerView) = parent.adapter as? StickyHeadersAdapter

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = adapterOf(parent) ?: return
        // The reserved space equals the height drawHeader paints, so a header drawn ending at this
        // row's top fills exactly that gap.
        if (position != RecyclerView.NO_POSITION && adapter.isDateHeader(position)) outRect.top = headerHeight
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = adapterOf(parent) ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            if (i == 0) {
                // The first visible row's date stays at the top, pushed up by the next header.
                val next = parent.getChildAt(1)
                // With a single child, getChildAt(1) is null, so nothing pushes the pinned band.
                val nextPosition = next?.let { parent.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
                val pushed = nextPosition != RecyclerView.NO_POSITION && adapter.isDateHeader(nextPosition)
                // Example: band 64, next header row's top at 100 gives bottom min(64, 36) = 36, so
                // the pinned band ends where the next band begins.
                val bottom = if (pushed) minOf(headerHeight, next!!.top - headerHeight) else headerHeight
                drawHeader(c, parent, adapter.getSectionTitle(position), bottom)
            } else if (adapter.isDateHeader(position)) {
                drawHeader(c, parent, adapter.getSectionTitle(position), child.top)
            }
        }
    }

    private fun drawHeader(c: Canvas, parent: RecyclerView, title: String, bottom: Int) {
        val top = bottom - headerHeight
        c.drawRect(0f, top.toFloat(), parent.width.toFloat(), bottom.toFloat(), backgroundPaint)
        // With density 2 the band is 64 px and the text 28 px, so the baseline sits 18 px above
        // the bottom, half the spare height.
        c.drawText(title, 16 * density, bottom - (headerHeight - textPaint.textSize) / 2, textPaint)
    }
}
