/*
 * Base binding for a list screen. It declares an add button, a select-all checkbox, a
 * RecyclerView, an empty-state text, a swipe-to-refresh container and a toolbar. Its three bound
 * variables are a DoubtsListViewModel, a title and a loading flag, whose setters subclasses
 * implement to update the fields and mark them dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cb.DoubtsListViewModel;

public abstract class ListScreenBinding2 extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final CheckBox selectAllCheck;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    public DoubtsListViewModel mViewModel;
    @Nullable
    public String mTitle;
    /**
     * Is a primitive, so it starts as false until setLoading is called.
     */
    public boolean mLoading;

    /**
     * Three observable slots are reserved for subclasses' LiveData registrations. The views must
     * be passed in this parameter order.
     */
    public ListScreenBinding2(Object _bindingComponent, View _root
        , FloatingActionButton addButton
        , CheckBox selectAllCheck
        , RecyclerView recyclerView
        , TextView emptyText
        , SwipeRefreshLayout swipeRefresh
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, 3);
        this.addButton = addButton;
        this.selectAllCheck = selectAllCheck;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable DoubtsListViewModel ViewModel);

    public abstract void setTitle(@Nullable String Title);

    public abstract void setLoading(boolean Loading);
}
