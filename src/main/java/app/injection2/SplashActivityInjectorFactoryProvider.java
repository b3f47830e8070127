package app.injection2;

public final class SplashActivityInjectorFactoryProvider implements vc.e_2<Object> {
    public final AppComponent component;

    public SplashActivityInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // Builds a new SplashSubcomponentFactory on every call; nothing is cached.
        return new SplashSubcomponentFactory(this.component.application);
    }
}
