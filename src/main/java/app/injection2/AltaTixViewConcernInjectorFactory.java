/*
 * Creates the per-fragment injector for AltaTixViewConcernFragment by pairing the app and activity
 * components it holds with the fragment and a new module, so no module state is shared between
 * fragment instances.
 */
package app.injection2;

import app.altatix.viewconcern.di.AltaTixViewConcernModule;
import com.solralor.nlearn.teacher.ui.term_exams.students.view_concern.AltaTixViewConcernFragment;

import dagger.android.AndroidInjector;

import java.util.Objects;

/**
 * Creates one AltaTixViewConcernInjector per fragment, each with its own new
 * AltaTixViewConcernModule.
 */
public final class AltaTixViewConcernInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final MainActivitySubcomponent activityComponent;

    public AltaTixViewConcernInjectorFactory(AppComponent component, MainActivitySubcomponent activityComponent) {
        this.component = component;
        this.activityComponent = activityComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        AltaTixViewConcernFragment fragment = (AltaTixViewConcernFragment) instance;
        // A null instance fails here, before any injector or module is built.
        Objects.requireNonNull(fragment);
        return new AltaTixViewConcernInjector(component, activityComponent, new AltaTixViewConcernModule(), fragment);
    }
}
