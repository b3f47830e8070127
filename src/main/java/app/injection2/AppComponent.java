/*
 * Builds the application-wide object graph and injects the application object. The constructor
 * stores three of its arguments and then calls initialize, which sets the remaining fields in
 * dependency order. Most providers are wrapped in DoubleCheck, so each one resolves to a single
 * shared instance on its first get(). Fragment and activity injectors in this package read public
 * fields such as dataManagerProvider, sessionDelegate and viewModelModule directly, so the
 * component must be fully constructed before any injector it hands out is used. androidInjector
 * returns a dispatcher that maps five activity and service classes to their injector factories.
 */
package app.injection2;

import dagger.android.DispatchingAndroidInjector_Factory;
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
import com.solralor.nlearn.teacher.app.ActivityModule;
import com.solralor.nlearn.teacher.models.BuildFlavor;
import com.solralor.nlearn.teacher.models.BuildFlavor_Factory;
import com.solralor.nlearn.teacher.ui.MainActivity;
import com.solralor.nlearn.teacher.ui.general.webview.WebViewActivity;
import com.solralor.nlearn.teacher.ui.login.LoginActivity;
import com.solralor.nlearn.teacher.ui.splash.SplashActivity;
import com.solralor.notifications.NotificationsService;
import com.solralor.notifications.worker.ScheduleNotificationWorker;

import teacher.apihelper.ApiHelper;
import api.ApiHelperFactory;
import appconfig.ConfigFactory;
import appcontext.ContextFactory;
import app.di.providers.ApiServiceProvider;
import app.di.providers.AwsProvider;
import app.di.providers.ApiServiceModule;
import app.di.providers.MiscProvider;
import app.di.providers.HttpInterceptors;
import app.di.providers.NotificationProvider;
import app.di.providers.HttpClientProvider;
import app.di.providers.PinpointManagerProvider;
import app.di.factory.NetworkConnectivityObserver;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import database.AppDatabase;
import database.DatabaseFactory;
import app.data.manager.DataManager;
import app.data.manager.DataManagerImpl;
import datamanager.DataManagerImplFactory;
import app.di.DateAdapters;
import app.notification.DeepLinkNotifier;
import manager.NotificationSender;
import dorterio.DoubtsProvider;
import builder.NotificationBuilder;
import app.profile2.ProfileStore;
import profile.ProfileStoreFactory;
import app.datastore.DataStoreHelperImpl;
import app.datastore.ItemRepository;
import repository.RepositoryFactory;
import aws.AppDispatchers;
import app.provider.ManagerProvider;
import app.provider.PrefsProvider;
import app.provider.HelperProvider;
import viewmodel.ViewModelModule;
import app.work.MapWorkerFactory;

import analytics.AnalyticsTracker;
import java.util.Map;
import java.util.Objects;

/**
 * Built once, with the application and its modules. Every subcomponent in this package keeps a
 * reference to it and reads its provider fields.
 */
public final class AppComponent implements AndroidInjector<TeacherApp> {
  /**
   * Passed to the injector-factory providers created first in initialize, so they can build
   * injectors tied to this graph.
   */
  public final AppComponent self = this;

  /**
   * Wraps the Application that was passed in. networkModule reads it, and most context-dependent
   * factories below take it through networkModule.
   */
  public InstanceFactory applicationContextProvider;

  public ContextFactory networkModule;

  public ConfigFactory dataModule;

  public MiscProvider miscProvider;

  public Provider<CognitoCachingCredentialsProvider> cognitoProvider;

  public Provider<AppDatabase> dbProvider;

  public PrefsProvider prefsProvider;

  public Provider<DataStoreHelperImpl> dataStoreHelperProvider;

  public Provider<ItemRepository> itemRepositoryProvider;

  public ProfileStoreFactory profileStoreFactory;

  public Provider<ProfileStore> profileStoreProvider;

  public Provider<okhttp3.Cache> retrofitProvider;

  /**
   * Created empty so that bindings built before the analytics tracker can already hold it. It is
   * bound exactly once near the end of initialize, and a get() before that binding fails.
   */
  public DelegateFactory<AnalyticsTracker> sessionDelegate;

  public Provider<okhttp3.OkHttpClient> okHttpProvider;

  public Provider<com.google.gson.Gson> gsonProvider;

  public Provider<BuildFlavor> buildFlavorProvider;

  public ApiServiceProvider apiServiceProvider;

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

  public app.di.factory.DependencyProvider dependencyProvider;

  public Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public final ViewModelModule viewModelModule;

  public Provider<DeepLinkNotifier> deepLinkNotifierProvider;

  public Provider<NotificationBuilder> notificationBuilderProvider;

  public ScheduleNotificationWorker.Factory scheduleNotificationWorkerFactory;

  public NotificationProvider notificationProvider;

  public Provider<NotificationSender> doubtsProvider;

  /**
   * Feeds several factories in initialize. It is also null-checked during application and web view
   * injection.
   */
  public final ActivityModule appModule;

  public final Application application;

  /**
   * All seven arguments go to initialize, but only appModule, viewModelModule and application are
   * kept in fields.
   */
  public AppComponent(ActivityModule appModuleParam, HttpInterceptors interceptors,
      ApiServiceModule innerHttpModule, ViewModelModule viewModelModuleParam, DateAdapters type2,
      AppDispatchers outerDataModuleType, Application app) {

    this.appModule = appModuleParam;
    this.viewModelModule = viewModelModuleParam;
    this.application = app;

    initialize(appModuleParam, interceptors, innerHttpModule, viewModelModuleParam, type2, outerDataModuleType,
        app);

  }

  @Override
  public final void inject(TeacherApp instance) {
    injectTeacherApp((TeacherApp) instance);
  }

  /**
   * Builds a new dispatcher on every call. The application and the web view injector each get
   * their own dispatcher, but all of them share the same factory providers.
   */
  public final DispatchingAndroidInjector<Object> androidInjector() {
    return androidInjectionMap();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule appModuleParam,
      final HttpInterceptors interceptors, final ApiServiceModule innerHttpModule,
      final ViewModelModule viewModelModuleParam,
      final DateAdapters type2, final AppDispatchers outerDataModuleType,
      Application app) {
    // These providers take only self and depend on no provider field, so they can be created
    // first.
    this.mainActivityInjectorFactory = new MainActivityInjectorFactoryProvider(self);
    this.loginActivityInjectorFactory = new LoginActivityInjectorFactoryProvider(self);
    this.splashActivityInjectorFactory = new SplashActivityInjectorFactoryProvider(self);
    this.webViewActivityInjectorFactory = new WebViewActivityInjectorFactoryProvider(self);
    this.notificationsServiceInjectorFactory = new NotificationsServiceInjectorFactoryProvider(self);
    this.applicationContextProvider = (InstanceFactory) InstanceFactory.create(app);
    this.networkModule = new ContextFactory(appModuleParam, applicationContextProvider, 2);
    this.dataModule = new ConfigFactory(outerDataModuleType, 2);
    this.miscProvider = new MiscProvider(outerDataModuleType, 0);
    // A DoubleCheck.provider wrapper creates its value on the first get() and returns that same
    // instance afterwards. The unwrapped factories, such as networkModule and prefsProvider, get
    // no caching from this class.
    this.cognitoProvider = DoubleCheck.provider(new AwsProvider(outerDataModuleType,
        networkModule, dataModule, miscProvider, 0));
    this.dbProvider = DoubleCheck.provider(new app.di.factory.DependencyProvider(type2, DatabaseFactory.InstanceHolder.INSTANCE, 1));
    this.prefsProvider = new PrefsProvider(type2, 0);
    // Each provider is built only after every provider it is given. For example,
    // dataStoreHelperProvider must exist before itemRepositoryProvider takes it on the next line.
    this.dataStoreHelperProvider = DoubleCheck.provider(new RepositoryFactory(networkModule, prefsProvider));
    this.itemRepositoryProvider = DoubleCheck.provider(new RepositoryFactory(type2, dataStoreHelperProvider, 1));
    // This unwrapped factory feeds profileStoreProvider, and the wrapper around it holds the
    // shared instance.
    this.profileStoreFactory = new ProfileStoreFactory(networkModule, itemRepositoryProvider, prefsProvider);
    this.profileStoreProvider =
        DoubleCheck.provider(new HelperProvider(type2, profileStoreFactory, 1));
    this.retrofitProvider = DoubleCheck.provider(new ContextFactory(innerHttpModule, networkModule, 3));
    // This delegate breaks a cycle. okHttpProvider needs the tracker, but the tracker's provider
    // needs dataStoreModule, which needs dataManagerProvider, then dataManagerImplProvider, then
    // apiHelperProvider, and that in turn needs okHttpProvider.
    this.sessionDelegate = new DelegateFactory<>();
    this.okHttpProvider = DoubleCheck.provider(new HttpClientProvider(interceptors, networkModule, retrofitProvider,
        profileStoreProvider, sessionDelegate));
    this.gsonProvider = DoubleCheck.provider(new MiscProvider(appModuleParam, 1));
    this.buildFlavorProvider = DoubleCheck.provider(new BuildFlavor_Factory(itemRepositoryProvider));
    // Left unwrapped here, so it adds no caching of its own. It is consumed by apiHelperFactory
    // and, through it, by the singleton apiHelperProvider.
    this.apiServiceProvider = new ApiServiceProvider(innerHttpModule, okHttpProvider,
        gsonProvider, buildFlavorProvider);
    this.apiHelperFactory = new ApiHelperFactory(okHttpProvider, apiServiceProvider, 0);
    this.apiHelperProvider = DoubleCheck.provider(new HelperProvider(type2, apiHelperFactory, 0));
    this.dataManagerImplProvider = DoubleCheck.provider(new DataManagerImplFactory(networkModule,
        dbProvider, profileStoreProvider, apiHelperProvider, itemRepositoryProvider));
    // This is the DataManager binding that every fragment and activity injector here reads. It is
    // built over dataManagerImplProvider.
    this.dataManagerProvider = DoubleCheck.provider(new ManagerProvider(type2, dataManagerImplProvider, 0));

    this.dataStoreModule = new RepositoryFactory(appModuleParam, dataManagerProvider, 2);
    this.firebaseAnalyticsProvider = DoubleCheck.provider(new ContextFactory(outerDataModuleType, networkModule, 1));
    this.headersProvider = DoubleCheck.provider(new PrefsProvider(outerDataModuleType, 1));
    // Built from six providers, including dataStoreModule, and therefore lies at the end of the
    // cycle described above. It is kept only inside sessionDelegate, not in a field of its own.
    Provider sessionProvider =
        DoubleCheck.provider(new PinpointManagerProvider(outerDataModuleType,
          networkModule, cognitoProvider, dataStoreModule, firebaseAnalyticsProvider,
          headersProvider));

    // The session delegate may be bound only once; setDelegate throws otherwise.
    // Binding happens only after sessionProvider exists. okHttpProvider already holds
    // sessionDelegate, so nothing may resolve OkHttp before this point.
    DelegateFactory.setDelegate(sessionDelegate, sessionProvider);
    this.dependencyProvider = new app.di.factory.DependencyProvider(appModuleParam, dataManagerProvider, 2);
    // Takes sessionDelegate, so it must not be resolved before the delegate is bound. It is first
    // resolved in injectTeacherApp, after construction has finished.
    this.networkConnectivityObserverProvider =
        DoubleCheck.provider(new app.di.factory.DependencyProvider(sessionDelegate, dependencyProvider));
    this.deepLinkNotifierProvider = DoubleCheck.provider(new ApiHelperFactory(networkModule, dataManagerProvider, 1));
    this.notificationBuilderProvider =
        DoubleCheck.provider(new NotificationProvider(appModuleParam, deepLinkNotifierProvider, 0));
    // Used only by the worker factory map that injectTeacherApp builds.
    this.scheduleNotificationWorkerFactory = new ScheduleNotificationWorker.Factory(networkModule, notificationBuilderProvider);
    this.notificationProvider = new NotificationProvider(appModuleParam, dataManagerProvider, 1);
    // Typed as NotificationSender. NotificationsServiceInjector hands it to the service as a lazy
    // notification manager.
    this.doubtsProvider = DoubleCheck.provider(new DoubtsProvider(notificationProvider, 1));
  }

  /**
   * The analytics tracker is injected lazily, so it resolves on first use. dataManager and
   * networkConnectivityObserver are resolved here, which creates their singletons if they do not
   * exist yet.
   */
  private TeacherApp injectTeacherApp(TeacherApp instance) {
    instance.androidInjector = androidInjector();
    instance.analyticsTrackerLazy = DoubleCheck.lazy(sessionDelegate);
    ActivityModule module = appModule;
    DataManager dataManager = dataManagerProvider.get();
    // A null module or a null DataManager throws NullPointerException at this point. Kotlin's
    // check names the parameter "dataManager" in its message.
    Objects.requireNonNull(module);
    Intrinsics.checkNotNullParameter(dataManager, "dataManager");
    instance.dataManager = dataManager;
    instance.networkConnectivityObserver = networkConnectivityObserverProvider.get();
    // The map has one entry, so ScheduleNotificationWorker is the only worker class this factory
    // knows. InstanceFactory returns the same prebuilt factory on every lookup.
    instance.daggerAwareWorkerFactory = new MapWorkerFactory(
        (Map) ImmutableMap.of(ScheduleNotificationWorker.class, InstanceFactory.create(scheduleNotificationWorkerFactory)));
    return instance;
  }

  /**
   * Maps each of the five entry-point classes to the provider of its injector factory. The second,
   * empty map adds no string-keyed factories, so any class not listed here cannot be injected
   * through this dispatcher.
   */
  private DispatchingAndroidInjector<Object> androidInjectionMap() {
    Map injectorFactories = ImmutableMap.of(
        MainActivity.class, mainActivityInjectorFactory,
            LoginActivity.class, loginActivityInjectorFactory,
            SplashActivity.class, splashActivityInjectorFactory,
            WebViewActivity.class, webViewActivityInjectorFactory,
            NotificationsService.class, notificationsServiceInjectorFactory);
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, ImmutableMap.of());
  }
}
