/*
 * Each get() returns a new DoubtsListInjectorFactory bound to the activity subcomponent's app
 * component and the subcomponent itself; MainActivitySubcomponent registers it under
 * DoubtsListFragment.
 */
package app.injection2;

import javax.inject.Provider;

public final class DoubtsListInjectorFactoryProvider implements Provider<Object> {
    public final MainActivitySubcomponent component;

    public DoubtsListInjectorFactoryProvider(MainActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new DoubtsListInjectorFactory(this.component.component, this.component.self);
    }
}
