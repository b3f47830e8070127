/*
 * Holds the text views that generated bindings pass up, so subclasses and callers reach them by
 * field rather than by lookup. Both constructors register zero observable fields with
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTextBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    /**
     * Not final, so the two-view constructor can leave this and fourthText unset, and they stay
     * null.
     */
    public TextView thirdText;
    public TextView fourthText;

    public BaseTextBinding(Object bindingComponent, View view,
                           TextView first, TextView second) {
        super(bindingComponent, view, 0);
        this.firstText = first;
        this.secondText = second;
    }

    public BaseTextBinding(Object bindingComponent, View view, TextView
            first, TextView second, TextView third, TextView fourth) {
        super(bindingComponent, view, 0);
        this.firstText = first;
        this.secondText = second;
        this.thirdText = third;
        this.fourthText = fourth;
    }

}
