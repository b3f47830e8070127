package app.injection2;

import javax.inject.Provider;

public final class ViewModelStateProvider implements Provider<Object> {
    public final MainActivitySubcomponent activityComponent;

    public ViewModelStateProvider(MainActivitySubcomponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        // Returns a new AltaTixReviewedInjectorFactory on every get(), built from the activity
        // component's component and self.
        MainActivitySubcomponent activityComponent = this.activityComponent;
        return new AltaTixReviewedInjectorFactory(activityComponent.component, activityComponent.self);
    }
}
