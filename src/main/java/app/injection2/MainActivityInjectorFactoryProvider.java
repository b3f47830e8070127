package app.injection2;

public final class MainActivityInjectorFactoryProvider implements vc.e_2<Object> {
    public final AppComponent component;

    public MainActivityInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // Builds a new MainActivitySubcomponentFactory on every call; nothing is cached.
        return new MainActivitySubcomponentFactory(this.component.application);
    }
}
