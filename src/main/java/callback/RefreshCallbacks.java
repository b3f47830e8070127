package callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Refresh listener a binding sets on its SwipeRefreshLayout: forwards the pull to the binding.
 */
public final class RefreshCallbacks implements SwipeRefreshLayout.OnRefreshListener {
    public interface Listener {
        void onRefresh();
    }

    final Listener mListener;
    final int mSourceId;

    public RefreshCallbacks(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        mListener.onRefresh();
    }
}
