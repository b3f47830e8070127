/*
 * Each get() returns a new SplashSubcomponentFactory over the app component, for the
 * SplashActivity entry in the activity injector maps.
 */
package app.injection2;

import javax.inject.Provider;

public final class SplashActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public SplashActivityInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new SplashSubcomponentFactory(this.component);
    }
}
