/*
 * Base application class that sets up logging, startup work, RxJava error handling, process
 * lifecycle observation, analytics and a network callback in onCreate, then logs an analytics
 * event whenever the whole process starts, stops or is destroyed. The analytics tracker is
 * obtained on an IO coroutine, so lifecycle events that arrive before that coroutine stores it log
 * nothing. Each process start also launches session initialisation on IO. Subclasses supply
 * initAnalytics, which runs on that same IO coroutine.
 */
package com.solralor.base.app

import android.net.ConnectivityManager
import android.net.NetworkRequest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.session.SessionManager
import app.di.factory.NetworkConnectivityObserver
import analytics.AnalyticsTracker
import app.media.CoroutineUtils
import dagger.Lazy
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import base.BaseApplication
import startup.StartupInitializer
import timber.log.Timber

abstract class BaseApp : BaseApplication(), LifecycleEventObserver {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var analyticsTrackerLazy: Lazy<AnalyticsTracker>
    /**
     * Stays null until the IO coroutine in onCreate fills it, and onStateChanged skips logging
     * while it is null.
     */
    private var analyticsTracker: AnalyticsTracker? = null

    @Inject
    lateinit var dataManager: SessionManager

    @Inject
    lateinit var networkConnectivityObserver: NetworkConnectivityObserver

    /**
     * Receives process-wide lifecycle events because onCreate registers this object with
     * ProcessLifecycleOwner.
     */
    final override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                analyticsTracker?.let { tracker ->
                    val properties = tracker.createEventParams().apply {
                        put("eventType", "userAction")
                        put("userActionKey", "appAction")
                        put("userNavigationKey", "navigation")
                        put("userActionArea", "appOpen")
                        put("validationError", "success")
                    }

                    tracker.logEvent("appAction", properties)
                }

                // Runs on every process start, so initialize is called again each time the app
                // returns to the foreground.
                CoroutineUtils.appScope.launch(Dispatchers.IO) {
                    dataManager.initialize()
                }
            }
            Lifecycle.Event.ON_STOP -> {
                analyticsTracker?.let { tracker ->
                    val properties = tracker.createEventParams().apply {
                        put("eventType", "userAction")
                        put("userActionKey", "appAction")
                        put("userNavigationKey", "navigation")
                        put("userActionArea", "appBackgrounded")
                        put("validationError", "success")
                    }

                    tracker.logEvent("appAction", properties)
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                analyticsTracker?.let { tracker ->
                    val properties = tracker.createEventParams().apply {
                        put("eventType", "userAction")
                        put("userActionKey", "appAction")
                        put("userNavigationKey", "navigation")
                        put("userActionArea", "appClose")
                        put("validationError", "success")
                    }

                    tracker.logEvent("appAction", properties)
                }
            }
            else -> {
            }
        }
    }

    final override fun onCreate() {
        super.onCreate()

        Timber.e("Base:App:onCreate - BaseApp")
        Timber.plant(LogTree())

        StartupInitializer.initialize(this)
        // Undeliverable RxJava errors go to ErrorReporter, which only logs them through Timber,
        // instead of going to RxJava's default handling.
        RxJavaPlugins.setErrorHandler { ErrorReporter(it) }

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Dagger's Lazy creates the tracker on first get and returns that same instance later, so
        // both calls here yield one tracker, built off the main thread.
        CoroutineUtils.appScope.launch(Dispatchers.IO) {
            analyticsTracker = analyticsTrackerLazy.get()
            initAnalytics(analyticsTrackerLazy.get())
        }

        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // Built with no extra settings, so the observer gets callbacks for networks matching the
        // builder's default capabilities.
        val networkRequest = NetworkRequest.Builder().build()
        connectivityManager.registerNetworkCallback(networkRequest, networkConnectivityObserver)
    }

    /**
     * A single shared function object, so the handler allocates nothing per error.
     */
    private object ErrorReporter : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Timber.e(throwable, "aslkdfjaskldjf")
        }
    }

    /**
     * Receives the tracker that onStateChanged uses, and is called while on Dispatchers.IO.
     */
    abstract suspend fun initAnalytics(analyticsTracker: AnalyticsTracker)

    // Tree that discards every log call.
    private class LogTree : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        }
    }
}
