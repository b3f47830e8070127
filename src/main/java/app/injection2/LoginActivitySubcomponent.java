package app.injection2;

import java.util.Map;
import dagger.android.DispatchingAndroidInjector_Factory;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import com.google.common.collect.ImmutableMap;
import analytics.AnalyticsTracker;
import androidx.lifecycle.ViewModelProvider;
import app.data.manager.DataManager;
import app.login.di.LoginActivityModule;
import app.login.di.LoginViewModelFactory;
import app.viewmodel.ViewModelFactories;
import com.solralor.nlearn.teacher.ui.MainActivity;
import com.solralor.nlearn.teacher.ui.general.webview.WebViewActivity;
import com.solralor.nlearn.teacher.ui.login.LoginActivity;
/* START-OUT: not in the build until its screen compiles (move these lines back in then)
import com.solralor.nlearn.teacher.ui.login.LoginFragment;
import com.solralor.nlearn.teacher.ui.reset_password.ResetPasswordFragment;
START-OUT */
import com.solralor.nlearn.teacher.ui.splash.SplashActivity;
import com.solralor.notifications.NotificationsService;
import login.LoginStateViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Objects;

/**
 * Activity-level injector for LoginActivity. It can inject only the login and reset-password
 * fragments, plus the shared activities and service.
 */
public final class LoginActivitySubcomponent implements AndroidInjector {
    public final LoginActivity target;
    public final AppComponent component;
    public final LoginActivityModule module;
    /**
     * Always the same object as this; it is handed to the fragment factories.
     */
    public final LoginActivitySubcomponent self = this;
/* START-OUT: not in the build until its screen compiles (move these lines back in then)
    public LoginFragmentInjectorFactoryProvider loginFragmentProvider;
    public LoginResetPasswordInjectorFactoryProvider resetPasswordFragmentProvider;
START-OUT */
    public LoginViewModelFactory loginViewModelProvider;

    public LoginActivitySubcomponent(AppComponent component, LoginActivityModule module, LoginActivityModule.ViewModelModule activityModuleProvider, LoginActivity target) {
        this.component = component;
        this.module = module;
        this.target = target;

/* START-OUT: not in the build until its screen compiles (move these lines back in then)
        loginFragmentProvider = new LoginFragmentInjectorFactoryProvider(this);
        resetPasswordFragmentProvider = new LoginResetPasswordInjectorFactoryProvider(this);
START-OUT */

        Provider<DataManager> dataManagerProvider = component.dataManagerProvider;

        // activityModuleProvider is used only here and is not kept.
        loginViewModelProvider = new LoginViewModelFactory(activityModuleProvider, dataManagerProvider);
    }

    @Override
    public final void inject(Object instance) {
        LoginActivity target = (LoginActivity) instance;
        target.androidInjector = injector();
        LoginActivityModule module = this.module;
        // Only LoginViewModel is registered. The owner is the activity given to the constructor,
        // and a view model already in its store is returned instead of a new one.
        ViewModelProvider.Factory modelFactory = ViewModelFactories.create(component.application, ImmutableMap.of(LoginStateViewModel.class, loginViewModelProvider));
        LoginActivity viewModelOwner = this.target;

        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(viewModelOwner, "target");
        target.viewModel = ((LoginStateViewModel) new ViewModelProvider(viewModelOwner, modelFactory).get(LoginStateViewModel.class));
        target.analyticsTracker = (AnalyticsTracker) component.sessionDelegate.get();
        target.firebaseAnalytics = component.firebaseAnalyticsProvider.get();

        // Throws if the application module is null. The screen name literal matches the one
        // MainActivitySubcomponent assigns.
        Objects.requireNonNull(component.appModule);
        target.loginScreenName = "com.solralor.login";
    }

    /**
     * Builds a new dispatching injector on every call; a class not in this map cannot be injected
     * through it.
     */
    public final DispatchingAndroidInjector<Object> injector() {
        // 7 must equal the number of entries added below: 5 shared activity and service factories
        // plus 2 fragment factories.
        ImmutableMap.Builder mapBuilder = ImmutableMap.builderWithExpectedSize(7);
        mapBuilder.put(MainActivity.class, component.mainActivityInjectorFactory);
        mapBuilder.put(LoginActivity.class, component.loginActivityInjectorFactory);
        mapBuilder.put(SplashActivity.class, component.splashActivityInjectorFactory);
        mapBuilder.put(WebViewActivity.class, component.webViewActivityInjectorFactory);
        mapBuilder.put(NotificationsService.class, component.notificationsServiceInjectorFactory);
/* START-OUT: not in the build until its screen compiles (move these lines back in then)
        mapBuilder.put(LoginFragment.class, loginFragmentProvider);
        mapBuilder.put(ResetPasswordFragment.class, resetPasswordFragmentProvider);
START-OUT */

        Map injectorFactoryMap = mapBuilder.buildOrThrow();
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap, ImmutableMap.of());
    }
}
