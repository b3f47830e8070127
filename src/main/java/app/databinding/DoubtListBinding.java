/*
 * Binds a swipe-to-refresh list of doubt statistics and an included placeholder to a
 * DoubtStatsViewModel, observing its loading flag and stats list. Callbacks set bits in dirtyFlags
 * under the lock (1 loading, 2 list, 4 view model, 8 full invalidation), and executeBindings
 * copies and clears them. The loading value adds the derived bit 0x10 while loading or 0x20 when
 * not loading. The list is read and observed only in the second case, so the placeholder can
 * appear only after loading has finished and the list is empty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solralor.nlearn.teacher.R;

import java.util.List;

import app.binding.TextOnlyBinding;
import app.image.ViewExtensionsKt;
import ui.doubts.DoubtStatsViewModel;

public final class DoubtListBinding extends ListRefreshBinding {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    
    @NonNull
    public final TextOnlyBinding placeHolder;
    
    public long dirtyFlags = -1L;

    static {
        // There are four slots: the root at 0 includes place_holder into slot 2, slot 1 is the
        // tagged refresh layout, and the untagged recycler view is found by id into slot 3.
        INCLUDES = new IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[]{"place_holder"}, new int[]{2}, new int[]{R.layout.place_holder});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.recyclerView, 3);
    }

    public DoubtListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    // Takes the views resolved once by mapBindings
    private DoubtListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (RecyclerView) bindings[3],
                (SwipeRefreshLayout) bindings[1]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.placeHolder = (TextOnlyBinding) bindings[2];
        if (placeHolder != null) {
            setContainedBinding(placeHolder);
        }
        this.refreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The placeholder binding gets the same owner, so its observers follow the same lifecycle.
        this.placeHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(@Nullable DoubtStatsViewModel DoubtStatsViewModel) {
        this.viewModel = DoubtStatsViewModel;
        synchronized (this) {
            // Bit 4 is in the 0xf and 0xd masks, so loading, list visibility and the refresh
            // indicator are all recomputed for the new view model.
            dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(61);
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // With no bits of its own pending, only the included placeholder can still report pending
        // work.
        return placeHolder.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is in every mask and is the only bit that sets the placeholder text.
            dirtyFlags = 8L;
        }
        placeHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is the loading LiveData and slot 1 the stats list, matching the registrations in
        // executeBindings; only fieldId 0 marks a change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelStatsList((LiveData<? extends List<?>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoading(LiveData<Boolean> viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatsList(LiveData<? extends List<?>> viewModelStatsList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        List<?> list = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final DoubtStatsViewModel viewModel = this.viewModel;

        boolean viewModelIsEmpty;
        boolean viewModelLoadingIsLoadingNot;
        boolean viewModelLoadingIsLoading;
        boolean visible = false;

        // Any base bit re-reads the loading state, even a change to the list alone, because
        // whether the list is read depends on it.
        final long loadingDirty = dirtyFlags & 0xfL;
        if (loadingDirty != 0L) {
            LiveData<Boolean> isLoading = null;
            if (viewModel != null) {
                isLoading = viewModel.getStatsLoading();
            }
            updateLiveDataRegistration(0, isLoading);
            viewModelLoadingIsLoading = safeUnbox(isLoading != null ? isLoading.getValue() : null);
            viewModelLoadingIsLoadingNot = !viewModelLoadingIsLoading;
            if (loadingDirty != 0L) {
                // 0x20 means not loading and lets the list be read below; 0x10 means loading.
                if (viewModelLoadingIsLoadingNot)
                    dirtyFlags |= 32L;
                else
                    dirtyFlags |= 16L;
            }
        } else {
            viewModelLoadingIsLoading = false;
            viewModelLoadingIsLoadingNot = false;
        }

        // The list is only read while not loading
        if ((dirtyFlags & 0x20L) != 0L) {
            // While loading, this block is skipped and the list registration is left as it was.
            LiveData<? extends List<?>> statsList = null;
            if (viewModel != null) {
                statsList = viewModel.getStatsList();
            }
            updateLiveDataRegistration(1, statsList);
            if (statsList != null) {
                list = statsList.getValue();
            }
            // A null list counts as not empty, so no placeholder is shown before a value arrives.
            viewModelIsEmpty = list != null ? list.isEmpty() : false;
        } else {
            viewModelIsEmpty = false;
        }

        final long visibilityDirty = dirtyFlags & 0xfL;
        // Example: loading false with an empty list gives visible true; loading true leaves
        // visible false whatever the list holds.
        if (visibilityDirty != 0L && viewModelLoadingIsLoadingNot)
            visible = viewModelIsEmpty;

        if (visibilityDirty != 0L)
            ViewExtensionsKt.setVisible(this.placeHolder.getRoot(), visible);

        // Set only on full invalidation, so the text is written once after construction or
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0L)
            this.placeHolder.setText("No doubts to show");

        // Mask 0xd leaves out bit 2, so a change to the list alone does not touch the refresh
        // indicator.
        if ((dirtyFlags & 0xdL) != 0L)
            this.refreshLayout.setRefreshing(viewModelLoadingIsLoading);

        // The included placeholder applies its own pending changes in the same pass.
        executeBindingsOn(this.placeHolder);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
