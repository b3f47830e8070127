/*
 * Abstract base binding exposing one search view and reserving no observable slots for the data
 * binding runtime.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBinding extends ViewDataBinding {
    public final SearchView searchView;

    public SearchBinding(Object component, View root, SearchView searchView) {
        super(component, root, 0);
        this.searchView = searchView;
    }
}
