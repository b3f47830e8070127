/*
 * Creates a BraviTixInjector for each BraviTixFragment, combining the shared app and activity
 * components with a new BraviTixModule per call.
 */
package app.injection2;

import app.bravitix.di.BraviTixModule;
import com.solralor.nlearn.teacher.ui.term_exams.BraviTixFragment;

import dagger.android.AndroidInjector;

import java.util.Objects;

/**
 * Creates one BraviTixInjector per fragment, each with its own new BraviTixModule.
 */
public final class BraviTixInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final MainActivitySubcomponent activityComponent;

    public BraviTixInjectorFactory(AppComponent component, MainActivitySubcomponent activityComponent) {
        this.component = component;
        this.activityComponent = activityComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        BraviTixFragment fragment = (BraviTixFragment) instance;
        // Rejects a null fragment before the injector's constructor reads any provider.
        Objects.requireNonNull(fragment);
        return new BraviTixInjector(component, activityComponent, new BraviTixModule(), fragment);
    }
}
