/*
 * Lets MainActivitySubcomponent hand out review-screen subcomponent factories that are tied to its
 * own component and self.
 */
package app.injection2;

import javax.inject.Provider;

/**
 * Each get() returns a new AssignmentReviewFragmentSubcomponentFactory. Nothing is cached between
 * calls.
 */
public final class AssignmentReviewInjectorFactoryProvider implements Provider<Object> {
  public final MainActivitySubcomponent activityComponent;

  public AssignmentReviewInjectorFactoryProvider(MainActivitySubcomponent activityComponent) {
     this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    // component and self are read from the activity component at each call, not captured in the
    // constructor.
    return new AssignmentReviewFragmentSubcomponentFactory(activityComponent.component,
        activityComponent.self);
  }
}
