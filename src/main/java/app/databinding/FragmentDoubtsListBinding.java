/*
 * Binds the doubts list layout to a DoubtsListViewModel, a title and a loading flag. Each setter,
 * and each change that onFieldChange reports from the observed isEmpty LiveData or doubtsCache
 * map, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then takes and clears the
 * flags under the lock, and rewrites only the views whose mask matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableMap;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solralor.nlearn.teacher.R;

import app.image.ViewExtensionsKt;
import cb.DoubtsListViewModel;

/**
 * fragment_doubts_list: the title goes to the toolbar, loading to the refresh spinner, the empty text
 * shows while the list holds no doubts, and the add button shows for open doubts once some are
 * selected. Dirty bits: 1 viewModel.isEmpty, 2 viewModel.doubtsCache, 4 viewModel, 8 title,
 * 0x10 loading, 0x20 full rebind.
 */
public final class FragmentDoubtsListBinding extends ListScreenBinding2 {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // selectAllCheck and recyclerView carry no binding expressions, so they are found by id
        // and fill slots 5 and 6 of the seven-slot bindings array.
        sViewsWithIds.put(R.id.selectAllCheck, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the full-rebind
     * bit.
     */
    private long mDirtyFlags = -1;

    public FragmentDoubtsListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentDoubtsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FloatingActionButton) bindings[4], (CheckBox) bindings[5],
                (RecyclerView) bindings[6], (TextView) bindings[3], (SwipeRefreshLayout) bindings[2],
                (Toolbar) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.addButton.setTag(null);
        this.emptyText.setTag(null);
        this.swipeRefresh.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 is in every mask that executeBindings tests, so the
            // other bits add nothing.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable can be set by id here; callers use the typed setters.
        return false;
    }

    @Override
    public void setViewModel(DoubtsListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the isEmpty LiveData and slot 1 the doubtsCache map, as registered in
        // executeBindings; other slots report no change.
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under one lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DoubtsListViewModel viewModel = mViewModel;
        boolean empty = false;
        boolean showAdd = false;
        // 0x25 is isEmpty, viewModel or full rebind; setTitle alone sets 0x8, so only the 0x28
        // block runs.
        if ((dirtyFlags & 0x25L) != 0) {
            LiveData<Boolean> isEmpty = viewModel != null ? viewModel.isEmpty() : null;
            updateLiveDataRegistration(0, isEmpty);
            // A null view model, or a LiveData with no value yet, unboxes to false, which hides
            // the empty text.
            empty = safeUnbox(isEmpty != null ? isEmpty.getValue() : null);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            ObservableMap<?, ?> doubtsCache = viewModel != null ? viewModel.getDoubtsCache() : null;
            updateRegistration(1, doubtsCache);
            // The add button needs an open doubt and a non-empty cache; a closed doubt with three
            // cached entries still hides it.
            showAdd = viewModel != null && viewModel.isOpenDoubt() && doubtsCache != null && !doubtsCache.isEmpty();
        }
        if ((dirtyFlags & 0x25L) != 0) {
            ViewExtensionsKt.setVisible(this.emptyText, empty);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            ViewExtensionsKt.setVisible(this.addButton, showAdd);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.toolbar.setTitle(mTitle);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.swipeRefresh.setRefreshing(mLoading);
        }
    }
}
