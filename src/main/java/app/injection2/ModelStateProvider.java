package app.injection2;

import inject.ValueProvider;

public final class ModelStateProvider implements ValueProvider<Object> {
    public final MainActivitySubcomponent activityComponent;

    public ModelStateProvider(MainActivitySubcomponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        // Returns a new BraviTixInjectorFactory on every get(). No instance is reused between
        // calls.
        MainActivitySubcomponent activityComponent = this.activityComponent;
        return new BraviTixInjectorFactory(activityComponent.component, activityComponent.self);
    }
}
