package app.injection2;

import com.solralor.nlearn.teacher.ui.home.doubts.saved.SavedDoubtsFragment;
import dagger.android.AndroidInjector;
import saveddoubtsdi.SavedDoubtsModule;

import java.util.Objects;

/**
 * Creates a SavedDoubtsSubcomponentImpl2 for each SavedDoubtsFragment, with a new
 * SavedDoubtsModule each time.
 */
public final class SavedDoubtsSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final MainActivitySubcomponent activityComponent;

    public SavedDoubtsSubcomponentFactory(AppComponent appComponent, MainActivitySubcomponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // An argument of another type fails the cast. A null passes the cast and stops at
        // requireNonNull.
        SavedDoubtsFragment savedDoubtsFragment = (SavedDoubtsFragment) obj;
        Objects.requireNonNull(savedDoubtsFragment);
        return new SavedDoubtsSubcomponentImpl2(this.appComponent, this.activityComponent, new SavedDoubtsModule(), savedDoubtsFragment);
    }
}
