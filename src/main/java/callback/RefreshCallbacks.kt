package callback

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A swipe-to-refresh listener a binding creates for its refresh layout: a swipe calls the
 * binding's [Listener.onRefresh].
 */
class RefreshCallbacks(private val listener: Listener, private val sourceId: Int) : SwipeRefreshLayout.OnRefreshListener {

    interface Listener {
        fun onRefresh()
    }

    override fun onRefresh() {
        listener.onRefresh()
    }
}
