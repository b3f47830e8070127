/*
 * Application class that wires dependency injection, WorkManager and analytics user ids.
 * getAndroidInjector builds the AppComponent from its modules plus the app itself. The injected
 * MapWorkerFactory is then handed to WorkManager through getWorkManagerConfiguration. At
 * construction, a coroutine on the shared app scope copies the stored user id into Crashlytics and
 * Analytics, and initAnalytics does the same for the app's own tracker.
 */
package com.solralor.nlearn.teacher.app

import app.di.DateAdapters
import analytics.AnalyticsTracker
import android.util.Log
import androidx.work.Configuration
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solralor.base.app.BaseApp
import core.InjectableApp
import dagger.android.AndroidInjector
import aws.AppDispatchers
import app.injection2.AppComponent
import kotlinx.coroutines.launch
import app.media.CoroutineUtils
import app.di.providers.HttpInterceptors
import app.di.providers.ApiServiceModule as ServiceModule
import viewmodel.ViewModelModule
import app.work.MapWorkerFactory
import javax.inject.Inject

@Suppress("unused")
open class TeacherApp : BaseApp(), Configuration.Provider {
    /**
     * Lateinit, so injection must finish before WorkManager first asks for its configuration, or
     * reading this field throws.
     */
    @Inject lateinit var daggerAwareWorkerFactory: MapWorkerFactory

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
        return AppComponent(
                ActivityModule(),
                HttpInterceptors(),
                ServiceModule(),
                ViewModelModule(),
                DateAdapters(),
                AppDispatchers(),
                this
        )
    }

    override suspend fun initAnalytics(analyticsTracker: AnalyticsTracker) {
        analyticsTracker.setUserId(dataManager.getUserId())
    }

    init {
        // Runs asynchronously, so the user ids are set some time after the constructor returns,
        // not during it.
        CoroutineUtils.appScope.launch {
            FirebaseCrashlytics.getInstance().setUserId(dataManager.getUserId())
            FirebaseAnalytics.getInstance(applicationContext).setUserId(dataManager.getUserId())
        }
    }
}
