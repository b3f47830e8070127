/*
 * Base binding for the review form. It declares a chip group with notEditModeChip and savedChip, a
 * text input, a label, an items RecyclerView, a submit button and two constraint Groups used to
 * show or hide sets of views together. The PelvaVikViewModel variable is set through setViewModel,
 * which subclasses implement. Two observable slots are reserved for LiveData from that model.
 */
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

public abstract class ReviewBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final Chip notEditModeChip;
    @NonNull
    public final Group answerFlagGroup;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final TextView label;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final TextInputEditText editText;
    @NonNull
    public final Chip savedChip;
    @NonNull
    public final Group answerGroup;
    /**
     * Unlike the other bound variables here, this field has no m prefix. Subclass setters must
     * assign this field.
     */
    @Nullable
    public PelvaVikViewModel viewModel;

    /**
     * The parameter order, from chipGroup to submitButton, differs from the field order, so
     * subclasses must pass views by position as listed here.
     */
    public ReviewBinding(Object _bindingComponent, View _root
        , ChipGroup chipGroup
        , TextInputEditText editText
        , Group answerFlagGroup
        , TextView label
        , Chip notEditModeChip
        , Group answerGroup
        , RecyclerView itemsList
        , Chip savedChip
        , MaterialButton submitButton
    ) {
        super(_bindingComponent, _root, 2);
        this.submitButton = submitButton;
        this.notEditModeChip = notEditModeChip;
        this.answerFlagGroup = answerFlagGroup;
        this.chipGroup = chipGroup;
        this.label = label;
        this.itemsList = itemsList;
        this.editText = editText;
        this.savedChip = savedChip;
        this.answerGroup = answerGroup;
    }
    public abstract void setViewModel(@Nullable PelvaVikViewModel ViewModel);
}
