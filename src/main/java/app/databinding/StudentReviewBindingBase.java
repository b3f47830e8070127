package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.solralor.nlearn.teacher.models.Student;

/**
 * Holds the views of a student review item bound to a Student. It has no observed fields, hence
 * the 0 passed to the superclass.
 */
public abstract class StudentReviewBindingBase extends ViewDataBinding {

    public final TextView admissionText;
    public final MaterialCardView cardContainer;
    public final TextView classText;
    public final TextView commentText;
    public final TextView marksText;
    public final TextView nameText;
    public final TextView reasonText;
    public final TextView reviewText;
    public final TextView statusText;
    public final TextView teacherCommentText;
    public Student mViewModel;

    /**
     * Parameter order differs from field order: cardContainer is the fourth argument, between
     * commentText and marksText. Callers must follow this signature, not the field list.
     */
    public StudentReviewBindingBase(Object _bindingComponent, View _root,
        TextView admissionText, TextView classText, TextView commentText,
        MaterialCardView cardContainer, TextView marksText, TextView nameText, TextView reasonText,
        TextView reviewText, TextView statusText, TextView teacherCommentText) {
        super(_bindingComponent, _root, 0);
        this.admissionText = admissionText;
        this.classText = classText;
        this.commentText = commentText;
        this.cardContainer = cardContainer;
        this.marksText = marksText;
        this.nameText = nameText;
        this.reasonText = reasonText;
        this.reviewText = reviewText;
        this.statusText = statusText;
        this.teacherCommentText = teacherCommentText;
    }

    public abstract void setViewModel(Student viewModel);

}
