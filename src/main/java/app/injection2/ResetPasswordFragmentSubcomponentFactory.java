/*
 * Creates an injector for one reset-password fragment. It builds a ResetPasswordSubcomponentImpl
 * from the app component, the login activity subcomponent and a fresh module.
 */
package app.injection2;

import com.solralor.nlearn.teacher.ui.reset_password.ResetPasswordFragment;

import dagger.android.AndroidInjector;
import resetpassword.ResetPasswordModule;

import java.util.Objects;

public final class ResetPasswordFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final LoginActivitySubcomponent activityComponent;

  public ResetPasswordFragmentSubcomponentFactory(AppComponent appComponent,
      LoginActivitySubcomponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

    @Override
    public final AndroidInjector create(Object target) {
      // Rejects a null target or a target of another type before building anything.
      Objects.requireNonNull(((ResetPasswordFragment) target));
      return new ResetPasswordSubcomponentImpl(appComponent, activityComponent, new ResetPasswordModule(),
          (ResetPasswordFragment) target);
    }
}
