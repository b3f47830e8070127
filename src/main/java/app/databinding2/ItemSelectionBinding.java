/*
 * Declares a binding for one filter row that compares its own filter with the filter held in a
 * shared observable, through setters that subclasses implement.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import app.filter.Filter;

public abstract class ItemSelectionBinding extends ViewDataBinding {
    public ObservableField<Filter> mObservableItem;
    public Filter mItem;

    public ItemSelectionBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 2);
    }

    public abstract void setItem(Filter item);

    public abstract void setItemObservable(ObservableField<Filter> observableItem);

}
