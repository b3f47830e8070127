/*
 * Base for a list screen binding that holds a recycler view, a toolbar and a PdfViewerViewModel
 * variable. Subclasses such as AppBarListBinding implement setFeedback to store the model and
 * schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.pdf.PdfViewerViewModel;

public abstract class ListScreenBinding extends ViewDataBinding {
    public final RecyclerView itemList;
    public final Toolbar appToolbar;

    public PdfViewerViewModel feedback;

    public ListScreenBinding(Object component, View root,
                             RecyclerView itemList,
                             Toolbar toolbar) {
        // Zero observed-field slots, so no observable inside the view model is watched.
        super(component, root, 0);
        this.itemList = itemList;
        this.appToolbar = toolbar;
    }

    public abstract void setFeedback(PdfViewerViewModel feedback);

}
