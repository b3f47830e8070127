package app.injection2;

import javax.inject.Provider;

/** Gives MainActivity's injector a new AssignmentReviewFragmentSubcomponentFactory for each AssignmentReviewFragment. */
public final class AssignmentReviewInjectorFactoryProvider implements Provider<Object> {
    public final MainActivitySubcomponent component;

    public AssignmentReviewInjectorFactoryProvider(MainActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new AssignmentReviewFragmentSubcomponentFactory(this.component.component, this.component.self);
    }
}
