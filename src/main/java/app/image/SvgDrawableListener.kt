/*
 * Glide listener for SVG requests that changes the target ImageView's layer type. The view gets a
 * software layer when a picture is ready and no layer when loading fails.
 */
package app.image

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget

class SvgDrawableListener : RequestListener<PictureDrawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<PictureDrawable>,
        isFirstResource: Boolean
    ): Boolean {
        // The cast assumes an ImageView ViewTarget. Any other target type throws
        // ClassCastException.
        return (target as ViewTarget<ImageView, *>).view.run {
            setLayerType(View.LAYER_TYPE_NONE, null)
            false
        }
    }

    override fun onResourceReady(
        resource: PictureDrawable,
        model: Any,
        target: Target<PictureDrawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        return (target as ViewTarget<ImageView, *>).view.run {
            // A software layer lets the view draw the Picture without hardware acceleration.
            // Returning false still lets Glide set the drawable.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            false
        }
    }
}
