package com.solralor.nlearn.teacher

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.solralor.nlearn.teacher.app.TeacherApp
import core.InjectableApp
import dagger.android.AndroidInjector
import java.lang.reflect.Method
import org.robolectric.Robolectric
import org.robolectric.TestLifecycleApplication
import androidx.startup.InitializationProvider

/**
 * The app under Robolectric (robolectric.properties: application=...), a new one for each test. It
 * plays the host's part before TeacherApp runs as it is:
 *  - androidx.startup's InitializationProvider (the manifest's content provider) is run, so the
 *    process lifecycle BaseApp observes is live;
 *  - the backend: a fresh stand-in server is started before the graph is built (the app's base
 *    URL follows it) and stopped after the test;
 *  - FirebaseApp's statics outlive each test's Application: they are dropped, and Firebase is
 *    initialized with plain options (FirebaseInitProvider does not run under Robolectric);
 *  - AppCompat's night mode and live-activity list are reset (statics that outlive each test);
 *  - Crashlytics' crash handler exits the JVM when no default handler is set: one is set.
 */
class TestTeacherApp : TeacherApp(), TestLifecycleApplication {
    override fun attachBaseContext(base: Context) {
        FirebaseApp.clearInstancesForTest()
        // AppCompat's night mode and its list of live activities are statics too: an earlier test's
        // activities would be recreated by this test's theme choice
        org.robolectric.util.ReflectionHelpers.getStaticField<MutableCollection<*>>(androidx.appcompat.app.AppCompatDelegate::class.java, "sActivityDelegates").clear()
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { t, e ->
                System.err.println("uncaught in ${t.name}: $e @ ${e.stackTrace.take(3).joinToString(" < ")}")
            }
        }
        super.attachBaseContext(base)
    }

    /** The graph is built first thing in onCreate: the server and Firebase are up by then. */
    override fun getAndroidInjector(): AndroidInjector<out InjectableApp> {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "$packageName.androidx-startup")
        AppTestSupport.startServer()
        FirebaseApp.initializeApp(this, FirebaseOptions.Builder()
            .setApplicationId("1:123456789012:android:0123456789abcdef")
            .setApiKey("AIzaSyA00000000000000000000000000000000")
            .setProjectId("teacher-offline")
            .setGcmSenderId("123456789012")
            .build())
        return super.getAndroidInjector()
    }

    override fun beforeTest(method: Method) = Unit
    override fun prepareTest(test: Any) = Unit
    override fun afterTest(method: Method) = AppTestSupport.stopServer()
}
