package app.injection2;

import javax.inject.Provider;

/** Gives MainActivity's injector a new AssignmentHomeFragmentSubcomponentFactory for each AssignmentHomeFragment. */
public final class AssignmentHomeInjectorFactoryProvider implements Provider<Object> {
    public final MainActivitySubcomponent component;

    public AssignmentHomeInjectorFactoryProvider(MainActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new AssignmentHomeFragmentSubcomponentFactory(this.component.component, this.component.self);
    }
}
