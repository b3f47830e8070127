/*
 * Abstract base binding holding a text view and the string to show in it; subclasses implement
 * setText to store the string and rebind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {
    public String text;
    public final TextView textView;

    public TextOnlyBinding(Object component, View root, TextView textView) {
        super(component, root, 0);
        this.textView = textView;
    }

    public abstract void setText(String text);
}
