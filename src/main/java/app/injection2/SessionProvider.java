/*
 * Each get() returns a new MainActivityFragmentSubcomponentFactory, built from the activity
 * subcomponent's component and self fields.
 */
package app.injection2;

import javax.inject.Provider;

public final class SessionProvider implements Provider<Object> {
  public final MainActivitySubcomponent activityComponent;

  public SessionProvider(MainActivitySubcomponent activityComponent) {
     this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new MainActivityFragmentSubcomponentFactory(activityComponent.component,
        activityComponent.self);
  }
}
