package app.injection2;

import inject.ValueProvider;

public final class SplashStateProvider implements ValueProvider<Object> {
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
