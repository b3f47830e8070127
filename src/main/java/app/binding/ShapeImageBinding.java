/*
 * Base for bindings built around one ShapeableImageView, kept in the final field shapeImage; it
 * registers no observable fields with ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeImageBinding extends ViewDataBinding {
    public final ShapeableImageView shapeImage;

    public ShapeImageBinding(Object bindingComponent, View view,
                             ShapeableImageView imageView) {
        super(bindingComponent, view, 0);
        this.shapeImage = imageView;
    }
}
