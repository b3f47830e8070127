/*
 * Abstract binding base that exposes the layout's ChipGroup and holds hint, text and flag fields;
 * subclasses implement the four setters for state, style, label and value.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public abstract class ChipGroupBinding extends ViewDataBinding {
    
    @NonNull
    public final ChipGroup chipGroup;

    @Nullable
    public String searchHint;
    @Nullable
    public String searchText;
    public boolean checked;
    public boolean selectable;

    public ChipGroupBinding(Object bindingComponent, View root, ChipGroup chipGroup) {
        // Passing zero observable local fields means this base registers no LiveData of its own.
        super(bindingComponent, root, 0);
        this.chipGroup = chipGroup;
    }

    public abstract void setDefaultState();

    public abstract void setDefaultStyle();

    public abstract void setLabel(@Nullable String text);

    public abstract void setValue(@Nullable String text);
}
