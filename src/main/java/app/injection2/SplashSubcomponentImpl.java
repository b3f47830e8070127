/*
 * Wires one SplashActivity from the app component alone. The constructor builds a ManagerProvider
 * from the module, the data manager provider and 4. inject() sets the activity's injector first,
 * then gets SplashViewModel from a single-entry factory with the activity as owner. It then fills
 * the analytics tracker, the Firebase analytics instance and a fixed login screen name.
 */
package app.injection2;

import analytics.AnalyticsTracker;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;
import com.solralor.nlearn.teacher.ui.splash.SplashActivity;
import dagger.android.AndroidInjector;
import com.google.common.collect.ImmutableMap;
import app.provider.ManagerProvider;
import app.splash.SplashViewModel;
import splashdi.SplashModule;
import app.viewmodel.ViewModelFactories;

import java.util.Objects;

public final class SplashSubcomponentImpl implements AndroidInjector {
    public final AppComponent appComponent;
    public final SplashModule module;
    public final SplashActivity activity;
    /**
     * Built once in the constructor and used as the only entry in inject()'s map.
     */
    public ManagerProvider viewModelFactory;

    public SplashSubcomponentImpl(AppComponent appComponent, SplashModule splashModule, SplashActivity splashActivity) {
        this.appComponent = appComponent;
        this.module = splashModule;
        this.activity = splashActivity;
        ManagerProvider factory = new ManagerProvider(
                splashModule,
                appComponent.dataManagerProvider,
                4
        );
        this.viewModelFactory = factory;
    }

    @Override
    public final void inject(Object obj) {
        SplashActivity splashActivity = (SplashActivity) obj;
        // Taken from the app component, because this injector has no activity component. It is
        // assigned before any check below can throw.
        splashActivity.androidInjector = this.appComponent.androidInjector();
        SplashModule module = this.module;

        // The map has one entry only; there is no ClearedStateAction provider in this scope.
        ViewModelProvider.Factory providerFactory = ViewModelFactories.create(
                this.appComponent.application,
                ImmutableMap.of(
                        SplashViewModel.class,
                        this.viewModelFactory
                ));

        SplashActivity activity = this.activity;
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "target");

        // The owner is this.activity. If its store already holds a SplashViewModel, get() returns
        // that instance.
        splashActivity.viewModel = new ViewModelProvider(activity, providerFactory).get(SplashViewModel.class);
        // Both analytics fields are read from app-component providers on each inject().
        splashActivity.analyticsTracker = (AnalyticsTracker) this.appComponent.sessionDelegate.get();
        splashActivity.firebaseAnalytics = this.appComponent.firebaseAnalyticsProvider.get();

        // Throws NullPointerException if appModule is null, and then loginScreenName is left
        // unset. The name assigned below is a fixed literal.
        Objects.requireNonNull(this.appComponent.appModule);
        splashActivity.loginScreenName = "com.solralor.login";

    }
}
