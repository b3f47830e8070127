package app.injection2;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.DelegateFactory;
import com.google.common.collect.ImmutableMap;
import android.app.Application;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solralor.nlearn.teacher.app.TeacherApp;
import com.solralor.nlearn.teacher.models.BuildFlavor;
import com.solralor.nlearn.teacher.models.BuildFlavor_Factory;
import com.solralor.nlearn.teacher.ui.MainActivity;
import com.solralor.nlearn.teacher.ui.general.webview.WebViewActivity;
import com.solralor.nlearn.teacher.ui.login.LoginActivity;
import com.solralor.nlearn.teacher.ui.splash.SplashActivity;
import com.solralor.notifications.NotificationsService;
import com.solralor.notifications.worker.ScheduleNotificationWorker;
import com.solralor.notifications.worker.ScheduleNotificationWorkerFactory;

import teacher.apihelper.ApiHelper;
import api.ApiHelperFactory;
import appconfig.ConfigFactory;
import appcontext.ContextFactory;
import appdi.ApiServiceFactory;
import appdi.CognitoProviderFactory;
import appdi.HttpModule;
import appdi.MiscFactory;
import appdi.NoticeInterceptors;
import appdi.NotificationFactory;
import appdi.OkHttpClientFactory;
import appdi.SessionFactory;
import connectivity.ConnectivityFactory;
import app.di.factory.NetworkConnectivityObserver;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import database.AppDatabase;
import database.DatabaseFactory;
import app.data.manager.DataManager;
import app.data.manager.DataManagerImpl;
import datamanager.DataManagerImplFactory;
import datamodule.DataModule;
import app.notification.DeepLinkNotifier;
import doubts.DoubtsHelper;
import doubtsmodule.DoubtsFactory;
import notification.NotificationBuilder;
import app.profile2.ProfileStore;
import profile.ProfileStoreFactory;
import repository.DataStoreHelper;
import app.datastore.ItemRepository;
import repository.RepositoryFactory;
import services.ServicesModule;
import storage.ManagerFactory;
import storage.PreferencesFactory;
import storage.StoreFactory;
import viewmodel.ViewModelModule;
import worker.AppWorkerFactory;

import java.util.Map;
import java.util.Objects;

/**
 * Root injector for the app. The constructor builds every provider, inject() fills only a
 * TeacherApp, and screens and the service are reached through androidInjector().
 */
public final class AppComponent implements AndroidInjector {
  /**
   * Handed to the per-screen injector factories so they can reach the root providers.
   */
  public final AppComponent self = this;

  public InstanceFactory applicationContextProvider;

  public ContextFactory networkModule;

  public ConfigFactory dataModule;

  public MiscFactory miscProvider;

  public Provider<CognitoCachingCredentialsProvider> cognitoProvider;

  public Provider<AppDatabase> dbProvider;

  public PreferencesFactory prefsProvider;

  public Provider<DataStoreHelper> dataStoreHelperProvider;

  public Provider<ItemRepository> itemRepositoryProvider;

  public ProfileStoreFactory profileStoreFactory;

  public Provider<ProfileStore> profileStoreProvider;

  public Provider<hh.c_2> retrofitProvider;

  public DelegateFactory sessionDelegate;

  public Provider<hh.y_2> okHttpProvider;

  public Provider<b8.i_2> gsonProvider;

  public Provider<BuildFlavor> buildFlavorProvider;

  public ApiServiceFactory apiServiceProvider;

  public ApiHelperFactory apiHelperFactory;

  public Provider<ApiHelper> apiHelperProvider;

  public Provider<DataManagerImpl> dataManagerImplProvider;

  public Provider<DataManager> dataManagerProvider;

  public RepositoryFactory dataStoreModule;

  public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public Provider<Map<String, String>> headersProvider;

  public MainActivityInjectorFactoryProvider mainActivityInjectorFactory;

  public LoginActivityInjectorFactoryProvider loginActivityInjectorFactory;

  public SplashActivityInjectorFactoryProvider splashActivityInjectorFactory;

  public WebViewActivityInjectorFactoryProvider webViewActivityInjectorFactory;

  public NotificationsServiceInjectorFactoryProvider notificationsServiceInjectorFactory;

  public ConnectivityFactory dependencyProvider;

  public Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public final ViewModelModule viewModelModule;

  public Provider<DeepLinkNotifier> deepLinkNotifierProvider;

  public Provider<NotificationBuilder> notificationBuilderProvider;

  public ScheduleNotificationWorkerFactory scheduleNotificationWorkerFactory;

  public NotificationFactory notificationProvider;

  public Provider<DoubtsHelper> doubtsProvider;

  public final he.k_2 appModule;

  public AppComponent(he.k_2 appModuleParam, NoticeInterceptors interceptors,
      HttpModule innerHttpModule, ViewModelModule viewModelModuleParam, DataModule type2,
      ServicesModule outerDataModuleType, Application app) {

    // Both modules are kept because injection methods and subcomponents read them after
    // construction.
    this.appModule = appModuleParam;
    this.viewModelModule = viewModelModuleParam;

    initialize(appModuleParam, interceptors, innerHttpModule, viewModelModuleParam, type2, outerDataModuleType,
        app);

  }

  @Override
  public final void inject(Object instance) {
    // Any other type fails here with ClassCastException. Activities and the service go through
    // androidInjector() instead.
    injectTeacherApp((TeacherApp) instance);
  }

  /**
   * Each call builds a new DispatchingAndroidInjector over the same five factories, so callers
   * never share one instance.
   */
  public final DispatchingAndroidInjector<Object> androidInjector() {
    return androidInjectionMap();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final he.k_2 appModuleParam,
      final NoticeInterceptors interceptors, final HttpModule innerHttpModule,
      final ViewModelModule viewModelModuleParam,
      final DataModule type2, final ServicesModule outerDataModuleType,
      Application app) {
    // Each provider below takes only providers assigned above it, so an argument must be assigned
    // before the provider that uses it.
    this.mainActivityInjectorFactory = new MainActivityInjectorFactoryProvider(self);
    this.loginActivityInjectorFactory = new LoginActivityInjectorFactoryProvider(self);
    this.splashActivityInjectorFactory = new SplashActivityInjectorFactoryProvider(self);
    this.webViewActivityInjectorFactory = new WebViewActivityInjectorFactoryProvider(self);
    this.notificationsServiceInjectorFactory = new NotificationsServiceInjectorFactoryProvider(self);
    this.applicationContextProvider = (InstanceFactory) InstanceFactory.create(app);
    this.networkModule = new ContextFactory(appModuleParam, applicationContextProvider, 2);
    this.dataModule = new ConfigFactory(outerDataModuleType, 2);
    this.miscProvider = new MiscFactory(outerDataModuleType, 0);
    this.cognitoProvider = DoubleCheck.provider(new CognitoProviderFactory(outerDataModuleType,
        networkModule, dataModule, miscProvider, 0));
    this.dbProvider = DoubleCheck.provider(new ConnectivityFactory(type2, DatabaseFactory.InstanceHolder.INSTANCE, 1));
    this.prefsProvider = new PreferencesFactory(type2, 0);
    this.dataStoreHelperProvider = DoubleCheck.provider(new RepositoryFactory(networkModule, prefsProvider));
    this.itemRepositoryProvider = DoubleCheck.provider(new RepositoryFactory(type2, dataStoreHelperProvider, 1));
    this.profileStoreFactory = new ProfileStoreFactory(networkModule, itemRepositoryProvider, prefsProvider);
    this.profileStoreProvider =
        DoubleCheck.provider(new StoreFactory(type2, profileStoreFactory, 1));
    this.retrofitProvider = DoubleCheck.provider(new ContextFactory(innerHttpModule, networkModule, 3));
    // Created empty on purpose. OkHttp needs the session, but the session needs dataStoreModule,
    // which depends on dataManager, apiHelper and then okHttpProvider. This delegate breaks that
    // cycle.
    this.sessionDelegate = new DelegateFactory<>();
    this.okHttpProvider = DoubleCheck.provider(new OkHttpClientFactory(interceptors, networkModule, retrofitProvider,
        profileStoreProvider, sessionDelegate));
    this.gsonProvider = DoubleCheck.provider(new MiscFactory(appModuleParam, 1));
    this.buildFlavorProvider = DoubleCheck.provider(new BuildFlavor_Factory(itemRepositoryProvider));
    this.apiServiceProvider = new ApiServiceFactory(innerHttpModule, okHttpProvider,
        gsonProvider, buildFlavorProvider);
    this.apiHelperFactory = new ApiHelperFactory(okHttpProvider, apiServiceProvider, 0);
    this.apiHelperProvider = DoubleCheck.provider(new StoreFactory(type2, apiHelperFactory, 0));
    this.dataManagerImplProvider = DoubleCheck.provider(new DataManagerImplFactory(networkModule,
        dbProvider, profileStoreProvider, apiHelperProvider, itemRepositoryProvider));
    this.dataManagerProvider = DoubleCheck.provider(new ManagerFactory(type2, dataManagerImplProvider, 0));

    this.dataStoreModule = new RepositoryFactory(appModuleParam, dataManagerProvider, 2);
    this.firebaseAnalyticsProvider = DoubleCheck.provider(new ContextFactory(outerDataModuleType, networkModule, 1));
    this.headersProvider = DoubleCheck.provider(new PreferencesFactory(outerDataModuleType, 1));
    // Kept local, so all other code reaches the session only through sessionDelegate.
    Provider sessionProvider =
        DoubleCheck.provider(new SessionFactory(outerDataModuleType,
          networkModule, cognitoProvider, dataStoreModule, firebaseAnalyticsProvider,
          headersProvider));

    // The session delegate may be bound only once.
    if (sessionDelegate.a != null) {
      throw new IllegalStateException();
    }
    // Binding happens only after sessionProvider exists. okHttpProvider already holds
    // sessionDelegate, so nothing may resolve OkHttp before this point.
    sessionDelegate.a = sessionProvider;
    this.dependencyProvider = new ConnectivityFactory(appModuleParam, dataManagerProvider, 2);
    // Reads the session through sessionDelegate, not sessionProvider.
    this.networkConnectivityObserverProvider =
        DoubleCheck.provider(new ConnectivityFactory(sessionDelegate, dependencyProvider));
    this.deepLinkNotifierProvider = DoubleCheck.provider(new ApiHelperFactory(networkModule, dataManagerProvider, 1));
    this.notificationBuilderProvider =
        DoubleCheck.provider(new NotificationFactory(appModuleParam, deepLinkNotifierProvider, 0));
    this.scheduleNotificationWorkerFactory = new ScheduleNotificationWorkerFactory(networkModule, notificationBuilderProvider);
    this.notificationProvider = new NotificationFactory(appModuleParam, dataManagerProvider, 1);
    this.doubtsProvider = DoubleCheck.provider(new DoubtsFactory(notificationProvider, 1));
  }

  private TeacherApp injectTeacherApp(TeacherApp instance) {
    instance.androidInjector = androidInjector();
    instance.sessionManager = DoubleCheck.lazy(sessionDelegate);
    he.k_2 module = appModule;
    DataManager dataManager = dataManagerProvider.get();
    // Throws NullPointerException if the component was built without an app module.
    Objects.requireNonNull(module);
    Intrinsics.checkNotNullParameter(dataManager, "dataManager");
    instance.dataManager = dataManager;
    instance.connectivityObserver = networkConnectivityObserverProvider.get();
    // ScheduleNotificationWorker is the only worker registered. A new worker class needs its own
    // entry here.
    instance.workerFactory = new AppWorkerFactory(
        ImmutableMap.of(ScheduleNotificationWorker.class, scheduleNotificationWorkerFactory));
    return instance;
  }

  /**
   * A class left out of this map has no injector factory. Add any new activity or service to both
   * blocks below.
   */
  private DispatchingAndroidInjector<Object> androidInjectionMap() {
    androidx.activity.p_2.p(MainActivity.class, mainActivityInjectorFactory);
    androidx.activity.p_2.p(LoginActivity.class, loginActivityInjectorFactory);
    androidx.activity.p_2.p(SplashActivity.class, splashActivityInjectorFactory);
    androidx.activity.p_2.p(WebViewActivity.class, webViewActivityInjectorFactory);
    androidx.activity.p_2.p(NotificationsService.class, notificationsServiceInjectorFactory);
    // The array alternates class and factory: five pairs, matching the leading 5.
    y5.k_2 injectorFactories = y5.k_2.h(5,
        new Object[]{MainActivity.class, mainActivityInjectorFactory,
            LoginActivity.class, loginActivityInjectorFactory,
            SplashActivity.class, splashActivityInjectorFactory,
            WebViewActivity.class, webViewActivityInjectorFactory,
            NotificationsService.class, notificationsServiceInjectorFactory});
    return new DispatchingAndroidInjector<>(injectorFactories);
  }
}
