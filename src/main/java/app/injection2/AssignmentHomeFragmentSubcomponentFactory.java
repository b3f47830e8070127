/*
 * Creates an injector for one assignment home fragment, giving each fragment a new module together
 * with the shared app and main-activity subcomponents.
 */
package app.injection2;

import assignmenthome.AssignmentHomeModule;

import com.solralor.nlearn.teacher.ui.assignment.home.AssignmentHomeFragment;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class AssignmentHomeFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final MainActivitySubcomponent activityComponent;

  public AssignmentHomeFragmentSubcomponentFactory(AppComponent appComponent,
      MainActivitySubcomponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

    @Override
    public final AndroidInjector create(Object target) {
      // Rejects a null target or a target of another type before building the subcomponent.
      Objects.requireNonNull(((AssignmentHomeFragment) target));
      return new AssignmentHomeFragmentSubcomponent(appComponent, activityComponent, new AssignmentHomeModule(),
          (AssignmentHomeFragment) target);
    }
}
