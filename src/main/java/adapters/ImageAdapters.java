package adapters;

import android.widget.ImageView;

import app.image.ImageLoadKt;

/**
 * Loads an image into a view from a local file path or a URL; Glide takes either form as the model.
 */
public class ImageAdapters {
    public static void setImageUri(ImageView view, String uri, Integer cornerRadius, Boolean applyCornerRounded) {
        ImageLoadKt.loadImage(view, uri, cornerRadius, applyCornerRounded);
    }
}
