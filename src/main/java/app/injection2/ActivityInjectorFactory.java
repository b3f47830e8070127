/*
 * Turns an incoming object into an injector for AltaTixStudentListFragment by handing the app
 * component, the activity subcomponent and a fresh AltaTixStudentListModule to
 * ViewModelFragmentInjector.
 */
package app.injection2;

import java.util.Objects;

import dagger.android.AndroidInjector;
import app.altatix.studentlist.di.AltaTixStudentListModule;
import app.altatix.studentlist.AltaTixStudentListFragment;

/**
 * Creates the injector for AltaTixStudentListFragment, a ViewModelFragmentInjector with a new
 * AltaTixStudentListModule on every call.
 */
public final class ActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public final MainActivitySubcomponent parentComponent;

    public ActivityInjectorFactory(AppComponent component, MainActivitySubcomponent parentComponent) {
        this.component = component;
        this.parentComponent = parentComponent;

    }

    @Override
    public AndroidInjector create(Object target) {
        // A target of another type fails here with ClassCastException; a null passes the cast and
        // is then rejected by requireNonNull on the next line.
        AltaTixStudentListFragment fragment = (AltaTixStudentListFragment) target ;
        Objects.requireNonNull(fragment) ;

        return new ViewModelFragmentInjector(component, parentComponent, new AltaTixStudentListModule(), fragment) ;


    }
}
