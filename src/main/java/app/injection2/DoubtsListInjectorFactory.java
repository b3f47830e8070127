/*
 * Creates a DoubtsListInjector for each DoubtsListFragment, each injector getting its own new
 * DoubtsListModule along with the shared app and activity components.
 */
package app.injection2;

import com.solralor.nlearn.teacher.ui.home.doubts.doubts_list.DoubtsListFragment;

import java.util.Objects;

import dagger.android.AndroidInjector;
import list.DoubtsListModule;

public final class DoubtsListInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public final MainActivitySubcomponent parentComponent;

    public DoubtsListInjectorFactory(AppComponent component, MainActivitySubcomponent parentComponent) {
        this.component = component;
        this.parentComponent = parentComponent;
    }

    @Override
    public AndroidInjector create(Object target) {
        // Wrong target types throw ClassCastException; null passes the cast and is then rejected
        // by requireNonNull, so no injector is built around a null fragment.
        DoubtsListFragment fragment = (DoubtsListFragment) target ;
        Objects.requireNonNull(fragment) ;

        return new DoubtsListInjector(component, parentComponent, new DoubtsListModule(), fragment) ;
    }
}
