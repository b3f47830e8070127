package app.injection2;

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

  public vc.d applicationContextProvider;

  public ContextFactory networkModule;

  public ConfigFactory dataModule;

  public MiscFactory miscProvider;

  public vc.e_2<CognitoCachingCredentialsProvider> cognitoProvider;

  public vc.e_2<AppDatabase> dbProvider;

  public PreferencesFactory prefsProvider;

  public vc.e_2<DataStoreHelper> dataStoreHelperProvider;

  public vc.e_2<ItemRepository> itemRepositoryProvider;

  public ProfileStoreFactory profileStoreFactory;

  public vc.e_2<ProfileStore> profileStoreProvider;

  public vc.e_2<hh.c_2> retrofitProvider;

  public vc.a_2 sessionDelegate;

  public vc.e_2<hh.y_2> okHttpProvider;

  public vc.e_2<b8.i_2> gsonProvider;

  public vc.e_2<BuildFlavor> buildFlavorProvider;

  public ApiServiceFactory apiServiceProvider;

  public ApiHelperFactory apiHelperFactory;

  public vc.e_2<ApiHelper> apiHelperProvider;

  public vc.e_2<DataManagerImpl> dataManagerImplProvider;

  public vc.e_2<DataManager> dataManagerProvider;

  public RepositoryFactory dataStoreModule;

  public vc.e_2<FirebaseAnalytics> firebaseAnalyticsProvider;

  public vc.e_2<Map<String, String>> headersProvider;

  public MainActivityInjectorFactoryProvider mainActivityInjectorFactory;

  public LoginActivityInjectorFactoryProvider loginActivityInjectorFactory;

  public SplashActivityInjectorFactoryProvider splashActivityInjectorFactory;

  public WebViewActivityInjectorFactoryProvider webViewActivityInjectorFactory;

  public NotificationsServiceInjectorFactoryProvider notificationsServiceInjectorFactory;

  public ConnectivityFactory dependencyProvider;

  public vc.e_2<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public final ViewModelModule viewModelModule;

  public vc.e_2<DeepLinkNotifier> deepLinkNotifierProvider;

  public vc.e_2<NotificationBuilder> notificationBuilderProvider;

  public ScheduleNotificationWorkerFactory scheduleNotificationWorkerFactory;

  public NotificationFactory notificationProvider;

  public vc.e_2<DoubtsHelper> doubtsProvider;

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
    this.applicationContextProvider = (vc.d) vc.d.a(app);
    this.networkModule = new ContextFactory(appModuleParam, applicationContextProvider, 2);
    this.dataModule = new ConfigFactory(outerDataModuleType, 2);
    this.miscProvider = new MiscFactory(outerDataModuleType, 0);
    this.cognitoProvider = vc.b_2.b(new CognitoProviderFactory(outerDataModuleType,
        networkModule, dataModule, miscProvider, 0));
    this.dbProvider = vc.b_2.b(new ConnectivityFactory(type2, DatabaseFactory.InstanceHolder.INSTANCE, 1));
    this.prefsProvider = new PreferencesFactory(type2, 0);
    this.dataStoreHelperProvider = vc.b_2.b(new RepositoryFactory(networkModule, prefsProvider));
    this.itemRepositoryProvider = vc.b_2.b(new RepositoryFactory(type2, dataStoreHelperProvider, 1));
    this.profileStoreFactory = new ProfileStoreFactory(networkModule, itemRepositoryProvider, prefsProvider);
    this.profileStoreProvider =
        vc.b_2.b(new StoreFactory(type2, profileStoreFactory, 1));
    this.retrofitProvider = vc.b_2.b(new ContextFactory(innerHttpModule, networkModule, 3));
    // Created empty on purpose. OkHttp needs the session, but the session needs dataStoreModule,
    // which depends on dataManager, apiHelper and then okHttpProvider. This delegate breaks that
    // cycle.
    this.sessionDelegate = new vc.a_2();
    this.okHttpProvider = vc.b_2.b(new OkHttpClientFactory(interceptors, networkModule, retrofitProvider,
        profileStoreProvider, sessionDelegate));
    this.gsonProvider = vc.b_2.b(new MiscFactory(appModuleParam, 1));
    this.buildFlavorProvider = vc.b_2.b(new BuildFlavor_Factory(itemRepositoryProvider));
    this.apiServiceProvider = new ApiServiceFactory(innerHttpModule, okHttpProvider,
        gsonProvider, buildFlavorProvider);
    this.apiHelperFactory = new ApiHelperFactory(okHttpProvider, apiServiceProvider, 0);
    this.apiHelperProvider = vc.b_2.b(new StoreFactory(type2, apiHelperFactory, 0));
    this.dataManagerImplProvider = vc.b_2.b(new DataManagerImplFactory(networkModule,
        dbProvider, profileStoreProvider, apiHelperProvider, itemRepositoryProvider));
    this.dataManagerProvider = vc.b_2.b(new ManagerFactory(type2, dataManagerImplProvider, 0));

    this.dataStoreModule = new RepositoryFactory(appModuleParam, dataManagerProvider, 2);
    this.firebaseAnalyticsProvider = vc.b_2.b(new ContextFactory(outerDataModuleType, networkModule, 1));
    this.headersProvider = vc.b_2.b(new PreferencesFactory(outerDataModuleType, 1));
    // Kept local, so all other code reaches the session only through sessionDelegate.
    vc.e_2 sessionProvider =
        vc.b_2.b(new SessionFactory(outerDataModuleType,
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
        vc.b_2.b(new ConnectivityFactory(sessionDelegate, dependencyProvider));
    this.deepLinkNotifierProvider = vc.b_2.b(new ApiHelperFactory(networkModule, dataManagerProvider, 1));
    this.notificationBuilderProvider =
        vc.b_2.b(new NotificationFactory(appModuleParam, deepLinkNotifierProvider, 0));
    this.scheduleNotificationWorkerFactory = new ScheduleNotificationWorkerFactory(networkModule, notificationBuilderProvider);
    this.notificationProvider = new NotificationFactory(appModuleParam, dataManagerProvider, 1);
    this.doubtsProvider = vc.b_2.b(new DoubtsFactory(notificationProvider, 1));
  }

  private TeacherApp injectTeacherApp(TeacherApp instance) {
    instance.androidInjector = androidInjector();
    instance.sessionManager = vc.b_2.a(sessionDelegate);
    he.k_2 module = appModule;
    DataManager dataManager = dataManagerProvider.get();
    // Throws NullPointerException if the component was built without an app module.
    Objects.requireNonNull(module);
    he.k_2.n(dataManager, "dataManager");
    instance.dataManager = dataManager;
    instance.connectivityObserver = networkConnectivityObserverProvider.get();
    // ScheduleNotificationWorker is the only worker registered. A new worker class needs its own
    // entry here.
    instance.workerFactory = new AppWorkerFactory(
        y5.e_2.e(ScheduleNotificationWorker.class, scheduleNotificationWorkerFactory));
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
