/*
 * Hands out a TargetInjector for a DoubtStatsFragment, giving each one a new DoubtStatsModule plus
 * the shared components.
 */
package app.injection2;

import java.util.Objects;

import dagger.android.AndroidInjector;
import ui.doubts.DoubtStatsFragment;
import stats.DoubtStatsModule;

public final class TargetInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public final MainActivitySubcomponent parentComponent;

    public TargetInjectorFactory(AppComponent component, MainActivitySubcomponent parentComponent) {
        this.component = component;
        this.parentComponent = parentComponent;

    }

    @Override
    public AndroidInjector create(Object target) {
        // The cast throws ClassCastException for other types; requireNonNull then rejects null
        // before the target is cast again for the injector.
        Objects.requireNonNull((DoubtStatsFragment) target) ;
        return new TargetInjector(component, parentComponent, new DoubtStatsModule(), (DoubtStatsFragment)target) ;
    }
}
