/*
 * A Provider over the main activity's subcomponent: each get returns a fresh DoubtsInjectorFactory
 * built from that subcomponent's component and self fields, typed only as Object, so nothing is
 * cached.
 */
package app.injection2;

import javax.inject.Provider;

public final class DoubtsInjectorFactoryProvider implements Provider<Object> {
    public final MainActivitySubcomponent activityComponent;

    public DoubtsInjectorFactoryProvider(MainActivitySubcomponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        MainActivitySubcomponent activityComponent = this.activityComponent;
        return new DoubtsInjectorFactory(activityComponent.component, activityComponent.self);
    }
}
