/*
 * Creates an injector for a ResetPasswordFragment in the main-activity scope. create() casts and
 * null-checks its argument, then returns a SavedDoubtsSubcomponentImpl. That class takes a
 * MainActivitySubcomponent and maps ClearedStateAction next to ResetPasswordViewModel.
 */
package app.injection2;

import com.solralor.nlearn.teacher.ui.reset_password.ResetPasswordFragment;
import dagger.android.AndroidInjector;
import resetpassword.ResetPasswordModule;

import java.util.Objects;

public final class ResetPasswordSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final MainActivitySubcomponent activityComponent;

    public ResetPasswordSubcomponentFactory(AppComponent appComponent, MainActivitySubcomponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // Throws ClassCastException for any other type. A null passes the cast and is stopped by
        // requireNonNull.
        ResetPasswordFragment resetPasswordFragment = (ResetPasswordFragment) obj;
        Objects.requireNonNull(resetPasswordFragment);
        return new SavedDoubtsSubcomponentImpl(this.appComponent, this.activityComponent, new ResetPasswordModule(), resetPasswordFragment);
    }
}
