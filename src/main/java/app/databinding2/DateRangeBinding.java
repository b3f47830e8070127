/*
 * Declares a binding that shows a start date string and an end date string in two labels. Each
 * string is fed from its own observable holder, and the subclass constructor supplies the labels,
 * which then stay fixed.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

public abstract class DateRangeBinding extends ViewDataBinding {
    public final TextView startDateLabel;
    public final TextView endDateLabel;
    public ObservableField<String> mStartDate;
    public ObservableField<String> mEndDate;

    public DateRangeBinding(Object _bindingComponent, View _root,
            TextView startDateLabel, TextView endDateLabel) {
        super(_bindingComponent, _root, 2);
        this.startDateLabel = startDateLabel;
        this.endDateLabel = endDateLabel;
    }

    public abstract void setStartDate(ObservableField<String> startDate);

    public abstract void setEndDate(ObservableField<String> endDate);

}
