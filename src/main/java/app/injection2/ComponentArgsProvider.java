package app.injection2;

import inject.ValueProvider;

public final class ComponentArgsProvider implements ValueProvider<Object> {
    public final MainActivitySubcomponent activityComponent;

    public ComponentArgsProvider(MainActivitySubcomponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        // Returns a new AssignmentHomeFragmentSubcomponentFactory on every call, and nothing is
        // cached.
        MainActivitySubcomponent activityComponent = this.activityComponent;
        return new AssignmentHomeFragmentSubcomponentFactory(activityComponent.component, activityComponent.self);
    }
}
