/*
 * Ignores positionStart and itemCount, so an insert, remove or change of any size triggers one
 * callback; onItemRangeMoved is not overridden and triggers none.
 */
package app.media

import androidx.recyclerview.widget.RecyclerView

/**
* Notifies the listener whenever adapter items are inserted, removed or changed.
* */
class ScrollToTopObserver(private val onScrollToTopListener: OnScrollToTopListener) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        onScrollToTopListener.onScrollToTop()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        onScrollToTopListener.onScrollToTop()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        onScrollToTopListener.onScrollToTop()
    }

    /**
     * Supplied through the constructor by whoever reacts to the callback.
     */
    interface OnScrollToTopListener {
        fun onScrollToTop()
    }
}
