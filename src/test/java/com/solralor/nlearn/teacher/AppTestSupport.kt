package com.solralor.nlearn.teacher

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.data.manager.DataManager
import com.solralor.nlearn.teacher.app.TeacherApp
import com.solralor.nlearn.teacher.models.LoginRequest
import com.solralor.nlearn.teacher.ui.splash.SplashActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.StandInServer

/**
 * Shared by the job tests: the stand-in server (started with each test's app by TestTeacherApp, so
 * `server` is the backend of the test), signing in the way the login screen does, and following the
 * app from its launcher through the activities it starts.
 *
 *     @Before fun setUp() = AppTestSupport.signIn()
 *     val main = AppTestSupport.launchApp() as MainActivity
 *     AppTestSupport.server!!.state ... // what the server now holds
 */
object AppTestSupport {
    const val USERNAME = "T1001"
    const val PASSWORD = "teach123"

    var server: StandInServer? = null
        private set

    /** Starts a stand-in server (fresh seed state) and points the app's base URL at it. */
    fun startServer(): StandInServer {
        stopServer()
        return StandInServer().start().also { server = it }
    }

    fun stopServer() {
        server?.stop()
        server = null
    }

    val app: TeacherApp get() = ApplicationProvider.getApplicationContext()

    val dataManager: DataManager get() = app.dataManager as DataManager

    /**
     * Signs the teacher in against the stand-in server and stores the session as the login screen
     * does: the token, the user name, the session flag, and the profile.
     */
    fun signIn(username: String = USERNAME, password: String = PASSWORD) = runBlocking {
        val dm = dataManager
        val token = dm.login(LoginRequest(username, password)).body()!!.data!!.jwtToken
        dm.jwtToken = token
        dm.add(username)
        dm.setRememberMe(true)
        dm.saveProfile(dm.profileCaller().asFlow(true).first().data!!.body()!!.data)
        idle()
    }

    /** Runs what is queued on the main looper (coroutines on Dispatchers.Main, posted UI work). */
    fun idle() = ShadowLooper.idleMainLooper()

    /**
     * Starts the manifest's launcher activity (with [extras]) and follows the activities it opens
     * until one stays; returns that one, resumed.
     */
    fun launchApp(extras: Intent.() -> Unit = {}): Activity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply(extras)
        return follow(launch)
    }

    /** Resumes the activity [intent] names, then each activity started from there; returns the last. */
    fun follow(intent: Intent): Activity {
        var activity = start(intent)
        while (true) {
            // the splash routes once the stored session is read (off the main thread): wait for it
            val next = if (activity is SplashActivity) awaitStarted() else nextStarted()
            // as on a device, a screen that finished itself is destroyed when the next one shows
            if (next != null && activity.isFinishing) controllers.remove(activity)?.pause()?.stop()?.destroy()
            activity = start(next ?: return activity)
        }
    }

    /** Idles the main looper until the app starts one of its screens (work on other threads may come first); null after [timeoutMs]. */
    fun awaitStarted(timeoutMs: Long = 5000): Intent? {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            nextStarted()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /** The next activity intent the app started for one of its own screens (system UI such as the permission prompt is passed over). */
    fun nextStarted(): Intent? {
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: return null
            if (next.component?.packageName == app.packageName || next.`package` == app.packageName) return next
        }
    }

    private val controllers = java.util.WeakHashMap<Activity, org.robolectric.android.controller.ActivityController<Activity>>()

    /** Resumes the activity [intent] names (an explicit class or an action this app answers). */
    fun start(intent: Intent): Activity {
        val resolved = Intent(intent)
        if (resolved.component == null) resolved.component = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.let {
            android.content.ComponentName(it.packageName, it.name)
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(resolved.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(cls, resolved).setup()
        val activity = controller.get().also { controllers[it] = controller }
        idle()
        return activity
    }
}
