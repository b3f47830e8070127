/*
 * Builds a DoubtsInjector for each DoubtsFragment it is given, pairing the app and activity
 * components with a new DoubtsModule on every call.
 */
package app.injection2;

import com.solralor.nlearn.teacher.ui.home.doubts.DoubtsFragment;

import java.util.Objects;

import dagger.android.AndroidInjector;
import doubts.DoubtsModule;

public final class DoubtsInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public final MainActivitySubcomponent parentComponent;

    public DoubtsInjectorFactory(AppComponent component, MainActivitySubcomponent parentComponent) {
        this.component = component;
        this.parentComponent = parentComponent;

    }

    @Override
    public AndroidInjector create(Object fragment) {
        // A wrong type fails the cast with ClassCastException; null passes the cast and is stopped
        // by requireNonNull.
        DoubtsFragment doubtsFragment = (DoubtsFragment) fragment ;
        Objects.requireNonNull(doubtsFragment);
        return new DoubtsInjector(component, parentComponent, new DoubtsModule(), doubtsFragment) ;
    }
}
