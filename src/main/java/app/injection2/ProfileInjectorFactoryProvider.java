/*
 * A Provider over the main activity's subcomponent: each get returns a fresh
 * ProfileFragmentSubcomponentFactory built from its component and self fields, typed as Object.
 */
package app.injection2;

import javax.inject.Provider;

public final class ProfileInjectorFactoryProvider implements Provider<Object> {

    public final MainActivitySubcomponent parentComponent;


    public ProfileInjectorFactoryProvider(MainActivitySubcomponent sub){
        this.parentComponent = sub;
    }


    @Override
    public Object get() {
        return new ProfileFragmentSubcomponentFactory(parentComponent.component, parentComponent.self);
    }

}
