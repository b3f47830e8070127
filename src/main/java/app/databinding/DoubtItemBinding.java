/*
 * Declares the views of one doubt row: title, subtitle and time texts, a status icon, an arrow
 * icon and a selection checkbox. It also holds five bound variables: the doubt, its enabled and
 * selected state, an ObservableBoolean for selection and an ObservableMap of doubts keyed by
 * String. Subclasses implement the five setters and decide how each variable reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableMap;

import com.solralor.nlearn.teacher.models.Doubt;

public abstract class DoubtItemBinding extends ViewDataBinding {
    public final TextView titleView;
    public final AppCompatImageView statusIcon;
    public final CheckBox selectBox;
    public final AppCompatImageView arrowIcon;
    public final TextView subtitleView;
    public final TextView timeView;

    public Doubt doubt;
    public boolean isEnabled;
    public boolean isSelected;
    public ObservableBoolean doubtSelection;
    public ObservableMap<String, Doubt> doubtMap;

    public DoubtItemBinding(Object component, View root, TextView titleView,
                            AppCompatImageView statusIcon, CheckBox selectBox,
                            AppCompatImageView arrowIcon, TextView subtitleView,
                            TextView timeView) {
        // Two observed-field slots, as many as the observable variables doubtSelection and
        // doubtMap.
        super(component, root, 2);
        this.titleView = titleView;
        this.statusIcon = statusIcon;
        this.selectBox = selectBox;
        this.arrowIcon = arrowIcon;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
    }

    public abstract void setDoubt(Doubt doubt);

    public abstract void setIsEnabled(boolean isEnabled);

    public abstract void setIsSelected(boolean isSelected);

    public abstract void setDoubtSelection(ObservableBoolean selectionList);

    public abstract void setDoubtMap(ObservableMap<String, Doubt> selectionMap);

}
