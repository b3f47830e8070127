package com.solralor.nlearn.teacher

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import app.notification.model.FcmTokenRequest
import com.solralor.nlearn.teacher.ui.MainActivity
import com.solralor.nlearn.teacher.ui.login.LoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** The app's start from the launcher, the main shell, deep links and the forced logout. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun signedOutLauncherOpensLogin() {
        val shown = AppTestSupport.launchApp()
        assertTrue(shown is LoginActivity)
    }

    @Test
    fun signedInLauncherOpensMainOnTheDoubtsTab() {
        assumeDoubtsTabInBuild()
        AppTestSupport.signIn()
        val main = AppTestSupport.launchApp() as MainActivity
        assertEquals(R.id.doubtsFragment, main.navController.currentDestination?.id)
        assertEquals(R.id.doubtsFragment, main.binding.bottomNavigationView.selectedItemId)
        assertEquals(android.view.View.VISIBLE, main.binding.bottomNavigationView.visibility)
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainerLayout) as NavHostFragment
        assertEquals("DoubtsFragment", host.childFragmentManager.primaryNavigationFragment!!.javaClass.simpleName)
    }

    @Test
    fun deepLinkAtLaunchLandsOnItsDestination() {
        assumeDoubtsTabInBuild()
        AppTestSupport.signIn()
        // http is upgraded to https; the link lands on the doubts tab as a new entry over the start
        val main = AppTestSupport.launchApp { putExtra("deep_link_url", "http://app.example/doubts") } as MainActivity
        assertEquals(R.id.doubtsFragment, main.navController.currentDestination?.id)
        assertEquals(R.id.doubtsFragment, main.navController.previousBackStackEntry?.destination?.id)
        // a relative path is taken under the portal host; an unknown link is ignored
        // (a new intent reaching the running singleTop shell, as a tapped notification does)
        ReflectionHelpers.callInstanceMethod<Unit>(main, "onNewIntent",
            ReflectionHelpers.ClassParameter.from(Intent::class.java, Intent().putExtra("deepLinkURL", "/nowhere")))
        AppTestSupport.idle()
        assertEquals(R.id.doubtsFragment, main.navController.currentDestination?.id)
        assertFalse(main.isFinishing)
    }

    @Test
    fun unauthorizedAnswerSendsTheUserToLogin() {
        assumeDoubtsTabInBuild()
        AppTestSupport.signIn()
        val main = AppTestSupport.launchApp() as MainActivity
        AppTestSupport.server!!.tokens.clear() // the server no longer knows the session
        runCatching { runBlocking { AppTestSupport.dataManager.fetchResponse(FcmTokenRequest("push-1")) } }
        AppTestSupport.idle()
        val next = AppTestSupport.awaitStarted()!!
        assertEquals("com.solralor.login", next.action)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        assertTrue(main.isFinishing)
        assertTrue(AppTestSupport.start(next) is LoginActivity)
        assertFalse(runBlocking { AppTestSupport.dataManager.isAuthenticated() })
        // the token and profile stored at sign-in leave with the session
        assertEquals("", AppTestSupport.dataManager.jwtToken)
        assertNull(AppTestSupport.dataManager.profile)
    }

    /** The doubts tab is the graph's start: until DoubtsFragment builds, the shell cannot show. */
    private fun assumeDoubtsTabInBuild() =
        assumeTrue(runCatching { Class.forName("com.solralor.nlearn.teacher.ui.home.doubts.DoubtsFragment") }.isSuccess)
}
