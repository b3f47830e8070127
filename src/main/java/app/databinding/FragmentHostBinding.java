/*
 * Abstract binding base that exposes a FragmentContainerView and registers no observable fields,
 * as the 0 passed to ViewDataBinding sets.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHostBinding extends ViewDataBinding {
    
    @NonNull
    public final FragmentContainerView fragmentContainer;

    public FragmentHostBinding(final Object bindingComponent, final View root, final FragmentContainerView fragmentContainer) {
        super(bindingComponent, root, 0);
        this.fragmentContainer = fragmentContainer;
    }
}
