/*
 * View helpers for inflating data-binding layouts and tinting backgrounds.
 */
package datepicker

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

fun <T : ViewDataBinding> ViewGroup.inflateBinding(@LayoutRes layout: Int): T {
    // Passing this as parent with attach false lets the parent generate the root's layout params
    // without adding the root to it.
    return DataBindingUtil.inflate(LayoutInflater.from(context), layout, this, false)
}

fun View.setBackgroundTint(@ColorInt backgroundTint: Int) {
    backgroundTintList = ColorStateList.valueOf(backgroundTint)
}
