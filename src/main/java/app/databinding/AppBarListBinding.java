/*
 * Binds a list screen to a PdfViewerViewModel: the title in the view model's args sets both the
 * toolbar title and whether the app bar is shown. setFeedback and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * object lock and pushes the derived values into the views. Bit 1 means the view model was
 * replaced and bit 2 means a full refresh; either one triggers the same three view updates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.solralor.nlearn.teacher.R;

import app.image.ViewExtensionsKt;
import app.pdf.PdfViewerFragmentArgs;
import app.pdf.PdfViewerViewModel;

public final class AppBarListBinding extends ListScreenBinding {

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 2. It is
     * read and written only while holding this object's monitor.
     */
    public long mDirtyFlags = -1L;
    public final AppBarLayout appBar;

    /**
     * Maps the recycler view's id to slot 3 of the array that mapBindings fills, so the
     * constructor can cast objectsArray[3] to RecyclerView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public AppBarListBinding(DataBindingComponent root, View data) {
        // Four slots: the root coordinator layout (0), the app bar (1), the toolbar (2) and the
        // recycler view (3).
        this(root, data, ViewDataBinding.mapBindings(root, data, 4, null, sViewsWithIds));
    }

    private AppBarListBinding(DataBindingComponent root, View data, Object[] objectsArray) {
        super(root, data, (RecyclerView) objectsArray[3], (Toolbar) objectsArray[2]);
        ((CoordinatorLayout) objectsArray[0]).setTag(null);
        this.appBar = (AppBarLayout) objectsArray[1];
        this.appBar.setTag(null);
        this.appToolbar.setTag(null);
        // Registers this binding on its root view; invalidateAll then schedules the first bind.
        data.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int intFlag, Object objectList, int isCondition) {
        return false;
    }

    @Override
    public final void setFeedback(PdfViewerViewModel pdfViewerViewModel) {
        // The field is stored before bit 1 is flagged, so the pass that sees the bit also reads
        // the new view model.
        this.feedback = pdfViewerViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(61);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String title;
        boolean hasTitle;

        PdfViewerViewModel viewModel;
        PdfViewerFragmentArgs args;

        AppBarListBinding appBarListBinding = this;
        synchronized (appBarListBinding) {
            dirtyFlags = appBarListBinding.mDirtyFlags;
            appBarListBinding.mDirtyFlags = 0L;
        }
        viewModel = this.feedback;
        title = null;
        hasTitle = false;
        // Mask 3 matches both a new view model (bit 1) and invalidateAll (bit 2).
        long changedFlags = dirtyFlags & 3L;
        if (changedFlags != 0L) {
            // A null view model or null args leaves title null, so hasTitle is false. Example:
            // args titled "Notes" give setVisible(true) on the app bar and a toolbar titled
            // "Notes"; no args give setVisible(false) and a cleared title.
            args = viewModel != null ? viewModel.getArgs() : null;

            if (args != null) {
                title = args.getTitle();
            }
            hasTitle = title != null;
        }
        if (changedFlags != 0L) {
            ViewExtensionsKt.setVisible(this.appBar, hasTitle);
            this.appToolbar.setTitle(title);
            // fitsSystemWindows follows hasTitle, but only when the build SDK int is at least 14.
            if (ViewDataBinding.getBuildSdkInt() >= 14) {
                this.appBar.setFitsSystemWindows(hasTitle);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        AppBarListBinding appBarListBinding = this;
        synchronized (appBarListBinding) {
            if (appBarListBinding.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        AppBarListBinding appBarListBinding = this;
        synchronized (appBarListBinding) {
            appBarListBinding.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so callers pass the view model through setFeedback.
        return false;
    }
}
