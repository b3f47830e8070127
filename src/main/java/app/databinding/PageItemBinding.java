/*
 * Abstract binding for a page item layout that exposes a MaterialCardView and an image and holds a
 * bindable Page, which subclasses receive through setPage.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.solralor.nlearn.teacher.models.Page;

public abstract class PageItemBinding extends ViewDataBinding {
   @NonNull
   public final MaterialCardView card;
   @NonNull
   public final AppCompatImageView image;
   @Bindable
   public Page page;

   public PageItemBinding(Object _bindingComponent, View _root, MaterialCardView card, AppCompatImageView image) {
      // Zero observable slots, so no LiveData or observable field is tracked for this layout.
      super(_bindingComponent, _root, 0);
      this.card = card;
      this.image = image;
   }

   public abstract void setPage(@Nullable Page page);
}
