/*
 * Abstract base for the rating dialog binding, holding its title, message and later texts, its
 * okay button and five star buttons as final fields. The superclass is given one observable slot,
 * which the subclass fills with the rating field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RatingStarsBinding extends ViewDataBinding {
    public final TextView laterText;
    public final TextView titleText;
    public final Button okayButton;
    public final TextView messageText;
    public final ImageButton star1;
    public final ImageButton star2;
    public final ImageButton star3;
    public final ImageButton star4;
    public final ImageButton star5;

    public RatingStarsBinding(Object component, View root, TextView laterText, TextView titleText, Button okayButton, TextView messageText, ImageButton star1, ImageButton star2, ImageButton star3, ImageButton star4, ImageButton star5) {
        // The 1 reserves the single local observable slot that updateRegistration(0, ...) uses.
        super(component, root, 1);
        this.laterText = laterText;
        this.titleText = titleText;
        this.okayButton = okayButton;
        this.messageText = messageText;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
    }
}
