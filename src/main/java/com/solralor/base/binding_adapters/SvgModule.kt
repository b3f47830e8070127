/*
 * Lets Glide load SVG sources as PictureDrawables by adding a decoder from input streams to SVG
 * and a transcoder from SVG to drawable.
 */
package com.solralor.base.binding_adapters

import android.content.Context
import android.graphics.drawable.PictureDrawable
import app.image.SvgDrawableTranscoder
import app.image.SvgDecoder
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import com.caverock.androidsvg.SVG
import java.io.InputStream

@GlideModule
class SvgModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Lets a decoded SVG be turned into a PictureDrawable for display.
        registry.register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
        // Appending places this decoder after Glide's existing InputStream decoders.
        registry.append(InputStream::class.java, SVG::class.java, SvgDecoder())
    }
}
