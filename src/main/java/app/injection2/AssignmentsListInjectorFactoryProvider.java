/*
 * A Provider over the main activity's subcomponent: each get builds a new builder from that
 * subcomponent's component and self fields, typed only as Object.
 */
package app.injection2;

import javax.inject.Provider;

public final class AssignmentsListInjectorFactoryProvider implements Provider<Object> {


    public final MainActivitySubcomponent parentComponent;


    public AssignmentsListInjectorFactoryProvider(MainActivitySubcomponent sub){
        this.parentComponent = sub;
    }


    @Override
    public Object get() {
        return new ResetPasswordSubcomponentBuilder(parentComponent.component, parentComponent.self);
    }

}
