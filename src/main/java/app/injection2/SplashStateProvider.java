package app.injection2;

import javax.inject.Provider;

public final class SplashStateProvider implements Provider<Object> {
    public final MainActivitySubcomponent activityComponent;

    public SplashStateProvider(MainActivitySubcomponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        // Returns a new AltaTixStudentInjectorFactory on every get(), built from the activity
        // component's component and self.
        MainActivitySubcomponent activityComponent = this.activityComponent;
        return new AltaTixStudentInjectorFactory(activityComponent.component, activityComponent.self);
    }
}
