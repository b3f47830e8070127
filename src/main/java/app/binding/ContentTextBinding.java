/*
 * Abstract base binding that exposes one material text view and reserves no observable slots with
 * the data binding runtime.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ContentTextBinding extends ViewDataBinding {
    public final MaterialTextView textView;

    public ContentTextBinding(Object component, View root, MaterialTextView textView) {
        super(component, root, 0);
        this.textView = textView;
    }
}
