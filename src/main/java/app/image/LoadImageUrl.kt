package app.image

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the image at [url] into this view; a null or blank url clears it. */
fun ImageView.loadImage(url: String?) {
    if (url.isNullOrBlank()) {
        setImageDrawable(null)
        return
    }
    Glide.with(this).load(url).into(this)
}
