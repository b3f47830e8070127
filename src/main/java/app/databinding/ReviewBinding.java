package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

import app.pelvavik.PelvaVikViewModel;

/**
 * Base binding for the included doubt-edit layout; DoubtEditBinding2 casts its include to this
 * type and feeds PagerState in through setViewModel. Two slots are reserved for observed values.
 */
public abstract class ReviewBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final Chip firstChip;
    @NonNull
    public final Group firstGroup;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final TextView label;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final TextInputEditText searchInput;
    @NonNull
    public final Chip secondChip;
    @NonNull
    public final Group secondGroup;
    @Nullable
    public PelvaVikViewModel mViewModel;

    /**
     * The nine views arrive in this order, not in field order; a subclass must map each bindings
     * index to the matching parameter.
     */
    public ReviewBinding(Object _bindingComponent, View _root
        , ChipGroup chipGroup
        , TextInputEditText searchInput
        , Group firstGroup
        , TextView label
        , Chip firstChip
        , Group secondGroup
        , RecyclerView itemsList
        , Chip secondChip
        , MaterialButton actionButton
    ) {
        super(_bindingComponent, _root, 2);
        this.actionButton = actionButton;
        this.firstChip = firstChip;
        this.firstGroup = firstGroup;
        this.chipGroup = chipGroup;
        this.label = label;
        this.itemsList = itemsList;
        this.searchInput = searchInput;
        this.secondChip = secondChip;
        this.secondGroup = secondGroup;
    }
    public abstract void setViewModel(@Nullable PelvaVikViewModel ViewModel);
}
