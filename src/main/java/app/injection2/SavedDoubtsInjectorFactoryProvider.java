package app.injection2;

public final class SavedDoubtsInjectorFactoryProvider implements vc.e_2<Object> {
    public final MainActivitySubcomponent component;

    public SavedDoubtsInjectorFactoryProvider(MainActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // A new factory is built on every call; component.self is the same object as component.
        return new SavedDoubtsSubcomponentFactory(this.component.component, this.component.self);
    }
}
