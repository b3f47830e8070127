/*
 * Lets the main activity's subcomponent make AssignmentHomeFragmentSubcomponentFactory instances,
 * passing along the activity component's component and self.
 */
package app.injection2;

import javax.inject.Provider;

public final class AssignmentHomeInjectorFactoryProvider implements Provider<Object> {
    /**
     * Read again on each get() rather than copied into the factory at construction.
     */
    public final MainActivitySubcomponent activityComponent;

    public AssignmentHomeInjectorFactoryProvider(MainActivitySubcomponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        // Returns a new AssignmentHomeFragmentSubcomponentFactory on every call, and nothing is
        // cached.
        MainActivitySubcomponent activityComponent = this.activityComponent;
        return new AssignmentHomeFragmentSubcomponentFactory(activityComponent.component, activityComponent.self);
    }
}
