/*
 * Creates an injector for one assignment-details fragment. It pairs the app component and the main
 * activity subcomponent with a fresh module for each fragment.
 */
package app.injection2;

import assignmentdetailsdi.AssignmentDetailsModule;

import com.solralor.nlearn.teacher.ui.assignment.details.AssignmentDetailsFragment;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class AssignmentDetailsFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final MainActivitySubcomponent activityComponent;

  public AssignmentDetailsFragmentSubcomponentFactory(AppComponent appComponent,
      MainActivitySubcomponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

    @Override
    public final AndroidInjector create(Object target) {
      // A target of another type fails with ClassCastException, and a null target fails with
      // NullPointerException, before any subcomponent is built.
      Objects.requireNonNull((AssignmentDetailsFragment) target);
      return new AssignmentDetailsFragmentSubcomponent(appComponent, activityComponent, new AssignmentDetailsModule(),
          (AssignmentDetailsFragment) target);
    }
}
