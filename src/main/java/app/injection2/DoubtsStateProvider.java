/*
 * Each get() returns a new ActivityInjectorFactory built from the activity component's component
 * and self fields, so no factory is reused between calls.
 */
package app.injection2;

import javax.inject.Provider;

public final class DoubtsStateProvider implements Provider<Object> {
    public final MainActivitySubcomponent activityComponent;

    public DoubtsStateProvider(MainActivitySubcomponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        MainActivitySubcomponent activityComponent = this.activityComponent;
        return new ActivityInjectorFactory(activityComponent.component, activityComponent.self);
    }
}
