/*
 * Base binding for a layout holding a ChipGroup and a ViewPager2. It declares no bound variables
 * and passes zero observable slots to the superclass, so it only exposes the two views for direct
 * use.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.ChipGroup;

public abstract class ChipFilterBinding extends ViewDataBinding {

    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final ViewPager2 viewPager;

    public ChipFilterBinding(Object _bindingComponent, View _root
        , ChipGroup chipGroup
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, 0);
        this.chipGroup = chipGroup;
        this.viewPager = viewPager;
    }


}
