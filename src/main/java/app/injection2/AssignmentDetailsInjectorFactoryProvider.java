/*
 * Each get() returns a new assignment-details injector factory. The activity subcomponent's
 * component and self fields become its appComponent and activityComponent arguments.
 */
package app.injection2;

import javax.inject.Provider;

public final class AssignmentDetailsInjectorFactoryProvider implements Provider<Object> {
  public final MainActivitySubcomponent activityComponent;

  public AssignmentDetailsInjectorFactoryProvider(MainActivitySubcomponent activityComponent) {
     this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new AssignmentDetailsFragmentSubcomponentFactory(activityComponent.component,
        activityComponent.self);
  }
}
