/*
 * Creates one injector per PelvaVikFragment. create() casts its argument, rejects null, and
 * returns a new PelvaVikSubcomponentImpl. It passes a new PelvaVikModule and the two components
 * stored at construction.
 */
package app.injection2;

import com.solralor.nlearn.teacher.ui.home.doubts.doubts_detail.PelvaVikFragment;
import dagger.android.AndroidInjector;
import doubtdetaildi.PelvaVikModule;

import java.util.Objects;

/**
 * Creates a PelvaVikSubcomponentImpl for each PelvaVikFragment, with a new
 * PelvaVikModule.
 */
public final class PelvaVikSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final MainActivitySubcomponent activityComponent;

    public PelvaVikSubcomponentFactory(AppComponent appComponent, MainActivitySubcomponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // A wrong type throws ClassCastException. A null is stopped by requireNonNull on the next
        // line.
        PelvaVikFragment pelvaVikFragment = (PelvaVikFragment) obj;
        Objects.requireNonNull(pelvaVikFragment);

        return new PelvaVikSubcomponentImpl(
                this.appComponent,
                this.activityComponent,
                new PelvaVikModule(),
                pelvaVikFragment
        );
    }
}
