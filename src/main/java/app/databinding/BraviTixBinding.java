/*
 * Binds a screen with a search bar, a swipe-to-refresh list and a placeholder to a
 * BraviTixViewModel, and observes its examList and examsLoading LiveData. Setters and LiveData
 * callbacks only OR bits into dirtyFlags under the object's lock and request a rebind.
 * executeBindings later copies and clears those bits and updates only the views whose bits are
 * set. Bit 1 marks the exam list, 2 the loading state, 4 the search bar, 8 a new view model and
 * 0x10 a full invalidation. The included bindings are invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.solralor.nlearn.teacher.R;

import java.util.List;

import app.binding.SearchBinding;
import app.binding.TextOnlyBinding;
import callback.RefreshCallbacks;
import app.image.ViewExtensionsKt;
import app.bravitix.BraviTixViewModel;

public final class BraviTixBinding extends StudentListBinding2
        implements RefreshCallbacks.Listener {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    
    @NonNull
    public final TextOnlyBinding placeHolder;
    @NonNull
    public final RefreshCallbacks refreshListener;
    
    /**
     * Starts with every bit set, but the constructor replaces it with 0x10 through invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        // There are 8 binding slots: slot 1 (the app bar) includes search_bar into slot 5, and
        // slot 3 includes place_holder into slot 6, so the constructor's casts must match these
        // indexes.
        INCLUDES = new IncludedLayouts(8);
        INCLUDES.setIncludes(1, new String[]{"search_bar"}, new int[]{5}, new int[]{R.layout.search_bar});
        INCLUDES.setIncludes(3, new String[]{"place_holder"}, new int[]{6}, new int[]{R.layout.place_holder});
        VIEW_IDS = new SparseIntArray();
        // The toolbar has no binding tag, so it is found by id and stored in slot 7.
        VIEW_IDS.put(R.id.toolbar, 7);
    }

    public BraviTixBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    // Takes the views resolved once by mapBindings
    private BraviTixBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots 4, 5 and 2 hold the list, the included search bar binding and the refresh layout,
        // following INCLUDES and VIEW_IDS.
        super(bindingComponent, root,
                (RecyclerView) bindings[4],
                (SearchBinding) bindings[5],
                (SwipeRefreshLayout) bindings[2]);
        final Toolbar toolbar = (Toolbar) bindings[7];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((AppBarLayout) bindings[1]).setTag(null);
        ((ConstraintLayout) bindings[3]).setTag(null);
        this.placeHolder = (TextOnlyBinding) bindings[6];
        // Makes this binding the container of the included placeholder binding; the null check
        // covers a slot that mapBindings left empty.
        if (placeHolder != null) {
            setContainedBinding(placeHolder);
        }
        // The layout's binding tags are removed once mapBindings has used them to find each view.
        this.recyclerView.setTag(null);
        if (emptyState != null) {
            setContainedBinding(emptyState);
        }
        this.swipeRefresh.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be retrieved from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        // Wraps this object, which implements RefreshCallbacks.Listener; the wrapper is attached
        // to the refresh layout during the first full pass of executeBindings.
        this.refreshListener = new RefreshCallbacks(this, 1);
        // Marks every view for binding on the first executeBindings pass.
        this.invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(@NonNull final LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so their LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
        this.placeHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable BraviTixViewModel BraviTixViewModel) {
        // Bit 8 is in both the 0x19 and 0x1a masks, so the next pass re-reads both LiveData fields
        // and re-registers them against the new view model.
        this.mViewModel = BraviTixViewModel;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        this.notifyPropertyChanged(61);
        this.requestRebind();
    }

    @Override
    public final void onRefresh() {
        // When no view model is set, a swipe has no effect here.
        final BraviTixViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.refreshAPIData();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own pending bits are checked first; otherwise pending work in either
            // included binding counts.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return emptyState.hasPendingBindings() || placeHolder.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10 rather than ORing it; every mask in executeBindings contains 0x10, so
            // all views are rebound, including the one-time placeholder text and refresh listener.
            dirtyFlags = 0x10L;
        }
        emptyState.invalidateAll();
        placeHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration (0 for the exam list, 1
        // for loading); in each handler only fieldId 0, a change of the whole value, marks
        // anything dirty.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelExamList((LiveData<? extends List<?>>) object, fieldId);
            case 1:
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeSearchBar((SearchBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelExamList(LiveData<? extends List<?>> viewModelExamList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(LiveData<Boolean> viewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchBar(SearchBinding searchBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass marks a new pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelIsListEmptyGetBoolean = false;
        boolean viewModelIsListNotEmptyGetBoolean = false;
        boolean viewModelIsLoadingGetResult = false;
        final BraviTixViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 0x1bL) != 0L) {
            // Example: if only the exam list changed, dirtyFlags is 1, and 1 & 0x19 is non-zero,
            // so list visibility is recomputed; 1 & 0x1a is 0, so the refresh indicator is left
            // alone.
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData<? extends List<?>> examList = null;
                if (viewModel != null) {
                    examList = viewModel.examList;
                }
                // Registering again on each evaluated pass moves the observer to the current view
                // model's LiveData, or drops it when the view model is null.
                updateLiveDataRegistration(0, examList);

                final int listSize;
                final List<?> list = examList != null ? examList.getValue() : null;

                // A missing view model, LiveData or value counts as an empty list, so the
                // placeholder is shown and the list is hidden.
                if (list != null)
                    listSize = list.size();
                else
                    listSize = 0;

                // Example: 3 exams give false and true, which hides the placeholder and shows the
                // list; 0 exams give the reverse.
                viewModelIsListEmptyGetBoolean = (listSize == 0);
                viewModelIsListNotEmptyGetBoolean = (listSize > 0);
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData<Boolean> isLoading = null;
                if (viewModel != null) {
                    isLoading = viewModel.examsLoading;
                }
                updateLiveDataRegistration(1, isLoading);

                final Boolean result = isLoading != null ? isLoading.getValue() : null;
                // safeUnbox turns a null Boolean into false, so the indicator stops when no value
                // is present.
                viewModelIsLoadingGetResult = safeUnbox(result);
            }
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            ViewExtensionsKt.setVisible(this.placeHolder.getRoot(), viewModelIsListEmptyGetBoolean);
            ViewExtensionsKt.setVisible(this.recyclerView, viewModelIsListNotEmptyGetBoolean);
        }
        // These depend only on invalidation, so the placeholder text and the listener are set once
        // per invalidateAll rather than on every change.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.placeHolder.setText(getRoot().getResources().getString(R.string.no_term_exams_text));
            this.swipeRefresh.setOnRefreshListener(this.refreshListener);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.swipeRefresh.setRefreshing(viewModelIsLoadingGetResult);
        }
        // The included bindings run last and apply their own pending changes in the same pass.
        executeBindingsOn(this.emptyState);
        executeBindingsOn(this.placeHolder);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
