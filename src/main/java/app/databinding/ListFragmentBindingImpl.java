/*
 * Binds a list screen to an AssignmentsListViewModel through two LiveData fields: the reviewed
 * assignments decide whether the RecyclerView or the placeholder include is shown, and the loading
 * flag drives the refresh spinner. A tap on imageView reaches onClick and emits Unit on the view
 * model's imageClickEvent. Setters and LiveData changes only set bits in mDirtyFlags and request a
 * rebind. executeBindings consumes those bits to update only the affected views, then runs both
 * includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solralor.nlearn.teacher.R;

import java.util.List;

import app.binding.SearchBinding;
import app.binding.TextOnlyBinding;
import app.image.ViewExtensionsKt;
import assignments2.AssignmentsListViewModel;
import kotlin.Unit;
import callback.ClickCallbacks;
import app.media.CoroutineUtils;

/**
 * Dirty bits: 1 reviewedAssignments, 2 isLoading, 4 search include, 16 view model, 32 full
 * rebind. Taps on imageView arrive through onClick.
 */
public final class ListFragmentBindingImpl extends ListFragmentBinding implements ClickCallbacks.ClickCallback {
   @Nullable
   public static final IncludedLayouts sIncludes = new IncludedLayouts(6);
   // bits 0-2: observed fields, bit 4: view model, bit 5: invalidate all
   public long mDirtyFlags = -1L;
   @NonNull
   public final TextOnlyBinding searchBar;
   @Nullable
   public final ClickCallbacks clickListener;

   public ListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // With null for the id table, all six slots are found through view tags and the include
      // table.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, (SparseIntArray)null));
   }

   private ListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 0 is the SwipeRefreshLayout, 1 the inner ConstraintLayout, 2 the image, 3 the list
      // and 4 the search_bar include.
      super(bindingComponent, root, (ImageView)bindings[2], (RecyclerView)bindings[3], (SearchBinding)bindings[4], (SwipeRefreshLayout)bindings[0]);
      this.imageView.setTag((Object)null);
      ((ConstraintLayout)bindings[1]).setTag((Object)null);
      this.searchBar = (TextOnlyBinding)bindings[5];
      if (this.searchBar != null) {
         setContainedBinding(this.searchBar);
      }
      this.recyclerView.setTag((Object)null);
      ViewDataBinding binding = this.searchBinding;
      if (binding != null) {
         setContainedBinding(binding);
      }
      this.swipeRefresh.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.clickListener = new ClickCallbacks(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Forwards the owner to both includes so their observed data follows this screen's
      // lifecycle.
      this.searchBinding.setLifecycleOwner(lifecycleOwner);
      this.searchBar.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final void setViewModel(@Nullable AssignmentsListViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(61);
      this.requestRebind();
   }

   @Override
   public final void onClick(int sourceId) {
      // A null view model drops the tap; sourceId is not consulted, because imageView is the only
      // view given clickListener.
      AssignmentsListViewModel viewModel = this.viewModel;
      int viewModelNotNull = viewModel != null ? 1 : 0;
      if (viewModelNotNull != 0) {
         CoroutineUtils.emit(viewModel.imageClickEvent, Unit.INSTANCE);
      }

   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Reading and clearing under the lock means changes that arrive mid-pass set new bits and
      // trigger another pass.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      AssignmentsListViewModel viewModel = this.viewModel;
      boolean loading = false;
      boolean placeHolderVisible = false;
      boolean hasAssignments;
      boolean refreshing;
      // Mask 51 is bits 0, 1, 4 and 5; bit 2 (value 4, the search include) is in no mask here, so
      // a pass triggered only by it just runs the includes.
      if (((51L & dirtyFlags) != 0L)) {
         Boolean noValue = null;
         boolean noAssignments;
         if (((49L & dirtyFlags) != 0L)) {
            LiveData viewModelReviewedAssignments;
            if (viewModel != null) {
               viewModelReviewedAssignments = viewModel.reviewedAssignments;
            } else {
               viewModelReviewedAssignments = null;
            }

            // Slot 0 moves observation to the current view model's list; with no view model, or a
            // null value, the size is 0 and the placeholder shows.
            this.updateLiveDataRegistration(0, viewModelReviewedAssignments);
            List<?> assignments = viewModelReviewedAssignments != null ? (List)viewModelReviewedAssignments.getValue() : null;
            int size;
            if (assignments != null) {
               size = assignments.size();
            } else {
               size = 0;
            }

            // A list of 3 items gives hasAssignments true and noAssignments false, so the list
            // shows and the placeholder hides; an empty list flips both.
            hasAssignments = size > 0;
            noAssignments = size == 0;
         } else {
            noAssignments = false;
            hasAssignments = false;
         }

         if (((50L & dirtyFlags) != 0L)) {
            LiveData viewModelIsLoading;
            if (viewModel != null) {
               viewModelIsLoading = viewModel.isLoading;
            } else {
               viewModelIsLoading = null;
            }

            this.updateLiveDataRegistration(1, viewModelIsLoading);
            // safeUnbox maps a missing view model or null value to false, which stops the spinner.
            loading = safeUnbox(viewModelIsLoading != null ? (Boolean)viewModelIsLoading.getValue() : noValue);
         }

         refreshing = loading;
         placeHolderVisible = noAssignments;
      } else {
         refreshing = false;
         hasAssignments = false;
      }

      // Only the full-rebind bit wires the click listener and sets the empty-list text, so both
      // are applied once per invalidateAll.
      if (((32L & dirtyFlags) != 0L)) {
         this.imageView.setOnClickListener(this.clickListener);
         TextOnlyBinding placeHolder = this.searchBar;
         placeHolder.setText(this.getRoot().getResources().getString(R.string.no_assignments_text));
      }

      // Uses the same mask 49 as the read above, so both booleans come from this pass.
      if (((49L & dirtyFlags) != 0L)) {
         ViewExtensionsKt.setVisible(this.searchBar.getRoot(), placeHolderVisible);
         ViewExtensionsKt.setVisible(this.recyclerView, hasAssignments);
      }

      if (((50L & dirtyFlags) != 0L)) {
         this.swipeRefresh.setRefreshing(refreshing);
      }

      // The includes run their own pending bindings on every pass.
      executeBindingsOn(this.searchBinding);
      executeBindingsOn(this.searchBar);
   }

   @Override
   public final boolean hasPendingBindings() {
      // Pending means this binding or either include still has work.
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if (!this.searchBinding.hasPendingBindings() && !this.searchBar.hasPendingBindings()) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Overwrites rather than ORs; every mask in executeBindings contains 32, so this bit
         // alone re-applies everything.
         this.mDirtyFlags = 32L;
      }

      this.searchBinding.invalidateAll();
      this.searchBar.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId 0 is the reviewed list and 1 the loading flag, as registered in
      // executeBindings, and 2 the search include; only fieldId 0 sets a bit, and true lets the
      // base class request a rebind.
      switch(localFieldId) {
      case 0:
         androidx.lifecycle.MediatorLiveData reviewedAssignmentsLiveData = (androidx.lifecycle.MediatorLiveData)object;
         if (fieldId != 0) {
            return false;
         }

         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      case 1:
         androidx.lifecycle.MutableLiveData loadingLiveData = (androidx.lifecycle.MutableLiveData)object;
         if (fieldId != 0) {
            return false;
         }

         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      case 2:
         SearchBinding searchBindingObject = (SearchBinding)object;
         if (fieldId != 0) {
            return false;
         }

         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         return true;
      default:
         return false;
      }
   }

   static {
      // search_bar and place_holder are included inside slot 1 and land in slots 4 and 5.
      sIncludes.setIncludes(1, new String[]{"search_bar", "place_holder"}, new int[]{4, 5}, new int[]{R.layout.search_bar, R.layout.place_holder});
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the view model arrives only through setViewModel.
        return false;
    }
}
