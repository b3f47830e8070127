package app.injection2;

public final class NotificationsServiceInjectorFactoryProvider implements vc.e_2<Object> {
    public final AppComponent component;

    public NotificationsServiceInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // Builds a new NotificationsServiceInjectorFactory on every call; nothing is cached.
        return new NotificationsServiceInjectorFactory(this.component.application);
    }
}
