package app.injection2;

import javax.inject.Provider;

public final class AltaTixStateProvider implements Provider<Object> {
    public final MainActivitySubcomponent activityComponent;

    public AltaTixStateProvider(MainActivitySubcomponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        // Returns a new AltaTixSubcomponentFactory on every get(), built from the activity
        // component's component and self.
        MainActivitySubcomponent activityComponent = this.activityComponent;
        return new AltaTixSubcomponentFactory(activityComponent.component, activityComponent.self);
    }
}
