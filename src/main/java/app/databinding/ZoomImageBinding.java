/*
 * Abstract binding for one zoomable image view, holding the image URL that a subclass binds
 * through setImageUrl.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solralor.imageeditor.zoom.ZoomImageView;

public abstract class ZoomImageBinding extends ViewDataBinding {

    public String imageUrl;
    public final ZoomImageView zoomImageView;

    public ZoomImageBinding(Object bindingComponent, View root, ZoomImageView zoomImageView) {
        // No observable local fields, so the URL changes only through the setter.
        super(bindingComponent, root, 0);
        this.zoomImageView = zoomImageView;
    }

    public abstract void setImageUrl(String imageUrl);
}
