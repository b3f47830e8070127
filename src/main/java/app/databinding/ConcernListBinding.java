/*
 * Binds a list screen with a chip group, toolbar and pager to an AltaTixStudentViewModel. The only
 * binding work is attaching the floating button's click callback on a full rebind. Each button
 * click goes through onClick to the view model's onFabClicked. Setting the view model marks bit
 * 0x1 and requests a rebind, but no view reads that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solralor.nlearn.teacher.R;

import java.util.Objects;

import app.altatix.student.AltaTixStudentViewModel;
import callback.ClickCallbacks;

public final class ConcernListBinding extends ConcernListBindingBase implements ClickCallbacks.ClickCallback {

    /**
     * Id-only views filling slots 2 to 8 of the 9-slot array; slot 0 is the root and slot 1 the
     * tagged button.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.appbarLayout, 2);
        viewIdMap.put(R.id.toolbar, 3);
        viewIdMap.put(R.id.chipGroup, 4);
        viewIdMap.put(R.id.openChip, 5);
        viewIdMap.put(R.id.closedChip, 6);
        viewIdMap.put(R.id.flaggedChip, 7);
        viewIdMap.put(R.id.viewPager, 8);
    }
    /**
     * Id 1 callback for the button; onClick ignores the id since the button is its only source.
     */
    public final ClickCallbacks fabCallback;

    // views
    public final FloatingActionButton fab;

    /**
     * Bit 0x1 is a new view model and 0x2 a full rebind; -1 keeps everything pending until
     * invalidateAll runs in the constructor.
     */
    public long dirtyFlags = -1L;

    public ConcernListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private ConcernListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ChipGroup) bindings[4], (Toolbar) bindings[3], (ViewPager2) bindings[8]);
        // mapped views that are not kept as fields
        AppBarLayout appbarLayout = (AppBarLayout) bindings[2];
        Chip closedChip = (Chip) bindings[6];
        Chip flaggedChip = (Chip) bindings[7];
        Chip openChip = (Chip) bindings[5];
        final CoordinatorLayout mboundView0 = (CoordinatorLayout) bindings[0];
        mboundView0.setTag(null);
        this.fab = (FloatingActionButton) bindings[1];
        this.fab.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        fabCallback = new ClickCallbacks(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Here the full-rebind bit is 0x2, not 0x8 as in the other bindings, because this
            // class has only two flags.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so no field change can ever be reported.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full rebind attaches the listener; a new view model alone changes no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.fab.setOnClickListener(fabCallback);
        }
    }

    @Override
    public final void setViewModel(AltaTixStudentViewModel viewModel) {
            this.mViewModel = viewModel;
            synchronized(this) {
                // Marks the change and requests a rebind, though executeBindings acts only on 0x2.
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(61);
            requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        // The view model is read at click time, so a click before setViewModel does nothing.
        AltaTixStudentViewModel viewModel = mViewModel;
        if (viewModel != null) {
            Objects.requireNonNull(viewModel);
            // Each click launches the question paper's download on the view model.
            viewModel.onFabClicked();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
