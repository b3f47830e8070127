package app.injection2;

import javax.inject.Provider;

public final class ModelStateProvider implements Provider<Object> {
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
