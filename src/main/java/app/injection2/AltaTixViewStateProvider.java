package app.injection2;

import javax.inject.Provider;

public final class AltaTixViewStateProvider implements Provider<Object> {
    public final MainActivitySubcomponent activityComponent;

    public AltaTixViewStateProvider(MainActivitySubcomponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        // Returns a new AltaTixViewConcernInjectorFactory on every get(), built from the activity
        // component's component and self.
        MainActivitySubcomponent activityComponent = this.activityComponent;
        return new AltaTixViewConcernInjectorFactory(activityComponent.component, activityComponent.self);
    }
}
