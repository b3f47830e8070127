/*
 * Holds the activity subcomponent and builds students-list subcomponent factories from it on
 * demand.
 */
package app.injection2;

import javax.inject.Provider;

/** Gives MainActivity's injector a new AssignmentStudentsListSubcomponentFactory for each AssignmentStudentsListFragment. */
public final class AssignmentStudentsListInjectorFactoryProvider implements Provider<Object> {
    public final MainActivitySubcomponent component;

    public AssignmentStudentsListInjectorFactoryProvider(MainActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // Passes the subcomponent's component and self, read at call time; nothing is cached.
        return new AssignmentStudentsListSubcomponentFactory(this.component.component, this.component.self);
    }
}
