package app.injection2;

import javax.inject.Provider;

/** Gives MainActivity's injector a new AssignmentsMainSubcomponentFactory for each AssignmentsMainFragment. */
public final class AssignmentsMainInjectorFactoryProvider implements Provider<Object> {
    public final MainActivitySubcomponent component;

    public AssignmentsMainInjectorFactoryProvider(MainActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new AssignmentsMainSubcomponentFactory(this.component.component, this.component.self);
    }
}
