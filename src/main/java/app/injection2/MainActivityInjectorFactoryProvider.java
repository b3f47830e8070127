/*
 * Each get() returns a new MainActivitySubcomponentFactory over the app component, which creates
 * the per-activity MainActivitySubcomponent.
 */
package app.injection2;

import javax.inject.Provider;

public final class MainActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public MainActivityInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new MainActivitySubcomponentFactory(this.component);
    }
}
