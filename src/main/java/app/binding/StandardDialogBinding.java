/*
 * Abstract data binding for the standard dialog layout: concrete subclasses implement the setters
 * that store the title and message and refresh the views, while the getters return the stored
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_standard: a bound title and message, and the two buttons the dialog fills in.
 */
public abstract class StandardDialogBinding extends ViewDataBinding {
    public final Button negativeButton;
    public final Button positiveButton;

    @Bindable
    protected String mTitle;

    @Bindable
    protected String mMessage;

    public StandardDialogBinding(Object bindingComponent, View root, Button negativeButton, Button positiveButton) {
        // The 0 passed up is the count of observable local fields, so this binding observes none.
        super(bindingComponent, root, 0);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }

    public abstract void setMessage(String message);

    public String getMessage() {
        return mMessage;
    }
}
