/*
 * Each get() returns a new LoginFragmentSubcomponentFactory bound to the login subcomponent's app
 * component and to that subcomponent.
 */
package app.injection2;

import javax.inject.Provider;

public final class LoginFragmentInjectorFactoryProvider implements Provider<Object> {
    public final LoginActivitySubcomponent component;

    public LoginFragmentInjectorFactoryProvider(LoginActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new LoginFragmentSubcomponentFactory(this.component.component, this.component.self);
    }
}
