/*
 * Creates a LoginActivitySubcomponent for each LoginActivity, with a new LoginActivityModule and
 * ViewModelModule per activity, so those module instances are never shared between activities.
 */
package app.injection2;

import app.login.di.LoginActivityModule;
import com.solralor.nlearn.teacher.ui.login.LoginActivity;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class LoginInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public LoginInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        LoginActivity activity = (LoginActivity) instance;
        // A null activity fails here, before the subcomponent builds its providers.
        Objects.requireNonNull(activity);

        return new LoginActivitySubcomponent(component, new LoginActivityModule(), new LoginActivityModule.ViewModelModule(), activity);
    }
}
