/*
 * Base binding for a media item, holding a ShapeableImageView thumbnail, a badge image and a text
 * variable. Subclasses implement setText to store the value and schedule a rebind. With zero
 * observed-field slots, nothing here is watched for changes.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class MediaItemBinding extends ViewDataBinding {
    public final ShapeableImageView thumbnail;
    public final AppCompatImageView badge;

    public String text;

    public MediaItemBinding(Object component, View root, ShapeableImageView shapeableImageView, AppCompatImageView appCompatImageView) {
        super(component, root, 0);
        this.thumbnail = shapeableImageView;
        this.badge = appCompatImageView;
    }


    public abstract void setText(String title);

}
