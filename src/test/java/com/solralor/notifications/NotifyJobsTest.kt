package com.solralor.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.di.factory.NetworkStatus
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.solralor.nlearn.teacher.AppTestSupport
import com.solralor.nlearn.teacher.AppTestSupport.app
import com.solralor.nlearn.teacher.AppTestSupport.dataManager
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.ProfileData
import com.solralor.nlearn.teacher.ui.MainActivity
import app.notification.model.FcmTokenRequest
import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsEvent
import com.solralor.nlearn.teacher.models.LoginRequest
import com.solralor.nlearn.teacher.ui.general.webview.WebViewActivity
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit
import stubs.server.StandInServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Push messages, scheduled notifications, token registration, analytics, connectivity. */
@RunWith(RobolectricTestRunner::class)
class NotifyJobsTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        // WorkManager's statics outlive each test's Application: dropped, so the app configures it anew
        ReflectionHelpers.setStaticField(androidx.work.impl.WorkManagerImpl::class.java, "sDefaultInstance", null)
        ReflectionHelpers.setStaticField(androidx.work.impl.WorkManagerImpl::class.java, "sDelegatedInstance", null)
        // so is FirebaseMessaging's token store (it holds an earlier Application's preferences)
        ReflectionHelpers.setStaticField(com.google.firebase.messaging.FirebaseMessaging::class.java, "store", null)
        // as Android's package manager does, the app's process is named after its package (WorkManager
        // runs work in-process only in the default process)
        app.applicationInfo.processName = app.packageName
        server = AppTestSupport.server!!
    }

    /** Signs in and stores the server's profile, as the login screen does. */
    private fun signInWithProfile() {
        AppTestSupport.signIn()
        dataManager.saveProfile(Gson().fromJson(server.state.getAsJsonObject("teacher").getAsJsonObject("profile"), ProfileData::class.java))
    }

    /** The push host's part: delivers a data message to the app's messaging service. */
    private fun push(vararg data: Pair<String, String>) =
        Robolectric.buildService(NotificationsService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("teacher@fcm.googleapis.com").setData(mapOf(*data)).build())

    private fun shown(id: Int): Notification? =
        shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(id)

    private fun work(id: Int): List<WorkInfo> =
        WorkManager.getInstance(app).getWorkInfosByTag("notification:$id").get()

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            AppTestSupport.idle()
            Thread.sleep(20)
        }
    }

    private fun at(time: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date(time))

    @Test
    fun pushMessageShowsNotificationThatOpensItsDeepLink() {
        signInWithProfile()
        push("title" to "Hello {name}", "message" to "New doubts for {name}", "deep_link_url" to "/doubts", "notify_id" to "42")
        waitUntil("notification") { shown(42) != null }
        val n = shown(42)!!
        assertEquals("Hello Meera Joshi", shadowOf(n).contentTitle)
        assertEquals("New doubts for Meera Joshi", shadowOf(n).contentText)

        // the tap opens MainActivity on the link's destination
        val tap = shadowOf(n.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals("https://app.example/doubts", tap.getStringExtra("deepLinkURL"))
        val main = AppTestSupport.follow(tap) as MainActivity
        assertEquals(R.id.doubtsFragment, main.navController.currentDestination?.id)
        assertEquals(R.id.doubtsFragment, main.navController.previousBackStackEntry?.destination?.id)
    }

    @Test
    fun scheduledMessageIsQueuedReplacedCancelledAndShownByTheWorker() {
        signInWithProfile()
        val later = at(System.currentTimeMillis() + 3_600_000)
        push("title" to "Class at 5", "deep_link_url" to "/doubts", "notify_id" to "7", "is_scheduled" to "true", "schedule_time" to later)
        waitUntil("queued") { work(7).any { it.state == WorkInfo.State.ENQUEUED } }
        val first = work(7).single().id

        // a later message with the same id replaces it
        push("title" to "Class at 6", "deep_link_url" to "/doubts", "notify_id" to "7", "is_scheduled" to "true", "schedule_time" to later)
        waitUntil("replaced") { work(7).any { it.id != first && it.state == WorkInfo.State.ENQUEUED } }
        assertEquals(WorkInfo.State.CANCELLED, work(7).single { it.id == first }.state)

        // a deleted one cancels it
        push("deep_link_url" to "/doubts", "notify_id" to "7", "is_scheduled" to "true", "schedule_time" to later, "is_deleted" to "true")
        waitUntil("cancelled") { work(7).all { it.state == WorkInfo.State.CANCELLED } }
        assertNull(shown(7))

        // one that is due runs now: the worker, made by the app's factory, shows it
        push("title" to "Due", "message" to "now", "deep_link_url" to "/doubts", "notify_id" to "8", "is_scheduled" to "true", "schedule_time" to at(System.currentTimeMillis() - 5_000))
        waitUntil("worker shown") { shown(8) != null }
        assertEquals("Due", shadowOf(shown(8)!!).contentTitle)
        assertEquals(WorkInfo.State.SUCCEEDED, work(8).single().state)
    }

    @Test
    fun newTokenIsSavedOnTheServer() {
        signInWithProfile()
        Robolectric.buildService(NotificationsService::class.java).create().get().onNewToken("token-new")
        waitUntil("save-token") { server.pushTokens.contains("token-new") }
    }

    @Test
    fun mainScreenRegistersTheDevicesTokenOnTheServer() {
        signInWithProfile()
        // the push host's part: Google's push service already gave this device a token (kept where FirebaseMessaging keeps it)
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|123456789012|*", org.json.JSONObject(
            mapOf("token" to "token-main", "appVersion" to "$version", "timestamp" to System.currentTimeMillis())).toString()).commit()
        AppTestSupport.launchApp()
        waitUntil("save-token") { server.pushTokens.contains("token-main") }
    }

    /** Events the tracker recorded in Pinpoint (kept in its local store: its server can't be had here). */
    private fun recorded(): List<AnalyticsEvent> =
        app.analyticsTrackerLazy.get().pinpointManager.analyticsClient.allEvents.map { AnalyticsEvent.translateToEvent(it) }

    private fun waitForEvent(type: String, key: String, value: String): AnalyticsEvent {
        waitUntil("$type $value") { recorded().any { it.eventType == type && it.getAttribute(key) == value } }
        return recorded().first { it.eventType == type && it.getAttribute(key) == value }
    }

    @Test
    fun analyticsRecordAppOpenScreensApiErrorsAndNetworkType() {
        // the host's part: Android creates the manifest's startup provider (the process lifecycle BaseApp
        // observes); BaseApp sends nothing until it has its tracker
        ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null) // kept from an earlier test's app
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
        waitUntil("tracker") { ReflectionHelpers.getField<Any?>(app, "analyticsTracker") != null }
        // the app comes to the foreground with a screen, with EventProperties' fields; the screen's visit
        val web = Robolectric.buildActivity(WebViewActivity::class.java,
            Intent(app, WebViewActivity::class.java).putExtra("url", server.baseUrl + "files/question.pdf")).setup()
        val open = waitForEvent("appAction", "userActionArea", "appOpen")
        assertEquals("teacher", open.getAttribute("platform"))
        assertTrue(open.getAttribute("networkType").isNotEmpty() && open.getAttribute("timeStamp").isNotEmpty())
        assertEquals("webViewScreen", waitForEvent("Page Visited", "feature_name", "nTeacherDefault").getAttribute("screen_name"))
        web.pause()
        waitForEvent("Time Spent", "screen_name", "webViewScreen")  // ... and the time spent on it

        // an API error
        runCatching { runBlocking { dataManager.login(LoginRequest(AppTestSupport.USERNAME, "wrong")) } }
        assertTrue(waitForEvent("api", "eventType", "apiError").getAttribute("apiName").endsWith("nuser/v1/auth/login"))

        // the network type
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        app.networkConnectivityObserver.onCapabilitiesChanged(ShadowNetwork.newInstance(1), caps)
        waitForEvent("appAction", "userActionArea", "networkWifi")

        // the app goes to the background
        web.stop()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        waitForEvent("appAction", "userActionArea", "appBackgrounded")
    }

    @Test
    fun networkAvailableAndLostUpdateStateAndResetThePool() {
        signInWithProfile()
        val client = ReflectionHelpers.getField<OkHttpClient>(ReflectionHelpers.getField<Any>(dataManager, "apiHelper"), "okHttpClient")
        runBlocking { dataManager.fetchResponse(FcmTokenRequest("t")) }
        assertEquals(1, client.connectionPool.idleConnectionCount())

        val observer = app.networkConnectivityObserver
        assertTrue(shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.contains(observer))
        observer.onLost(ShadowNetwork.newInstance(1))
        assertFalse(NetworkStatus.connectedState.value)
        waitForEvent("appAction", "userActionArea", "noNetwork")

        observer.onAvailable(ShadowNetwork.newInstance(1))
        assertTrue(NetworkStatus.connectedState.value)
        // a second later the session is initialized again: idle connections are dropped
        waitUntil("pool reset") { client.connectionPool.idleConnectionCount() == 0 }
    }

    @Test
    fun signedOutGetsNoNotificationAndPostsNoToken() {
        push("title" to "Hi", "deep_link_url" to "/doubts", "notify_id" to "9")
        Robolectric.buildService(NotificationsService::class.java).create().get().onNewToken("token-out")
        Thread.sleep(300)
        AppTestSupport.idle()
        assertNull(shown(9))
        assertTrue(server.pushTokens.isEmpty())
    }
}
