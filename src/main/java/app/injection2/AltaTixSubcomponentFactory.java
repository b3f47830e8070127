/*
 * Turns an incoming object into a new injector for one AltaTixPendingOrEditReviewFragment.
 * create() casts the object, rejects null, and passes it to a new AltaTixSubcomponentImpl together
 * with the app and activity components this factory was built with.
 */
package app.injection2;

import com.solralor.nlearn.teacher.ui.term_exams.students.pending_edit_review.AltaTixPendingOrEditReviewFragment;
import dagger.android.AndroidInjector;
import termexamdi.AltaTixPreviewModule;

import java.util.Objects;

/**
 * Creates a AltaTixSubcomponentImpl for each AltaTixPendingOrEditReviewFragment, with a new
 * AltaTixPreviewModule every call.
 */
public final class AltaTixSubcomponentFactory implements AndroidInjector.Factory {
    /**
     * Set once in the constructor and shared by every injector this factory creates.
     */
    public final AppComponent appComponent;
    public final MainActivitySubcomponent activityComponent;

    public AltaTixSubcomponentFactory(AppComponent appComponent, MainActivitySubcomponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // The cast throws ClassCastException for any other type. A null passes the cast and is
        // then stopped by requireNonNull, so no injector is ever built for null.
        AltaTixPendingOrEditReviewFragment pendingOrEditReviewFragment = (AltaTixPendingOrEditReviewFragment) obj;
        Objects.requireNonNull(pendingOrEditReviewFragment);

        return new AltaTixSubcomponentImpl(
                this.appComponent,
                this.activityComponent,
                new AltaTixPreviewModule(),
                pendingOrEditReviewFragment
        );
    }
}
