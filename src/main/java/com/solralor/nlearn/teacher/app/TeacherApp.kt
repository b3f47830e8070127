package com.solralor.nlearn.teacher.app

import adapters.DateAdapters
import analytics.AnalyticsTracker
import android.util.Log
import androidx.work.Configuration
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solralor.base.app.BaseApp
import core.InjectableApp
import dagger.android.AndroidInjector
import dispatchers.AppDispatchers
import app.injection2.AppComponent
import kotlinx.coroutines.launch
import app.media.CoroutineUtils
import app.di.providers.HttpInterceptors
import providers.ServiceModule
import viewmodels.ViewModelModule
import app.work.MapWorkerFactory
import javax.inject.Inject

@Suppress("unused")
class TeacherApp : BaseApp(), Configuration.Provider {
    @Inject lateinit var daggerAwareWorkerFactory: MapWorkerFactory

    /**
     * WorkManager calls this on demand, so the injected factory must already be set; otherwise the
     * lateinit read throws.
     */
    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder().apply {
            setMinimumLoggingLevel(Log.INFO)
            setWorkerFactory(daggerAwareWorkerFactory)
        }.build()
    }

    /**
     * ## DI: Dagger2
     *      **AppComponent**
     *
     * @return [dagger.android.AndroidInjector]
     */
    override fun getAndroidInjector(): AndroidInjector<out InjectableApp> {
        // Positional arguments after named ones must keep their exact parameter positions, so
        // reordering these breaks the call.
        return AppComponent(
                activityModule = ActivityModule(),
                HttpInterceptors(),
                ServiceModule(),
                ViewModelModule(),
                dateAdapters = DateAdapters(),
                appDispatchers = AppDispatchers(),
                this
        )
    }

    override suspend fun setAnalyticsUserData(analyticsTracker: AnalyticsTracker) {
        analyticsTracker.setUserId(dataManager.getUserId())
    }

    init {
        // Runs during construction; the launched coroutine sets both user ids asynchronously,
        // after construction returns.
        CoroutineUtils.appScope.launch {
            FirebaseCrashlytics.getInstance().setUserId(dataManager.getUserId())
            FirebaseAnalytics.getInstance(applicationContext).setUserId(dataManager.getUserId())
        }
    }
}
