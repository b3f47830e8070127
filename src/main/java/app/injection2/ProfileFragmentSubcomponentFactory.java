/*
 * Creates an injector for one profile fragment, combining a fresh module with the shared app
 * component and main activity subcomponent.
 */
package app.injection2;

import com.solralor.nlearn.teacher.ui.home.profile.ProfileFragment;

import dagger.android.AndroidInjector;
import userprofiledi.ProfileModule;

import java.util.Objects;

public final class ProfileFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final MainActivitySubcomponent activityComponent;

  public ProfileFragmentSubcomponentFactory(AppComponent appComponent,
      MainActivitySubcomponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

    @Override
    public final AndroidInjector create(Object target) {
      // Throws if the target is null or is not a ProfileFragment, before any subcomponent is
      // built.
      Objects.requireNonNull(((ProfileFragment) target));
      return new ProfileFragmentSubcomponent(appComponent, activityComponent, new ProfileModule(),
          (ProfileFragment) target);
    }
}
