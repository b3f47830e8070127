/*
 * Abstract base for a list screen binding that exposes an image, a RecyclerView, a search include
 * and the SwipeRefreshLayout, and holds the AssignmentsListViewModel that subclasses receive
 * through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.SearchBinding;
import assignments2.AssignmentsListViewModel;

public abstract class ListFragmentBinding extends ViewDataBinding {
   @NonNull
   public final ImageView imageView;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final SearchBinding searchBinding;
   @NonNull
   public final SwipeRefreshLayout swipeRefresh;
   @Bindable
   public AssignmentsListViewModel viewModel;

   public ListFragmentBinding(Object _bindingComponent, View _root, ImageView imageView, RecyclerView recyclerView, SearchBinding searchBinding, SwipeRefreshLayout swipeRefresh) {
      // Three observable slots, matching ids 0 to 2 in ListFragmentBindingImpl:
      // reviewedAssignments, isLoading and the search include.
      super(_bindingComponent, _root, 3);
      this.imageView = imageView;
      this.recyclerView = recyclerView;
      this.searchBinding = searchBinding;
      this.swipeRefresh = swipeRefresh;
   }

   /**
    * Implementations store the view model and schedule a rebind so that its LiveData fields are
    * observed.
    */
   public abstract void setViewModel(@Nullable AssignmentsListViewModel viewModel);
}
