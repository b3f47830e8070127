/*
 * Loads a URL into an ImageView with Glide, with optional rounded corners and optional skipping of
 * both caches. A null or blank URL shows a placeholder resource instead. URLs ending in ".svg" go
 * through a PictureDrawable request that uses SvgDrawableListener. All other URLs load as ordinary
 * drawables, with a spinning progress drawable as the placeholder.
 */
package app.image

import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.solralor.nlearn.teacher.R

fun ImageView.loadImage(url: String?, cornerRadius: Int?, applyCornerRounded: Boolean?) {
    // caching stays enabled unless the flag is explicitly false
    val applyCornerRoundedImpl: Boolean =
        if (applyCornerRounded == false) false else true

    // A null radius becomes 0, and any value of 0 or below adds no RoundedCorners transform.
    val cornerRadiusValue = cornerRadius ?: 0

    // No Glide request is made here, so the placeholder is set directly.
    if (url == null || url.isBlank()) {
        setImageResource(R.drawable.ic_placeholder)
        return
    }

    // The check is case-sensitive and looks at the whole string, so "a.SVG" or "a.svg?v=1" take
    // the bitmap branch.
    if (url.endsWith(".svg")) {
        var requestBuilder = Glide.with(context).`as`(PictureDrawable::class.java)
            .fitCenter()
            .transition(DrawableTransitionOptions.withCrossFade())
            .listener(SvgDrawableListener())
        if (cornerRadiusValue > 0) {
            requestBuilder = requestBuilder.transform(RoundedCorners(cornerRadiusValue))
        }
        if (!applyCornerRoundedImpl) {
            requestBuilder = requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
        }
        requestBuilder.load(url).into(this)
    } else {
        var options = RequestOptions().centerCrop()
        if (cornerRadiusValue > 0) {
            options = options.transform(RoundedCorners(cornerRadiusValue))
        }
        if (!applyCornerRoundedImpl) {
            options = options.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
        }
        // The spinner is started here and stopped in both callbacks below, so it stops on either
        // success or failure.
        val progressDrawable = CircularProgressDrawable(context)
        progressDrawable.strokeWidth = 8f
        progressDrawable.centerRadius = 40f
        progressDrawable.start()

        Glide.with(this)
            .load(url)
            .apply(options)
            .placeholder(progressDrawable)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    progressDrawable.stop()
                    // Returning false leaves Glide to handle the failure as usual on the target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    progressDrawable.stop()
                    // Invalidating forces a redraw once the new drawable is in place.
                    this@loadImage.invalidate()
                    return false
                }
            })
            .into(this)
    }
}
