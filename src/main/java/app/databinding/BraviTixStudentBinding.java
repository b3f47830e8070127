/*
 * Abstract data-binding base for a student card. The constructor receives twelve views that have
 * already been located and keeps them in final public fields. The bound BraviTixStudent is kept in
 * a mutable field. A subclass supplies setBraviTixStudent, which records the new student and
 * schedules a rebind that copies its values into these views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.solralor.nlearn.teacher.models.BraviTixStudent;

/**
 * Base holding the twelve views of a term-exam student card. The view fields are final and fixed
 * at construction, and braviTixStudent changes only through setBraviTixStudent.
 */
public abstract class BraviTixStudentBinding extends ViewDataBinding {
    public final TextView admissionNumberView;
    public final TextView assignmentStatusView;
    public final TextView batchNameView;
    public final MaterialCardView cardView;
    public final AppCompatImageView iconView;
    public final TextView sectionNameView;
    public final TextView gradeView;
    public final TextView labelView;
    public final TextView studentNameView;
    public final TextView statusLabelView;
    public final TextView examNameView;
    public final TextView marksView;
    /**
     * Holds the student that the next executeBindings pass reads. setBraviTixStudent is what marks
     * it dirty and schedules that pass, so a plain assignment here shows nothing until some other
     * rebind runs.
     */
    public BraviTixStudent braviTixStudent;
    public BraviTixStudentBinding(Object _bindingComponent, View _root,
        TextView admissionNumberView, TextView assignmentStatusView, TextView batchNameView,
        MaterialCardView cardView, AppCompatImageView iconView, TextView sectionNameView,
        TextView gradeView, TextView labelView, TextView studentNameView, TextView statusLabelView,
        TextView examNameView, TextView marksView) {
        // Zero observable slots. The subclass reacts only to setBraviTixStudent, and its
        // onFieldChange always returns false.
        super(_bindingComponent, _root, 0);
        this.admissionNumberView = admissionNumberView;
        this.assignmentStatusView = assignmentStatusView;
        this.batchNameView = batchNameView;
        this.cardView = cardView;
        this.iconView = iconView;
        this.sectionNameView = sectionNameView;
        this.gradeView = gradeView;
        this.labelView = labelView;
        this.studentNameView = studentNameView;
        this.statusLabelView = statusLabelView;
        this.examNameView = examNameView;
        this.marksView = marksView;
    }
    /**
     * Implementations must store the argument in braviTixStudent before requesting a rebind,
     * because executeBindings reads the field and not a parameter. Null is accepted: the subclass
     * then binds null texts and hides the views driven by flags.
     */
    public abstract void setBraviTixStudent(BraviTixStudent braviTixStudent);
}
