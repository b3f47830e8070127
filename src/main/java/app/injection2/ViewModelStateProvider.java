package app.injection2;

import inject.ValueProvider;

public final class ViewModelStateProvider implements ValueProvider<Object> {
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
