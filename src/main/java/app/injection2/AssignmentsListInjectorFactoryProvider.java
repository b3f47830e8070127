package app.injection2;

import javax.inject.Provider;

/** Gives MainActivity's injector a new ResetPasswordSubcomponentBuilder for each AssignmentsListFragment. */
public final class AssignmentsListInjectorFactoryProvider implements Provider<Object> {
    public final MainActivitySubcomponent component;

    public AssignmentsListInjectorFactoryProvider(MainActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ResetPasswordSubcomponentBuilder(this.component.component, this.component.self);
    }
}
