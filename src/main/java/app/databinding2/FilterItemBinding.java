/*
 * Declares a checkbox binding for one filter value, made of a text and an observable list of
 * checked values, with setters that subclasses implement to refresh the box.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableList;

public abstract class FilterItemBinding extends ViewDataBinding {
    public ObservableList mCheckedItems;
    public String mText;

    public FilterItemBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 1);
    }

    public abstract void setText(String text);

    public abstract void setCheckedItems(ObservableList checkedItems);

}
