/*
 * Each get() returns a new TargetInjectorFactory bound to the activity subcomponent's app
 * component and the subcomponent itself; MainActivitySubcomponent registers it under
 * DoubtStatsFragment.
 */
package app.injection2;

import javax.inject.Provider;

public final class DoubtStatsInjectorFactoryProvider implements Provider<Object> {
    public final MainActivitySubcomponent component;

    public DoubtStatsInjectorFactoryProvider(MainActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new TargetInjectorFactory(this.component.component, this.component.self);
    }
}
