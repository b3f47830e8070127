/*
 * Binds an assignments list screen to an AssignmentsHomeViewModel, whose three StateFlows
 * (filtered assignments, fetch state and date filter text) drive the title, the refresh spinner
 * and which of the placeholder include and a Group is visible. setDoubtType and flow changes only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes those bits, updates
 * just the views whose inputs changed, and then runs both included bindings. A pull-to-refresh
 * gesture comes back through onRefresh and calls refresh on the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;
import com.solralor.nlearn.teacher.R;

import app.binding.SearchBinding;
import app.binding.TextOnlyBinding;
import app.image.ViewExtensionsKt;
import kotlinx.coroutines.flow.StateFlow;
import ea.AssignmentsHomeViewModel;
import callback.RefreshCallbacks;

import java.util.List;

/**
 * Binds the assignments list screen to the AssignmentsHomeViewModel held in doubtType. Dirty bits:
 * 1 filteredAssignments, 2 search include, 4 isFetching, 8 dateFilter, 16 view model, 32 full
 * rebind.
 */
public final class AssignmentsListBindingImpl extends DoubtListBinding3 implements RefreshCallbacks.Listener {
   @Nullable
   public static final IncludedLayouts sIncludes = new IncludedLayouts(11);
   @Nullable
   public static final SparseIntArray sViewsWithIds;
   // bits 0-3: observed fields, bit 4: view model, bit 5: invalidate all
   public long mDirtyFlags = -1L;
   @NonNull
   public final TextOnlyBinding searchBar;
   @NonNull
   public final Group placeHolderGroup;
   @Nullable
   public final RefreshCallbacks refreshListener;

   public AssignmentsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks the inflated tree and returns 11 slots, filled from view tags, the
      // include table and sViewsWithIds; the private constructor then picks them out by index.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
   }

   private AssignmentsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The superclass expects the title text (slot 1), the list (slot 10), the search_bar include
      // (slot 5) and the swipe layout (slot 3), in that order.
      super(bindingComponent, root, (MaterialTextView)bindings[1], (RecyclerView)bindings[10], (SearchBinding)bindings[5], (SwipeRefreshLayout)bindings[3]);
      this.titleView.setTag((Object)null);
      ((CoordinatorLayout)bindings[0]).setTag((Object)null);
      ((ConstraintLayout)bindings[2]).setTag((Object)null);
      this.searchBar = (TextOnlyBinding)bindings[6];
      // Registering an include as contained routes its rebind requests and pending state through
      // this binding.
      if (this.searchBar != null) {
         setContainedBinding(this.searchBar);
      }
      this.placeHolderGroup = (Group)bindings[4];
      this.placeHolderGroup.setTag((Object)null);
      ViewDataBinding binding = this.searchBinding;
      if (binding != null) {
         setContainedBinding(binding);
      }
      this.swipeRefresh.setTag((Object)null);
      // Storing the binding on the root under R.id.dataBinding lets later lookups of the root
      // return this same instance.
      root.setTag(R.id.dataBinding, this);
      this.refreshListener = new RefreshCallbacks(this, 1);
      // Sets only the full-rebind bit and schedules the first executeBindings pass.
      this.invalidateAll();
   }

   @Override
   public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      // Forwards the owner to both includes, so their observed data follows the same lifecycle as
      // this screen.
      super.setLifecycleOwner(lifecycleOwner);
      this.searchBinding.setLifecycleOwner(lifecycleOwner);
      this.searchBar.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final void setDoubtType(@Nullable AssignmentsHomeViewModel doubtType) {
      // The field is assigned before bit 16 is set, so the next pass sees the new view model
      // together with the bit that makes it re-read every flow.
      this.doubtType = doubtType;
      synchronized(this) {
         this.mDirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(61);
      this.requestRebind();
   }

   @Override
   public final void onRefresh() {
      // Reading the field once keeps a concurrent setDoubtType from swapping it between the null
      // check and the call; with no view model the gesture does nothing.
      AssignmentsHomeViewModel doubtType = this.doubtType;
      int doubtTypeNotNull = doubtType != null ? 1 : 0;
      if (doubtTypeNotNull != 0) {
         doubtType.refresh();
      }

   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Bits are read and cleared together under the lock, so a flow change that arrives during
      // this pass sets fresh bits and schedules another pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      AssignmentsHomeViewModel doubtType = this.doubtType;
      String dateFilter = null;
      boolean loading = false;
      boolean placeHolderVisible = false;
      boolean hasAssignments;
      boolean refreshing;
      // Mask 61 is bits 0, 2, 3, 4 and 5; for example, if only isFetching emits, the flags are 4,
      // so 61 & 4 enters this block while 49 & 4 and 56 & 4 are zero, and only the spinner is
      // updated below.
      if (((61L & dirtyFlags) != 0L)) {
         boolean noAssignments;
         if (((49L & dirtyFlags) != 0L)) {
            StateFlow doubtTypeFilteredAssignments;
            if (doubtType != null) {
               doubtTypeFilteredAssignments = doubtType.filteredAssignments;
            } else {
               doubtTypeFilteredAssignments = null;
            }

            // Re-registering slot 0 stops observing the old view model's flow and starts on the
            // current one; with no view model or a null list the size is 0, so the placeholder
            // shows.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, doubtTypeFilteredAssignments);
            List<?> assignments = doubtTypeFilteredAssignments != null ? (List)doubtTypeFilteredAssignments.getValue() : null;
            int size;
            if (assignments != null) {
               size = assignments.size();
            } else {
               size = 0;
            }

            hasAssignments = size != 0;
            noAssignments = size == 0;
         } else {
            hasAssignments = false;
            noAssignments = false;
         }

         if (((52L & dirtyFlags) != 0L)) {
            StateFlow doubtTypeIsFetching;
            if (doubtType != null) {
               doubtTypeIsFetching = doubtType.isFetching;
            } else {
               doubtTypeIsFetching = null;
            }

            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, doubtTypeIsFetching);
            // safeUnbox turns a missing view model or a null value into false, which stops the
            // spinner.
            loading = safeUnbox(doubtTypeIsFetching != null ? (Boolean)doubtTypeIsFetching.getValue() : null);
         }

         if (((56L & dirtyFlags) != 0L)) {
            StateFlow doubtTypeDateFilter;
            if (doubtType != null) {
               doubtTypeDateFilter = doubtType.dateFilter;
            } else {
               doubtTypeDateFilter = null;
            }

            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, doubtTypeDateFilter);
            if (doubtTypeDateFilter != null) {
               dateFilter = (String)doubtTypeDateFilter.getValue();
            }
         }

         refreshing = loading;
         placeHolderVisible = noAssignments;
      } else {
         refreshing = false;
         hasAssignments = false;
      }

      // Uses the same mask 56 as the read above, so dateFilter holds this pass's value; with no
      // view model it is null.
      if (((56L & dirtyFlags) != 0L)) {
         TextViewBindingAdapter.setText(this.titleView, dateFilter);
      }

      // In this branch the two booleans are always opposite: an empty list shows the placeholder
      // include and hides the Group, and any item reverses that.
      if (((49L & dirtyFlags) != 0L)) {
         ViewExtensionsKt.setVisible(this.searchBar.getRoot(), placeHolderVisible);
         ViewExtensionsKt.setVisible(this.placeHolderGroup, hasAssignments);
      }

      // Bit 32 comes only from invalidateAll or the initial -1, so the placeholder text and
      // refresh listener are set on the first pass and after each full invalidation.
      if (((32L & dirtyFlags) != 0L)) {
         TextOnlyBinding placeHolder = this.searchBar;
         placeHolder.setText(this.getRoot().getResources().getString(R.string.no_assignments_text));
         this.swipeRefresh.setOnRefreshListener(this.refreshListener);
      }

      if (((52L & dirtyFlags) != 0L)) {
         this.swipeRefresh.setRefreshing(refreshing);
      }

      // The includes run their own pending bindings on every pass, whether or not any bit above
      // was set.
      executeBindingsOn(this.searchBinding);
      executeBindingsOn(this.searchBar);
   }

   @Override
   public final boolean hasPendingBindings() {
      // Pending means this binding still has dirty bits or either include does.
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if (!this.searchBinding.hasPendingBindings() && !this.searchBar.hasPendingBindings()) {
         return false;
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Overwrites rather than ORs; bit 32 alone still selects every branch in executeBindings,
         // because each mask contains it.
         this.mDirtyFlags = 32L;
      }

      this.searchBinding.invalidateAll();
      this.searchBar.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId is the slot given to updateStateFlowRegistration; only fieldId 0 sets a bit,
      // and returning true lets the base class request a rebind.
      switch(localFieldId) {
      case 0:
         StateFlow filteredAssignmentsFlow = (StateFlow)object;
         if (fieldId != 0) {
            return false;
         }

         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      case 1:
         SearchBinding searchBindingObject = (SearchBinding)object;
         if (fieldId != 0) {
            return false;
         }

         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      case 2:
         StateFlow loadingFlow = (StateFlow)object;
         if (fieldId != 0) {
            return false;
         }

         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         return true;
      case 3:
         StateFlow dateFilterFlow = (StateFlow)object;
         if (fieldId != 0) {
            return false;
         }

         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }

         return true;
      default:
         return false;
      }
   }

   static {
      // search_bar and place_holder are included in the view at slot 2 and land in slots 5 and 6.
      sIncludes.setIncludes(2, new String[]{"search_bar", "place_holder"}, new int[]{5, 6}, new int[]{R.layout.search_bar, R.layout.place_holder});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.toolbar_with_logo, 7);
      sViewsWithIds.put(R.id.assignmentIndication, 8);
      sViewsWithIds.put(R.id.interactiveIndication, 9);
      sViewsWithIds.put(R.id.recyclerView, 10);
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the view model arrives only through setDoubtType.
        return false;
    }
}
