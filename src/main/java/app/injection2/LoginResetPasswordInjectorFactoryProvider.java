package app.injection2;

public final class LoginResetPasswordInjectorFactoryProvider implements vc.e_2<Object> {
    public final LoginActivitySubcomponent component;

    public LoginResetPasswordInjectorFactoryProvider(LoginActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // A new factory is built on every call; component.self is the same object as component.
        return new ResetPasswordFragmentSubcomponentFactory(component.component, component.self);
    }
}
