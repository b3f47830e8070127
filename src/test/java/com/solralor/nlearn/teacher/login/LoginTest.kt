/*
 * Robolectric tests that drive the login screen through its data-binding views against the test
 * server in AppTestSupport, then check what the app stored or started. Each test calls launchApp,
 * reaches the form through the nav host's primary navigation fragment, types and clicks, and then
 * polls with waitUntil, because replies arrive on background threads. State shared across tests
 * lives in AppTestSupport: the data manager, the server's JSON state and tokens, and system
 * properties such as the base URL. The offline test puts those properties back in a finally block.
 * Results are read from the next started intent, the data manager, the server state, toasts and
 * dialogs.
 */
package com.solralor.nlearn.teacher.login

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.databinding.LoginBindingBase
import app.databinding.LoginFormBinding
import com.solralor.nlearn.teacher.AppTestSupport
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.ui.MainActivity
import com.solralor.nlearn.teacher.ui.general.webview.WebViewActivity
import com.solralor.nlearn.teacher.ui.login.LoginActivity
import com.solralor.nlearn.teacher.ui.login.LoginFragment
import com.solralor.nlearn.teacher.ui.reset_password.ResetPasswordFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Sign-in, its errors, the build-flavor switch, the terms page and change password. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * A getter, so each use reads AppTestSupport's current application instead of keeping one
     * captured when the test object was built.
     */
    private val app get() = AppTestSupport.app

    /** Idles the main looper until [done] holds (the requests run on OkHttp's threads). */
    private fun waitUntil(done: () -> Boolean) {
        // Ten-second deadline: check throws IllegalStateException("timed out"), so a reply that
        // never comes fails the test instead of hanging it.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Idling runs UI work that the callbacks posted to the main looper; the 20 ms sleep
            // gives the network threads time, so the loop runs at most about 500 rounds.
            AppTestSupport.idle(); Thread.sleep(20)
        }
        // One more idle runs work posted together with the change that made done true, before the
        // caller asserts.
        AppTestSupport.idle()
    }

    /**
     * The cast throws ClassCastException if launchApp returns any activity other than the login
     * one.
     */
    private fun openLogin(): LoginActivity = AppTestSupport.launchApp() as LoginActivity

    private fun LoginActivity.host() = supportFragmentManager.findFragmentById(R.id.loginNavHost) as NavHostFragment
    /**
     * The primary navigation fragment is the destination shown now, so this cast fails once
     * navigation has moved on, for example to ResetPasswordFragment.
     */
    private fun LoginActivity.form(): LoginFormBinding = (host().childFragmentManager.primaryNavigationFragment as LoginFragment).binding

    private fun LoginFormBinding.type(user: String, password: String) {
        // Idling after setText lets the text watchers' posted work, such as enabling the button or
        // clearing errors, finish before the caller checks.
        usernameInput.setText(user); passwordInput.setText(password); AppTestSupport.idle()
    }

    @Test
    fun signInStoresTheSessionAndOpensMain() {
        val login = openLogin()
        val form = login.form()
        // Both fields are empty, so submit starts disabled.
        assertFalse(form.submitButton.isEnabled)
        form.type("T1001", "teach123")
        assertTrue(form.submitButton.isEnabled)
        // The box starts checked here: the first click unchecks it and the second restores it
        // before submit.
        form.rememberCheckBox.performClick(); AppTestSupport.idle()
        assertFalse(form.submitButton.isEnabled) // the terms box must be checked
        form.rememberCheckBox.performClick(); AppTestSupport.idle()
        form.submitButton.performClick()
        val dm = AppTestSupport.dataManager
        // runBlocking bridges the suspend isAuthenticated call; both the finished activity and a
        // stored session are required.
        waitUntil { login.isFinishing && runBlocking { dm.isAuthenticated() } }
        // The double bang fails the test with a NullPointerException if no activity was started.
        val next = AppTestSupport.nextStarted()!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(dm.jwtToken in AppTestSupport.server!!.tokens) // where the request interceptor reads it
        assertEquals("Meera Joshi", dm.profile!!.displayName)
    }

    @Test
    fun loginErrorsShowOnTheirFieldsAndClearOnEdit() {
        val form = openLogin().form()
        // A username of only spaces is rejected as empty, so no request is sent.
        form.type("   ", "teach123")
        form.rememberCheckBox.isChecked = true
        form.submitButton.performClick(); AppTestSupport.idle()
        assertEquals("UserName can't be empty", form.usernameLayout.error)
        form.type("T1001", "wrong-pass")
        // After editing, the error may be null or an empty string; takeIf maps empty to null so
        // either passes.
        assertNull(form.usernameLayout.error?.takeIf { it.isNotEmpty() }) // editing cleared it
        form.submitButton.performClick()
        // Wrong password goes to the server, so the test waits for its reply to set the password
        // error.
        waitUntil { !form.passwordLayout.error.isNullOrEmpty() }
        assertEquals("Incorrect password", form.passwordLayout.error)
        form.passwordInput.setText("teach123"); AppTestSupport.idle()
        // orEmpty makes a null error and an empty one compare equal to "".
        assertEquals("", form.passwordLayout.error?.toString().orEmpty())
        // An unknown user puts the server's error on the username field, not the password field.
        form.type("T9999", "teach123")
        form.submitButton.performClick()
        waitUntil { !form.usernameLayout.error.isNullOrEmpty() }
        assertEquals("Incorrect username", form.usernameLayout.error)
    }

    @Test
    fun noConnectionShowsTheNoInternetMessage() {
        val form = openLogin().form()
        // The old value is kept so the finally block can put it back.
        val direct = System.getProperty("http.nonProxyHosts")
        System.setProperty("http.nonProxyHosts", "$direct|*.invalid") // looked up directly, as without a network
        // The .invalid top-level domain is reserved and never resolves, so the lookup fails as it
        // would with no network.
        System.setProperty("teacher.base_url", "http://no-such-host.invalid/")
        try {
            AppTestSupport.dataManager.onStart() // the API helper is rebuilt on the new address, as a flavor change does
            form.type("T1001", "teach123")
            form.submitButton.performClick()
            // Polls until any toast has been shown, then checks its text.
            waitUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
        } finally {
            // Puts the base URL back on the test server so later tests reach it.
            System.setProperty("teacher.base_url", AppTestSupport.server!!.baseUrl)
            System.setProperty("http.nonProxyHosts", direct)
        }
    }

    @Test
    fun infoTextSwitchesTheBuildFlavor() {
        // infoText is reached through the LoginBinding type, so the cast throws if the form's
        // binding is another class.
        val form = openLogin().form()
        (form as app.databinding.LoginBinding).infoText.performClick()
        waitUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        // Reads each entry of the chooser's adapter in order, so both the names and their order
        // are checked.
        assertEquals(listOf("prod", "stage"), (0 until list.adapter.count).map { list.adapter.getItem(it).toString() })
        assertEquals(0, list.checkedItemPosition) // the stored flavor (none yet: prod)
        // Position 1 is "stage".
        shadowOf(list).performItemClick(1)
        val dm = AppTestSupport.dataManager
        // The choice is stored asynchronously; the first value of observeItems is the stored
        // flavor.
        waitUntil { runBlocking { dm.observeItems().first() } == "stage" }
        assertFalse(dialog.isShowing)
    }

    @Test
    fun termsLinkOpensThePolicyPage() {
        val form = openLogin().form()
        // The text must hold exactly one ClickableSpan; single() throws on zero or on several.
        val text = form.errorText.text as Spanned
        // Calling the span's onClick directly stands for tapping the linked words.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(form.errorText)
        val next = AppTestSupport.nextStarted()!!
        assertEquals(WebViewActivity::class.java.name, next.component!!.className)
        // The web page activity gets its title and address as intent extras.
        assertEquals(app.getString(R.string.privacy_policy_and_terms_and_conditions), next.getStringExtra("title"))
        val url = next.getStringExtra("url")
        assertEquals("https://learning.example/tc-and-privacy-policy?domain=school", url)
        // Starting the captured intent runs WebViewActivity with exactly those extras.
        val web = AppTestSupport.start(next) as WebViewActivity
        val binding = web.binding
        assertEquals(url, shadowOf(binding.webView).lastLoadedUrl)
        val client = shadowOf(binding.webView).webViewClient
        // Robolectric's WebView loads nothing, so the client's page events are fired by hand to
        // drive the progress bar.
        client.onPageStarted(binding.webView, url, null)
        assertEquals(View.VISIBLE, binding.progressBar.visibility)
        client.onPageFinished(binding.webView, url)
        assertEquals(View.GONE, binding.progressBar.visibility)
        // The toolbar's navigation icon is its first ImageButton child; first() throws if there is
        // none.
        val back = (0 until binding.toolbar.childCount).map { binding.toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }
        back.performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun firstSignInChangesThePasswordThenOpensMain() {
        // The server's teacher object is changed in place, so the login reply reports that the
        // profile is not yet updated.
        val teacher = AppTestSupport.server!!.state.getAsJsonObject("teacher")
        teacher.addProperty("is_profile_updated", false)
        val login = openLogin()
        login.form().type("T1001", "teach123")
        login.form().submitButton.performClick()
        // Instead of opening the main activity, login moves the nav host to the change-password
        // destination.
        waitUntil { login.host().childFragmentManager.primaryNavigationFragment is ResetPasswordFragment }
        // The reset form uses the LoginBindingBase type, with emailInput serving as the confirm
        // field.
        val reset = (login.host().childFragmentManager.primaryNavigationFragment as ResetPasswordFragment).binding as LoginBindingBase
        fun submit(new: String, confirm: String) {
            reset.passwordInput.setText(new); reset.emailInput.setText(confirm); AppTestSupport.idle()
            reset.submitButton.performClick(); AppTestSupport.idle()
        }
        // The checks run in order: empty new password, fewer than 6 characters ("abc" has 3),
        // empty confirm, mismatch; only "secret9" (7 characters) twice reaches the server.
        submit("", "")
        assertEquals("Enter New Password!!", reset.passwordLayout.error)
        submit("abc", "")
        assertEquals("Password can't be less than 6 character.", reset.passwordLayout.error)
        submit("secret9", "")
        assertEquals("Enter Confirm Password!!", reset.emailLayout.error)
        submit("secret9", "secret8")
        assertEquals("Password and Confirm Password Should Match !!", reset.emailLayout.error)
        submit("secret9", "secret9")
        waitUntil { login.isFinishing }
        // The server wrote the new password into the same teacher object changed above.
        assertEquals("secret9", teacher.get("password").asString)
        assertEquals(MainActivity::class.java.name, AppTestSupport.nextStarted()!!.component!!.className)
    }
}
