/*
 * Creates the injector for NotificationsService; the service instance is only null-checked, and
 * the injector is built from the app component alone.
 */
package app.injection2;

import com.solralor.notifications.NotificationsService;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class NotificationsServiceInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public NotificationsServiceInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        NotificationsService service = (NotificationsService) instance;
        // Rejects a null service even though the instance is not passed on.
        Objects.requireNonNull(service);
        return new NotificationsServiceInjector(component);
    }
}
