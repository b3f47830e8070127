/*
 * A Provider over the main activity's subcomponent: each get returns a fresh
 * ResetPasswordSubcomponentFactory built from its component and self fields, typed as Object.
 */
package app.injection2;

import javax.inject.Provider;

public final class ResetPasswordInjectorFactoryProvider implements Provider<Object> {
    public final MainActivitySubcomponent parentComponent;


    public ResetPasswordInjectorFactoryProvider(MainActivitySubcomponent sub) {
        this.parentComponent = sub;
    }

    @Override
    public Object get() {

        return new ResetPasswordSubcomponentFactory(this.parentComponent.component, this.parentComponent.self);
    }
}
