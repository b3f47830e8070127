/*
 * Each get() returns a new NotificationsServiceInjectorFactory over the app component, for the
 * NotificationsService entry in the activity injector maps.
 */
package app.injection2;

import javax.inject.Provider;

public final class NotificationsServiceInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public NotificationsServiceInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new NotificationsServiceInjectorFactory(this.component);
    }
}
