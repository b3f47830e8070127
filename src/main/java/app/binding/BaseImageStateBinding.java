package app.binding;

import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one indicator dot: its own position and the observed index of the selected dot.
 */
public abstract class BaseImageStateBinding extends ViewDataBinding {
    public int position;
    public ObservableInt status;

    public BaseImageStateBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
    }

    public abstract void setPosition(int position);

    public abstract void setStatus(ObservableInt status);
}
