/*
 * Declares the contract for a radio row binding. The row holds one fixed sort option and an
 * observable holder of the currently chosen option, and subclasses refresh the views when either
 * setter runs.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import app.filter.SortOption;

public abstract class ChoiceBinding extends ViewDataBinding {
    public SortOption mChoice;
    public ObservableField<SortOption> mObservableChoice;

    public ChoiceBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 1);
    }

    public abstract void setChoiceObservable(ObservableField<SortOption> observableChoice);

    public abstract void setChoice(SortOption choice);

}
