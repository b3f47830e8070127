package app.injection2;

public final class DoubtsListInjectorFactoryProvider implements vc.e_2<Object> {
    public final MainActivitySubcomponent component;

    public DoubtsListInjectorFactoryProvider(MainActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // A new factory is built on every call; component.self is the same object as component.
        return new DoubtsListInjectorFactory(this.component.component, this.component.self);
    }
}
