/*
 * Injects the web view activity. It sets the app-level Android injector, a DefaultViewModel scoped
 * to the activity, the analytics tracker, Firebase Analytics and a fixed screen-name string. The
 * ViewModel factory is built once per injector, from the module's ViewModelModule and DataManager.
 */
package app.injection2;

import kotlin.jvm.internal.Intrinsics;
import com.google.common.collect.ImmutableMap;
import androidx.lifecycle.ViewModelProvider;

import com.solralor.nlearn.teacher.ui.general.webview.WebViewActivity;

import dagger.android.AndroidInjector;
import analytics.AnalyticsTracker;
import app.viewmodel.ViewModelFactories;
import app.webview.di.WebViewActivityModule;
import webviewdi.WebViewViewModelFactory;
import app.vm.DefaultViewModel;

import java.util.Objects;

public final class WebViewActivityInjector implements AndroidInjector {
  public final AppComponent appComponent;

  public final WebViewActivityModule module;

  public WebViewViewModelFactory viewModelFactory;

  public final WebViewActivity target;

  public WebViewActivityInjector(
      AppComponent appComponent,
      WebViewActivityModule module,
      WebViewActivityModule.ViewModelModule viewModelFactory,
      WebViewActivity target) {
    this.appComponent = appComponent;
    this.module = module;
    this.target = target;
    // The factory takes the ViewModelModule argument and dataManagerProvider. The
    // WebViewActivityModule itself is only stored and null-checked.
    this.viewModelFactory = new WebViewViewModelFactory(viewModelFactory, appComponent.dataManagerProvider);
  }

  @Override
  public final void inject(Object instance) {
    injectWebViewActivity((WebViewActivity) instance);
  }

  private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
    // Uses the app-level dispatcher, so only the five classes in AppComponent's map can be
    // injected through this field.
    instance.androidInjector = appComponent.androidInjector();
    ViewModelProvider.Factory factory = ViewModelFactories.provideFactory(appComponent.viewModelModule,
        ImmutableMap.of(DefaultViewModel.class,
            viewModelFactory));
    Objects.requireNonNull(module);
    Intrinsics.checkNotNullParameter(target, "target");
    // Keyed on the activity's store, so the ViewModel lives as long as that store does.
    instance.viewModel = (DefaultViewModel) new ViewModelProvider(target, factory).get(DefaultViewModel.class);
    // The cast relies on sessionDelegate being bound to an AnalyticsTracker provider. Calling
    // get() before that binding fails.
    instance.analyticsTracker = (AnalyticsTracker) appComponent.sessionDelegate.get();
    instance.firebaseAnalytics = appComponent.firebaseAnalyticsProvider.get();
    Objects.requireNonNull(appComponent.appModule);
    // The same constant string is assigned on every injection.
    instance.loginScreenName = "com.solralor.login";
    return instance;
  }
}
