/*
 * Base binding type for a student card: it holds the card, nine text views and a Student
 * reference. Subclasses implement setViewModel and fill the views; this class only keeps the views
 * passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.solralor.nlearn.teacher.models.Student;

public abstract class StudentReviewBindingBase extends ViewDataBinding {

    public final TextView admissionNumberView;
    public final MaterialCardView cardView;
    public final TextView assignmentStatusView;
    public final TextView batchNameView;
    public final TextView gradeView;
    public final TextView iconView;
    public final TextView labelView;
    public final TextView sectionNameView;
    public final TextView studentNameView;
    public final TextView subBatchNameView;
    /**
     * Left for subclasses to set, since this class never assigns it; null until then.
     */
    public Student student;

    /**
     * Parameter order differs from field order: cardView is the fourth argument, between
     * batchNameView and gradeView. Callers must follow this signature, not the field list.
     */
    public StudentReviewBindingBase(Object _bindingComponent, View _root,
        TextView admissionNumberView, TextView assignmentStatusView, TextView batchNameView,
        MaterialCardView cardView, TextView gradeView, TextView iconView, TextView labelView,
        TextView sectionNameView, TextView studentNameView, TextView subBatchNameView) {
        // No observable fields are tracked at this level, hence the 0.
        super(_bindingComponent, _root, 0);
        this.admissionNumberView = admissionNumberView;
        this.assignmentStatusView = assignmentStatusView;
        this.batchNameView = batchNameView;
        this.cardView = cardView;
        this.gradeView = gradeView;
        this.iconView = iconView;
        this.labelView = labelView;
        this.sectionNameView = sectionNameView;
        this.studentNameView = studentNameView;
        this.subBatchNameView = subBatchNameView;
    }

    public abstract void setViewModel(Student viewModel);

}
