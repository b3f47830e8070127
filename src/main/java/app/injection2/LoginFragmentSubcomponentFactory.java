/*
 * Creates an injector for one login fragment, pairing the app component and the login activity
 * subcomponent with a fresh module.
 */
package app.injection2;

import com.solralor.nlearn.teacher.ui.login.LoginFragment;

import dagger.android.AndroidInjector;
import logindi.LoginFragmentModule;

import java.util.Objects;

public final class LoginFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final LoginActivitySubcomponent activityComponent;

  public LoginFragmentSubcomponentFactory(AppComponent appComponent,
      LoginActivitySubcomponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

    @Override
    public final AndroidInjector create(Object target) {
      // Throws before any subcomponent is built if the target is null or is not a LoginFragment.
      Objects.requireNonNull(((LoginFragment) target));
      return new LoginFragmentSubcomponent(appComponent, activityComponent, new LoginFragmentModule(),
          (LoginFragment) target);
    }
}
