/*
 * Abstract binding for a search screen layout that exposes two text inputs, a search button, a
 * results list, the input layout and a toolbar, and holds a SearchViewModel that subclasses
 * receive through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.altatix.review.SearchViewModel;

public abstract class SearchFragmentBinding extends ViewDataBinding {
   @NonNull
   public final TextInputEditText placeHolderInput;
   @NonNull
   public final MaterialButton searchButton;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final TextInputLayout searchLayout;
   @NonNull
   public final TextInputEditText searchInput;
   @NonNull
   public final Toolbar toolbar;
   @Bindable
   public SearchViewModel viewModel2;

   /**
    * Parameters come in a different order from the fields (placeHolderInput, recyclerView,
    * searchButton, searchInput, searchLayout, toolbar); each is assigned by name, so callers must
    * follow the parameter order.
    */
   public SearchFragmentBinding(Object _bindingComponent, View _root, TextInputEditText placeHolderInput, RecyclerView recyclerView, MaterialButton searchButton, TextInputEditText searchInput, TextInputLayout searchLayout, Toolbar toolbar) {
      // Reserves three observable slots for the fields a subclass observes.
      super(_bindingComponent, _root, 3);
      this.placeHolderInput = placeHolderInput;
      this.searchInput = searchInput;
      this.recyclerView = recyclerView;
      this.searchLayout = searchLayout;
      this.searchButton = searchButton;
      this.toolbar = toolbar;
   }

   public abstract void setViewModel(@Nullable SearchViewModel viewModel);
}
