/*
 * Binds an assignment's student-list screen to one AssignmentStudentsListViewModel. setFilterValue
 * stores the view model and marks bit 0x80. executeBindings then reads five LiveData (hasFilters,
 * showReminder, studentsLoading, isRefreshing, mergedResult) and registers them under local field
 * ids 0 and 2 to 5. It updates the progress bar, reminder chip, image button, refresh spinner and
 * count label. Later value changes come back through onFieldChange and trigger another pass.
 * Clicks and pull-to-refresh reach onClick and onRefresh, which call into the view model or launch
 * its coroutine jobs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.solralor.nlearn.teacher.models.Student;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.image.ViewExtensionsKt;
import callback.ClickCallbacks;
import callback.RefreshCallbacks;
import app.media.CoroutineUtilsKt;
import app.binding.SearchBinding;
import app.assignment.studentslist.AssignmentStudentsListViewModel;
import students.FabClickJob;
import students.SendReminderJob;

public final class StudentListBinding extends DoubtListBinding2 implements ClickCallbacks.ClickCallback, RefreshCallbacks.Listener {

    /**
     * Sixteen slots match mapBindings. The search_bar layout is included under slot 1, the app
     * bar, and its binding goes to slot 8.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final AppCompatImageView imageButton;
    public final FloatingActionButton fab;
    public final ClickCallbacks mCallback3;
    public final ClickCallbacks mCallback2;
    public final ClickCallbacks mCallback5;
    public final RefreshCallbacks mCallback6;

    static {
        sIncludes.setIncludes(1, new String[]{"search_bar"}, new int[]{8}, new int[]{com.solralor.nlearn.teacher.R.layout.search_bar});
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 9 to 15, including the toolbar and the recycler view.
        sViewsWithIds.put(com.solralor.nlearn.teacher.R.id.toolbar, 9);
        sViewsWithIds.put(com.solralor.nlearn.teacher.R.id.status_list, 10);
        sViewsWithIds.put(com.solralor.nlearn.teacher.R.id.statusChipGroup, 11);
        sViewsWithIds.put(com.solralor.nlearn.teacher.R.id.batch_tv, 12);
        sViewsWithIds.put(com.solralor.nlearn.teacher.R.id.subBatch_tv, 13);
        sViewsWithIds.put(com.solralor.nlearn.teacher.R.id.className_tv, 14);
        sViewsWithIds.put(com.solralor.nlearn.teacher.R.id.recyclerView, 15);
    }

    public StudentListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private StudentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots handed to the parent in its parameter order: 6 progress bar, 15 recycler view, 5
        // chip, 8 search binding, 11 chip group, 3 refresh layout, 9 toolbar, 4 count label.
        super(bindingComponent, root, (ProgressBar) bindings[6], (RecyclerView) bindings[15], (Chip) bindings[5],
                (SearchBinding) bindings[8], (ChipGroup) bindings[11], (SwipeRefreshLayout) bindings[3],
                (Toolbar) bindings[9], (MaterialTextView) bindings[4]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((AppBarLayout) bindings[1]).setTag(null);
        this.imageButton = (AppCompatImageView) bindings[2];
        this.imageButton.setTag(null);
        this.fab = (FloatingActionButton) bindings[7];
        this.fab.setTag(null);
        this.progressBar.setTag(null);
        this.chip.setTag(null);
        ViewDataBinding binding = this.emptyState;
        if (binding != null) {
            setContainedBinding(binding);
        }
        this.swipeRefresh.setTag(null);
        this.countLabel.setTag(null);
        root.setTag(com.solralor.nlearn.teacher.R.id.dataBinding, this);
        // The ids passed here are the ones onClick switches on, not the numbers in the field
        // names: mCallback2 carries 1, mCallback3 carries 3 and mCallback5 carries 4.
        this.mCallback3 = new ClickCallbacks(this, 3);
        this.mCallback2 = new ClickCallbacks(this, 1);
        this.mCallback5 = new ClickCallbacks(this, 4);
        this.mCallback6 = new RefreshCallbacks(this, 2);
        // Marks bit 0x100, so the first pass attaches the listeners and reads every LiveData.
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData registered in executeBindings is observed only while a lifecycle owner is set,
        // and the child binding gets the same owner.
        this.emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setFilterValue(AssignmentStudentsListViewModel viewModel) {
        this.filterValue = viewModel;
        synchronized (this) {
            // Bit 0x80 is in every data mask, so a new view model makes the next pass re-read and
            // re-register all five LiveData.
            this.mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        int zero = 0;
        // Id 1 (image button) signals openPdfSignal, id 3 (chip) sends reminders and id 4 (fab)
        // launches FabClickJob. Other ids, or a null view model, do nothing.
        if (sourceId != 1) {
            if (sourceId != 3) {
                if (sourceId == 4) {
                    AssignmentStudentsListViewModel viewModel = this.filterValue;
                    if ((viewModel != null ? 1 : zero) != 0) {
                        Objects.requireNonNull(viewModel);
                        // EmptyCoroutineContext adds nothing, so the job runs on the view-model
                        // scope's own dispatcher.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FabClickJob(viewModel, null));
                    }
                }
            } else {
                AssignmentStudentsListViewModel viewModel = this.filterValue;
                if ((viewModel != null ? 1 : zero) != 0) {
                    Object value = viewModel.combinedStudents.getValue();
                    // checkNotNull throws a NullPointerException if combinedStudents has no value
                    // yet.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                    Iterable students = (Iterable) value;
                    // collectionSizeOrDefault gives the size for a Collection and 10 otherwise; it
                    // only sets the initial capacity.
                    ArrayList<String> admissionNumbers = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(students, 10));
                    // Admission numbers keep the order of combinedStudents. An empty list still
                    // launches the job, with no numbers.
                    for (Student student : (Iterable<Student>) students) {
                        admissionNumbers.add(student.getAdmissionNumber());
                    }
                    // The reminder job runs on the IO dispatcher inside the view model's scope, so
                    // clearing the view model cancels it.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SendReminderJob(viewModel, admissionNumbers, null));
                }
            }
        } else {
            AssignmentStudentsListViewModel viewModel = this.filterValue;
            if ((viewModel != null ? 1 : zero) != 0) {
                // catchResult is handed openPdfSignal and Unit.
                CoroutineUtilsKt.catchResult(viewModel.openPdfSignal, kotlin.Unit.INSTANCE);
            }
        }
    }

    @Override
    public final void onRefresh() {
        // A pull before any view model is set is ignored.
        AssignmentStudentsListViewModel viewModel = this.filterValue;
        if ((viewModel != null ? 1 : 0) != 0) {
            viewModel.refresh();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared under the lock, so bits that onFieldChange sets during the pass
            // wait for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AssignmentStudentsListViewModel viewModel = this.filterValue;
        boolean progressVisible = false;
        boolean chipEnabled;
        boolean hasResults;
        boolean refreshing;
        LiveData mergedData;
        List mergedList;
        int mergedSize;
        String totalCountText;
        // Mask 0x1bd covers the five LiveData bits plus the view model (0x80) and full
        // invalidation (0x100); bit 2, the search binding, is not part of it.
        if ((0x1bdL & dirtyFlags) != 0L) {
            if ((0x181L & dirtyFlags) != 0L) {
                LiveData hasFiltersData;
                if (viewModel != null) {
                    hasFiltersData = viewModel.hasFilters;
                } else {
                    hasFiltersData = null;
                }
                updateLiveDataRegistration(0, hasFiltersData);
                // safeUnbox turns a null or unset value into false, so the progress bar stays
                // hidden until hasFilters holds true.
                progressVisible = ViewDataBinding.safeUnbox(hasFiltersData != null ? (Boolean) hasFiltersData.getValue() : null);
            }
            // Mask 0x1a4 is showReminder (4), mergedResult (0x20), the view model or a full
            // invalidation.
            long chipFlags = dirtyFlags & 0x1a4L;
            if (chipFlags != 0L) {
                LiveData filterResultsData;
                if (viewModel != null) {
                    filterResultsData = viewModel.showReminder;
                } else {
                    filterResultsData = null;
                }
                // Registering under field id 2 replaces any earlier registration there, and null
                // unregisters, so switching view models drops the old observer.
                updateLiveDataRegistration(2, filterResultsData);
                chipEnabled = ViewDataBinding.safeUnbox(filterResultsData != null ? (Boolean) filterResultsData.getValue() : null);
                if (chipFlags != 0L) {
                    // 0x400 marks that the merged result list must be checked as well
                    if (chipEnabled) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                chipEnabled = false;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                LiveData studentsLoadingData;
                if (viewModel != null) {
                    studentsLoadingData = viewModel.studentsLoading;
                } else {
                    studentsLoadingData = null;
                }
                updateLiveDataRegistration(3, studentsLoadingData);
                List results;
                if (studentsLoadingData != null) {
                    results = (List) studentsLoadingData.getValue();
                } else {
                    results = null;
                }
                // The image button shows only when studentsLoading holds a non-empty list; a null
                // list counts as empty.
                if ((results != null ? results.size() : 0) > 0) {
                    hasResults = true;
                } else {
                    hasResults = false;
                }
            } else {
                hasResults = false;
            }
            if ((0x190L & dirtyFlags) != 0L) {
                LiveData<Boolean> refreshingData;
                if (viewModel != null) {
                    refreshingData = viewModel.isRefreshing;
                } else {
                    refreshingData = null;
                }
                updateLiveDataRegistration(4, refreshingData);
                // A null isRefreshing becomes false, which stops the spinner.
                refreshing = ViewDataBinding.safeUnbox(refreshingData != null ? refreshingData.getValue() : null);
            } else {
                refreshing = false;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                if (viewModel != null) {
                    mergedData = viewModel.mergedResult;
                } else {
                    mergedData = null;
                }
                updateLiveDataRegistration(5, mergedData);
                if (mergedData != null) {
                    mergedList = (List) mergedData.getValue();
                } else {
                    mergedList = null;
                }
                if (mergedList != null) {
                    mergedSize = mergedList.size();
                } else {
                    mergedSize = 0;
                }
                // Example: three merged students give "Total Count : \t3", and a null list gives
                // 0.
                totalCountText = "Total Count : \t" + mergedSize;
            } else {
                mergedSize = 0;
                totalCountText = null;
                mergedData = null;
                mergedList = null;
            }
        } else {
            progressVisible = false;
            refreshing = false;
            chipEnabled = false;
            mergedSize = 0;
            hasResults = false;
            totalCountText = null;
            mergedData = null;
            mergedList = null;
        }
        int chipVisible;
        // When only showReminder changed, the block above skipped mergedResult, so it is read and
        // registered here; a null list falls back to mergedSize.
        if ((0x400L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                mergedData = viewModel.mergedResult;
            }
            updateLiveDataRegistration(5, mergedData);
            if (mergedData != null) {
                mergedList = (List) mergedData.getValue();
            }
            if ((mergedList != null ? mergedList.size() : mergedSize) > 0) {
                chipVisible = 1;
            } else {
                chipVisible = 0;
            }
        } else {
            chipVisible = 0;
        }
        long chipVisibilityFlags = 0x1a4L & dirtyFlags;
        int chipVisibility;
        // Example: reminders on with two merged students give chipVisible 1 and visibility 0
        // (View.VISIBLE). Reminders off or an empty list give 4 (View.INVISIBLE), which keeps the
        // chip's space in the layout.
        if (chipVisibilityFlags != 0L) {
            if (!chipEnabled) {
                chipVisible = 0;
            }
            if (chipVisibilityFlags != 0L) {
                dirtyFlags |= chipVisible != 0 ? 4096L : 2048L;
            }
            if (chipVisible == 0) {
                chipVisibility = 4;
            } else {
                chipVisibility = 0;
            }
        } else {
            chipVisibility = 0;
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            ViewExtensionsKt.setVisible(this.imageButton, hasResults);
        }
        // Listeners are attached only on a full invalidation, such as the one after construction;
        // the callbacks read filterValue at click time.
        if ((0x100L & dirtyFlags) != 0L) {
            this.imageButton.setOnClickListener(this.mCallback2);
            this.fab.setOnClickListener(this.mCallback5);
            this.chip.setOnClickListener(this.mCallback3);
            this.swipeRefresh.setOnRefreshListener(this.mCallback6);
        }
        if ((0x181L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setVisible(this.progressBar, progressVisible);
        }
        if ((0x1a4L & dirtyFlags) != 0L) {
            this.chip.setVisibility(chipVisibility);
        }
        if ((0x190L & dirtyFlags) != 0L) {
            this.swipeRefresh.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            adapters.BindingAdapters.setText(this.countLabel, totalCountText);
        }
        // Flushes the child binding's pending work in the same pass.
        executeBindingsOn(this.emptyState);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in emptyState also counts as pending here.
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with 0x100, which every mask includes. emptyState keeps
            // its own flags, so it is invalidated too.
            this.mDirtyFlags = 256L;
        }
        this.emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps local field id n to dirty bit 1 << n: 0 hasFilters, 1 search binding, 2
        // showReminder, 3 studentsLoading, 4 isRefreshing, 5 mergedResult. Only fieldId 0, a
        // whole-value change, sets the bit; returning true lets ViewDataBinding request the
        // rebind.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                return false;
                            }
                            LiveData mergedData = (LiveData) object;
                            if (fieldId == 0) {
                                synchronized (this) {
                                    this.mDirtyFlags |= 0x20L;
                                    changed = true;
                                }
                            }
                            return changed;
                        }
                        LiveData refreshingData = (LiveData) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                this.mDirtyFlags |= 0x10L;
                                changed = true;
                            }
                        }
                        return changed;
                    }
                    androidx.lifecycle.MutableLiveData studentsLoadingData = (androidx.lifecycle.MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                androidx.lifecycle.MutableLiveData filterResultsData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            SearchBinding searchBinding = (SearchBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        androidx.lifecycle.MutableLiveData hasFiltersData = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Returns false for every id, so the view model can only be set through setFilterValue.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
