/*
 * Binds a list screen to the three flags from RefreshListBinding: showEmpty, showAppBar and
 * refreshing. Each setter ORs a bit into mDirtyFlags (1, 2 and 4) and requests a rebind, and
 * invalidateAll uses bit 8. executeBindings shows the included place-holder only for an empty list
 * that is not refreshing. It also toggles the app bar and drives the refresh spinner, then flushes
 * the place-holder's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.image.ViewExtensionsKt;
import app.binding.TextOnlyBinding;

public final class DoubtsScreenBinding extends RefreshListBinding {

    /**
     * Six slots match the mapBindings call. The place_holder layout is included under slot 0, the
     * root, and its binding goes to slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final TextOnlyBinding placeHolder;
    public final AppBarLayout appBar;

    static {
        sIncludes.setIncludes(0, new String[]{"place_holder"}, new int[]{3}, new int[]{com.solralor.nlearn.teacher.R.layout.place_holder});
        sViewsWithIds = new SparseIntArray();
        // Views found by id: the toolbar in slot 4 and the recycler view in slot 5.
        sViewsWithIds.put(com.solralor.nlearn.teacher.R.id.toolbar, 4);
        sViewsWithIds.put(com.solralor.nlearn.teacher.R.id.recyclerView, 5);
    }

    public DoubtsScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DoubtsScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 2 and 4 go to the parent in its parameter order: recycler view, refresh layout,
        // toolbar.
        super(bindingComponent, root, (RecyclerView) bindings[5], (SwipeRefreshLayout) bindings[2], (Toolbar) bindings[4]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.placeHolder = (TextOnlyBinding) bindings[3];
        if (this.placeHolder != null) {
            // Registers the place-holder as a child binding, so it is rebound along with this one.
            setContainedBinding(this.placeHolder);
        }
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        this.swipeRefresh.setTag(null);
        root.setTag(com.solralor.nlearn.teacher.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData in the place-holder follows the same lifecycle.
        this.placeHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void setShowAppBar(boolean showAppBar) {
        this.showAppBar = showAppBar;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(49);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taken and cleared under the lock, so a setter running during the pass marks its bit
            // for the next pass.
            this.mDirtyFlags = 0L;
        }
        boolean showEmpty = this.showEmpty;
        boolean showAppBar = this.showAppBar;
        boolean refreshing = this.refreshing;
        // Mask 0xd is showEmpty, refreshing or a full invalidation; notRefreshing is computed only
        // when one of these changed.
        long emptyFlags = dirtyFlags & 0xdL;
        boolean placeHolderVisible = false;
        boolean notRefreshing;
        if (emptyFlags != 0L) {
            notRefreshing = !refreshing;
            if (emptyFlags != 0L) {
                dirtyFlags |= notRefreshing ? 32L : 16L;
            }
        } else {
            notRefreshing = false;
        }
        long placeHolderFlags = 0xdL & dirtyFlags;
        if (placeHolderFlags != 0L) {
            // the place holder is shown only when the list is empty and not refreshing
            placeHolderVisible = !notRefreshing ? false : showEmpty;
        }
        if (placeHolderFlags != 0L) {
            // Example: showEmpty true with refreshing false makes the place-holder visible, while
            // refreshing true keeps it hidden.
            ViewExtensionsKt.setVisible(this.placeHolder.getRoot(), placeHolderVisible);
        }
        if ((8L & dirtyFlags) != 0L) {
            // Only invalidateAll sets bit 8, so this fixed text is written after construction and
            // on each full invalidation.
            this.placeHolder.setText("No doubts to show");
        }
        // Mask 0xa is showAppBar or a full invalidation.
        if ((0xaL & dirtyFlags) != 0L) {
            ViewExtensionsKt.setVisible(this.appBar, showAppBar);
        }
        // Mask 0xc is refreshing or a full invalidation.
        if ((dirtyFlags & 0xcL) != 0L) {
            this.swipeRefresh.setRefreshing(refreshing);
        }
        // Runs the child binding's pending work in the same pass.
        executeBindingsOn(this.placeHolder);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the place-holder also counts as pending here.
        if (this.placeHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask, so this one bit redraws everything. The child keeps its own
            // flags and is invalidated separately.
            this.mDirtyFlags = 8L;
        }
        this.placeHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
