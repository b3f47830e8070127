/*
 * Creates an injector for one assignment review fragment. It builds an
 * AssignmentReviewSubcomponentImpl from the shared app component, the main activity subcomponent
 * and a fresh module.
 */
package app.injection2;

import assignmentreviewdi.AssignmentReviewModule;

import com.solralor.nlearn.teacher.ui.assignment.review.AssignmentReviewFragment;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class AssignmentReviewFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final MainActivitySubcomponent activityComponent;

  public AssignmentReviewFragmentSubcomponentFactory(AppComponent appComponent,
      MainActivitySubcomponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

    @Override
    public final AndroidInjector create(Object target) {
      // The cast throws for a target of another type, and requireNonNull throws for null.
      Objects.requireNonNull(((AssignmentReviewFragment) target));
      return new AssignmentReviewSubcomponentImpl(appComponent, activityComponent, new AssignmentReviewModule(),
          (AssignmentReviewFragment) target);
    }
}
