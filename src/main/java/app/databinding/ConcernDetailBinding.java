/*
 * Declares the views the concern screen's binding code uses: the approve and reject buttons, the
 * toolbar and the status label. It also holds the current AltaTixViewConcernViewModel, which
 * subclasses store through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.solralor.nlearn.teacher.ui.term_exams.students.view_concern.AltaTixViewConcernViewModel;

/**
 * Base binding for the concern screen with two slots for observed values; ConcernEditBinding uses
 * slot 0 for teacherCommentLive and slot 1 for statusLive.
 */
public abstract class ConcernDetailBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton approveButton;
    @NonNull
    public final MaterialButton rejectButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView statusText;
    /**
     * Read fresh at each binding pass, text edit and click, so a null value leaves the buttons
     * hidden and makes clicks do nothing.
     */
    @Nullable
    public AltaTixViewConcernViewModel mViewModel;

    /**
     * Subclasses must pass the views in this parameter order, which differs from the field order
     * above.
     */
    public ConcernDetailBinding(Object _bindingComponent, View _root
        , MaterialButton approveButton
        , MaterialButton rejectButton
        , Toolbar toolbar
        , TextView statusText
    ) {
        super(_bindingComponent, _root, 2);
        this.approveButton = approveButton;
        this.rejectButton = rejectButton;
        this.toolbar = toolbar;
        this.statusText = statusText;
    }
    public abstract void setViewModel(@Nullable AltaTixViewConcernViewModel ViewModel);
}
