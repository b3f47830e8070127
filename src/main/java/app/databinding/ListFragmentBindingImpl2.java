/*
 * Binds a student-list screen to an AltaTixStudentListViewModel: a swipe-to-refresh layout, a
 * total-count label and an included search bar. executeBindings subscribes to two LiveData fields
 * of the view model through updateLiveDataRegistration. Their changes come back through
 * onFieldChange as dirty bits and trigger a new pass that touches only the affected views.
 * onRefresh, the RefreshCallbacks.Listener method, asks the view model to reload. The search bar's
 * binding is kept in step: invalidation, pending checks, lifecycle owner and execution are each
 * forwarded to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;
import com.solralor.nlearn.teacher.R;

import java.util.List;

import adapters.BindingAdapters;
import callback.RefreshCallbacks;
import app.binding.SearchBinding;
import app.altatix.studentlist.AltaTixStudentListViewModel;

public final class ListFragmentBindingImpl2 extends RecyclerRefreshBinding implements RefreshCallbacks.Listener {
    
    /**
     * Eight binding slots. Slot 1, the ConstraintLayout, includes the search_bar layout, whose
     * binding lands at index 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1, new String[]{"search_bar"}, new int[]{3}, new int[]{R.layout.search_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.batch_tv, 4);
        sViewsWithIds.put(R.id.subBatch_tv, 5);
        sViewsWithIds.put(R.id.className_tv, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    
    public final RefreshCallbacks refreshListener;
    // Bit 0: viewModel.studentsLoading, bit 1: viewModel.filteredStudents, bit 2: searchBar,
    // bit 4: viewModel, bit 5: full rebind requested
    public long mDirtyFlags = -1L;

    public ListFragmentBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ListFragmentBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 holds the included SearchBinding itself, not a plain view, which is why it is
        // cast to SearchBinding.
        super(bindingComponent, root, (RecyclerView) bindings[7], (SearchBinding) bindings[3],
            (SwipeRefreshLayout) bindings[0], (MaterialTextView) bindings[2]);
        ((ConstraintLayout) bindings[1]).setTag(null);
        ViewDataBinding includedBinding = this.searchBar;
        if (includedBinding != null) {
            // Links the search bar to this binding as its container.
            setContainedBinding(includedBinding);
        }
        this.swipeRefresh.setTag(null);
        this.totalCountView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll, so the listener already exists when the full-rebind pass
        // sets it on swipeRefresh.
        refreshListener = new RefreshCallbacks(this, 1);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 5 alone passes each of the 0x33, 0x31, 0x32 and 0x20 masks in
                // executeBindings. A full rebind therefore refreshes every view and attaches the
                // refresh listener.
                mDirtyFlags = 0x20L;
        }
        // The search bar keeps its own flags, so it must be invalidated separately.
        searchBar.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void setViewModel(AltaTixStudentListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the search bar's LiveData observers follow the same lifecycle as this
        // binding's.
        searchBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local ids 0 and 1 are the LiveData slots registered in executeBindings, and 2 maps to
        // bit 2. Only fieldId 0 sets a bit; any other combination returns false, and no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                        changed = true;
                    }
                }
                return changed;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AltaTixStudentListViewModel viewModel = this.viewModel;
        boolean refreshing = false;
        List viewModelFilteredStudentsGetValue = null;
        java.lang.String totalCountText = null;
        // 0x33 covers both LiveData bits plus the view-model and full-rebind bits. For example, a
        // studentsLoading change sets 0x1, which passes 0x31 but not 0x32, so only the refreshing
        // state is recomputed and applied.
        if ((dirtyFlags & 0x33L) != 0) {
            boolean viewModelIsLoading;
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<Boolean> viewModelStudentsLoading;
                if (viewModel != null) {
                    viewModelStudentsLoading = viewModel.studentsLoading;
                } else {
                    viewModelStudentsLoading = null;
                }
                // Registering on every pass moves the observer to the current view model's
                // LiveData when the view model changes. A null LiveData only unregisters the slot.
                updateLiveDataRegistration(0, viewModelStudentsLoading);
                // safeUnbox turns a missing LiveData or a null value into false.
                viewModelIsLoading = ViewDataBinding.safeUnbox(viewModelStudentsLoading != null ? viewModelStudentsLoading.getValue() : null);
            } else {
                viewModelIsLoading = false;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData viewModelFilteredStudents;
                if (viewModel != null) {
                    viewModelFilteredStudents = viewModel.filteredStudentsLiveData;
                } else {
                    viewModelFilteredStudents = null;
                }
                updateLiveDataRegistration(1, viewModelFilteredStudents);
                if (viewModelFilteredStudents != null) {
                    viewModelFilteredStudentsGetValue = (List) viewModelFilteredStudents.getValue();
                }
                int viewModelFilteredStudentsGetValueSize = 0;
                if (viewModelFilteredStudentsGetValue != null) {
                    viewModelFilteredStudentsGetValueSize = viewModelFilteredStudentsGetValue.size();
                }
                // A null list counts as zero, giving "Total Count : \t0". A list of three items
                // gives "Total Count : \t3".
                totalCountText = "Total Count : \t" + viewModelFilteredStudentsGetValueSize;
            }
            refreshing = viewModelIsLoading;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only the full-rebind bit attaches the listener, so it is set once after construction
            // and not on every data change.
            this.swipeRefresh.setOnRefreshListener(this.refreshListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.swipeRefresh.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.setText(this.totalCountView, totalCountText);
        }
        // Runs the search bar's pending bindings after this binding's own.
        executeBindingsOn(this.searchBar);
    }
    @Override
    public final void onRefresh() {
        AltaTixStudentListViewModel viewModel = this.viewModel;
        // A refresh with no view model set does nothing.
        if (viewModel != null) {
            viewModel.refreshAPIData();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
