/*
 * Binds a web page screen whose app bar and toolbar title follow a title string. setTitle sets bit
 * 1 and invalidateAll sets bit 2, each under the lock. When either bit is set, executeBindings
 * shows the app bar only for a non-null title and writes the title to the toolbar. The web view
 * and progress bar are handed to the base class but get no bindings here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solralor.nlearn.teacher.R;

import app.image.ViewExtensionsKt;

public final class WebContentBinding extends WebViewBinding {
    public static final SparseIntArray VIEW_IDS;
    
    @NonNull
    public final AppBarLayout appBarLayout;
    
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        // The web view and progress bar have no binding tags, so they are found by id into slots 3
        // and 4; slots 0 to 2 are the tagged root, app bar and toolbar.
        VIEW_IDS.put(R.id.webView, 3);
        VIEW_IDS.put(R.id.progressBar, 4);
    }

    public WebContentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts) null, VIEW_IDS));
    }

    // Takes the views resolved once by mapBindings
    private WebContentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (ProgressBar) bindings[4],
                (Toolbar) bindings[2],
                (WebView) bindings[3]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setTitle(@Nullable final String title) {
        this.title = title;
        synchronized (this) {
            // Bit 1 is within the 0x3 mask, so the next pass updates the app bar and the toolbar.
            dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(58);
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the other half of the 0x3 mask and makes the first pass bind the title
            // views.
            dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        final String title;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        title = this.title;
        boolean visible = false;
        String stringValue = null;

        if ((dirtyFlags & 0x3L) != 0L) {
            // Example: the title "Help" shows the app bar with that title, while null hides it and
            // gives the toolbar an empty title.
            visible = title != null;
            if ((dirtyFlags & 0x3L) != 0L)
                dirtyFlags |= (title == null ? 0x8L : 0x4L);
        }

        // A null title becomes an empty string, so the toolbar never receives null.
        if ((dirtyFlags & 0x3L) != 0L)
            stringValue = title == null ? "" : title;

        if ((dirtyFlags & 0x3L) != 0L) {
            ViewExtensionsKt.setVisible(appBarLayout, visible);
            toolbar.setTitle(stringValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
