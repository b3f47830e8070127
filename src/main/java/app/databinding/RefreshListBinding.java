/*
 * Abstract base for list screens with a toolbar and pull-to-refresh. It holds the recycler view,
 * refresh layout and toolbar, plus three boolean variables whose setters a subclass implements and
 * reads back in its bind pass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {

    public boolean showAppBar;
    public boolean refreshing;
    public boolean showEmpty;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final Toolbar toolbar;

    public RefreshListBinding(Object bindingComponent, View root, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
        // Zero observable local fields: the booleans are plain values, so changes arrive only
        // through the setters.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    public abstract void setShowEmpty(boolean showEmpty);

    public abstract void setRefreshing(boolean refreshing);

    public abstract void setShowAppBar(boolean showAppBar);
}
