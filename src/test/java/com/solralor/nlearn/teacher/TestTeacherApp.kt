package com.solralor.nlearn.teacher

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.solralor.nlearn.teacher.app.TeacherApp
import core.InjectableApp
import dagger.android.AndroidInjector

/**
 * The app under Robolectric (robolectric.properties: application=...). It plays the host's part that
 * the manifest's content providers play on a phone, then runs TeacherApp as it is:
 *  - FirebaseApp's statics outlive each test's Application: they are dropped, and Firebase is
 *    initialized with plain options (FirebaseInitProvider does not run under Robolectric);
 *  - Crashlytics' crash handler exits the JVM when no default handler is set: one is set.
 */
class TestTeacherApp : TeacherApp() {
    override fun attachBaseContext(base: Context) {
        FirebaseApp.clearInstancesForTest()
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { t, e ->
                System.err.println("uncaught in ${t.name}: $e @ ${e.stackTrace.take(3).joinToString(" < ")}")
            }
        }
        super.attachBaseContext(base)
    }

    /** The graph is built first thing in onCreate: Firebase is up by then, as FirebaseInitProvider would have it. */
    override fun getAndroidInjector(): AndroidInjector<out InjectableApp> {
        FirebaseApp.initializeApp(this, FirebaseOptions.Builder()
            .setApplicationId("1:123456789012:android:0123456789abcdef")
            .setApiKey("AIzaSyA00000000000000000000000000000000")
            .setProjectId("teacher-offline")
            .setGcmSenderId("123456789012")
            .build())
        return super.getAndroidInjector()
    }
}
