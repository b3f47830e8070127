/*
 * A Provider over the main activity's subcomponent: each get returns a fresh
 * AssignmentsMainSubcomponentFactory built from its component and self fields, typed as Object.
 */
package app.injection2;

import javax.inject.Provider;

public final class AssignmentsMainInjectorFactoryProvider implements Provider<Object> {

    public final MainActivitySubcomponent parentComponent ;

    public AssignmentsMainInjectorFactoryProvider(MainActivitySubcomponent sub){

        this.parentComponent = sub ;

    }


    @Override
    public Object get() {
       return new AssignmentsMainSubcomponentFactory(parentComponent.component,  parentComponent.self);
    }

}
