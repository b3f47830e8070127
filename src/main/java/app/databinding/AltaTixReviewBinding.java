/*
 * Abstract data-binding base for a review screen. A subclass constructor passes in each inflated
 * view, and this class exposes those views, along with the mViewModel variable, to code holding
 * the binding. Subclasses implement setViewModel. The view fields are final, so they are never
 * reassigned after construction.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a AltaTixReviewedViewModel. It holds the laid-out views as public final
 * fields, each assigned once in the constructor.
 */
public abstract class AltaTixReviewBinding extends ViewDataBinding {

    // views
    public final com.google.android.material.card.MaterialCardView cardContainer;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView titleText;
    public final android.widget.TextView marksInputLayout;
    public final android.widget.TextView marksEditText;
    public final android.widget.TextView reviewLabel;
    public final android.widget.TextView reasonText;
    public final android.widget.TextView scoreText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView submitText;
    public final androidx.appcompat.widget.AppCompatTextView tabTitleText;
    // variables
    public app.altatix.nav.AltaTixReviewedViewModel mViewModel;

    public AltaTixReviewBinding(Object _bindingComponent, View _root, com.google.android.material.card.MaterialCardView cardContainer, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView titleText, android.widget.TextView marksInputLayout, android.widget.TextView marksEditText, android.widget.TextView reviewLabel, android.widget.TextView reasonText, android.widget.TextView scoreText, android.widget.TextView statusText, android.widget.TextView submitText, androidx.appcompat.widget.AppCompatTextView tabTitleText) {
        // The 2 passed to ViewDataBinding is the number of local observable-field slots a subclass
        // may register, so a subclass that watches more than two LiveData or observable fields
        // would need this count raised.
        super(_bindingComponent, _root, 2);
        this.cardContainer = cardContainer;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.marksInputLayout = marksInputLayout;
        this.marksEditText = marksEditText;
        this.reviewLabel = reviewLabel;
        this.reasonText = reasonText;
        this.scoreText = scoreText;
        this.statusText = statusText;
        this.submitText = submitText;
        this.tabTitleText = tabTitleText;
    }

    /**
     * Only declared here; writing mViewModel directly instead of calling an implementation of this
     * skips whatever rebind that implementation schedules.
     */
    public abstract void setViewModel(app.altatix.nav.AltaTixReviewedViewModel viewModel);

}
