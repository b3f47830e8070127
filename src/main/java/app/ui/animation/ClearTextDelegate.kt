package app.ui.animation

import android.animation.ValueAnimator
import android.view.View
import android.widget.EditText

/**
 * A text field with a clear icon: the icon clears the field, and once it is cleared the icon
 * fades and shrinks away.
 */
class ClearTextDelegate(val iconView: View, val editText: EditText?) {

    fun onTextCleared() {
        val animator = ValueAnimator.ofFloat(1f, 0f)
        animator.addUpdateListener(AlphaAnimationListener(this, 0))
        animator.addUpdateListener(ScaleAnimationListener(this, 0))
        animator.start()
    }
}
