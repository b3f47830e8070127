/*
 * Each get() returns a new LoginInjectorFactory over the app component, which creates the
 * per-activity LoginActivitySubcomponent.
 */
package app.injection2;

import javax.inject.Provider;

public final class LoginActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public LoginActivityInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new LoginInjectorFactory(this.component);
    }
}
