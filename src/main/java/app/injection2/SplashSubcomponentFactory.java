/*
 * Creates one injector per SplashActivity. It holds only the app component, and create() passes no
 * activity component, only a new SplashModule and the cast, null-checked activity.
 */
package app.injection2;

import com.solralor.nlearn.teacher.ui.splash.SplashActivity;
import dagger.android.AndroidInjector;
import splashdi.SplashModule;

import java.util.Objects;

public final class SplashSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public SplashSubcomponentFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // A wrong type throws ClassCastException. A null is stopped by requireNonNull.
        SplashActivity splashActivity = (SplashActivity) obj;
        Objects.requireNonNull(splashActivity);
        return new SplashSubcomponentImpl(this.appComponent, new SplashModule(), splashActivity);
    }
}
