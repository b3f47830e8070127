/*
 * Base binding for an exam summary card. It declares a title, a status, a count and a time text
 * view inside a MaterialCardView, plus a BraviTix variable set through setExams. Zero observable
 * slots are passed to the superclass, so a change inside the same BraviTix object shows only after
 * setExams is called again.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.solralor.nlearn.teacher.models.BraviTix;

public abstract class ExamSummaryBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView titleView;
    @Nullable
    public BraviTix mExams;

    /**
     * Subclasses must pass the views in this parameter order, which differs from the field order.
     */
    public ExamSummaryBinding(Object _bindingComponent, View _root
        , MaterialCardView cardView
        , TextView titleView
        , TextView statusView
        , TextView countView
        , TextView timeView
    ) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.countView = countView;
        this.statusView = statusView;
        this.timeView = timeView;
        this.titleView = titleView;
    }
    public abstract void setExams(@Nullable BraviTix Exams);
}
