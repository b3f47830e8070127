/*
 * Robolectric tests for the profile tab of MainActivity and for the rating dialog's binding.
 * Before each test the user is signed in, so launchApp returns MainActivity. openProfile then
 * selects the profile item of the bottom navigation and waits until the profile data is bound. The
 * tests click the binding's views, find dialogs through ShadowDialog, and check the outcome in the
 * server state, the data manager's flows, AppCompatDelegate's night mode or the next started
 * intent. The rating test inflates its layout with no activity at all.
 */
package com.solralor.nlearn.teacher.profile

import android.content.Intent
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.binding.RatingDialogBindingImpl
import app.databinding.ChipCardItemBinding
import app.databinding.LoginBindingBase
import app.databinding.TeacherProfileBinding
import com.google.android.material.chip.Chip
import com.solralor.nlearn.teacher.AppTestSupport
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.ui.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The profile tab (details, theme, change password, logout) and the base module's bindings. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * Runs before each test, so every test starts with a stored session.
     */
    @Before fun signIn() = AppTestSupport.signIn()

    /**
     * Polls up to ten seconds, idling the main looper between 20 ms sleeps, and idles once more
     * after done holds.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            AppTestSupport.idle(); Thread.sleep(20)
        }
        AppTestSupport.idle()
    }

    /**
     * The destination currently shown in the main nav host; the double bang fails if none is
     * primary.
     */
    private fun MainActivity.shown(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.fragmentContainerLayout) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /** Signed in, the app opens on the shell; the user taps the profile tab and its data loads. */
    private fun openProfile(): Pair<MainActivity, TeacherProfileBinding> {
        val main = AppTestSupport.launchApp() as MainActivity
        // Setting selectedItemId triggers the item's selection listener just as a tap would.
        main.binding.bottomNavigationView.selectedItemId = R.id.profileFragment
        AppTestSupport.idle()
        // getBinding returns the binding attached to the fragment's root view, or null if the view
        // was not made by data binding.
        val binding = DataBindingUtil.getBinding<TeacherProfileBinding>(main.shown().requireView())!!
        // The profile is fetched asynchronously; until it arrives the binding's profile variable
        // is null.
        waitUntil { binding.profile != null }
        return main to binding
    }

    /**
     * This cast fails for any dialog that is not an appcompat AlertDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun profileTabShowsTheTeachersDetails() {
        val (_, binding) = openProfile()
        // tabEight holds the name card and tabFive the employee ID card; both are cast to
        // ChipCardItemBinding to read their titles.
        val name = binding.tabEight as ChipCardItemBinding
        assertEquals("Name", name.titleView.text.toString())
        assertEquals("Meera Joshi", name.subtitleView.text.toString())
        assertEquals("Employee ID", (binding.tabFive as ChipCardItemBinding).titleView.text.toString())
        assertEquals("T1001", (binding.tabFive as ChipCardItemBinding).subtitleView.text.toString())
        // The chip's trailing space is part of the expected text.
        assertEquals("Maharashtra ", (binding.tabFive.chipGroup.getChildAt(0) as Chip).text.toString())
        assertEquals("Version :1.1.4", binding.versionText.text.toString())
    }

    @Test
    fun themeChoiceIsStoredAndTheNightModeFollows() {
        val (_, binding) = openProfile()
        // saveButton opens the theme chooser.
        binding.saveButton.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val list = latestDialog().listView
        val themes = AppTestSupport.app.resources.getStringArray(R.array.theme_values)
        assertEquals(0, list.checkedItemPosition) // nothing stored yet: the first, "Light"
        // Position 1 is the second theme value, which switches the app to night mode.
        shadowOf(list).performItemClick(1)
        waitUntil { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        // tokenFlow's first value is the stored theme string, which must equal theme_values[1].
        assertEquals(themes[1], runBlocking { AppTestSupport.dataManager.tokenFlow().first() })
    }

    @Test
    fun changePasswordLinkOpensTheFormAndSuccessGoesBack() {
        val (main, binding) = openProfile()
        // contactLink opens the change-password form inside the main nav graph.
        binding.contactLink.performClick()
        waitUntil { main.navController.currentDestination?.id == R.id.resetPasswordFragment }
        // The form reuses LoginBindingBase: passwordInput holds the new password and emailInput
        // the confirmation.
        val form = DataBindingUtil.getBinding<LoginBindingBase>(main.shown().requireView())!!
        form.passwordInput.setText("secret9"); form.emailInput.setText("secret9"); AppTestSupport.idle()
        form.submitButton.performClick()
        // A successful change pops back to the profile destination.
        waitUntil { main.navController.currentDestination?.id == R.id.profileFragment }
        assertEquals("secret9", AppTestSupport.server!!.state.getAsJsonObject("teacher").get("password").asString)
    }

    @Test
    fun logoutAsksThenClearsTheSessionAndOpensLogin() {
        val (main, binding) = openProfile()
        // helpLink opens the logout confirmation.
        binding.helpLink.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The negative button only closes the dialog; the session and the activity stay.
        latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); AppTestSupport.idle()
        assertFalse(latestDialog().isShowing)
        assertFalse(main.isFinishing)
        binding.helpLink.performClick()
        waitUntil { latestDialog().isShowing }
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { main.isFinishing }
        val next = AppTestSupport.nextStarted()!!
        assertEquals("com.solralor.login", next.action)
        // The flags are compared exactly: NEW_TASK with CLEAR_TASK starts login in a fresh task,
        // so back cannot return to the main shell.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        // Clearing the session may finish after the activity does, so the test waits for it.
        waitUntil { !runBlocking { AppTestSupport.dataManager.isAuthenticated() } }
    }

    @Test
    fun ratingDialogStarsAndOkayFollowTheRating() {
        // Inflated with a null parent and not attached, so only the binding's expressions are
        // tested.
        val rating = DataBindingUtil.inflate<RatingDialogBindingImpl>(LayoutInflater.from(AppTestSupport.app), R.layout.dialog_rating, null, false)
        val stars = ObservableField(0)
        // executePendingBindings applies the bound values at once instead of on the next frame.
        rating.setRating(stars); rating.executePendingBindings()
        // A rating of 0 leaves okay disabled.
        assertFalse(rating.okayButton.isEnabled)
        stars.set(3); rating.executePendingBindings()
        assertTrue(rating.okayButton.isEnabled)
        // Star n is active when n is at most the rating: a rating of 3 lights stars 1 to 3.
        assertEquals(listOf(true, true, true, false, false),
            listOf(rating.star1, rating.star2, rating.star3, rating.star4, rating.star5).map { shadowOf(it.drawable).createdFromResId == R.drawable.star_active })
        stars.set(5); rating.executePendingBindings()
        // At 5 stars the button and title change to the store prompt.
        assertEquals("Rate us!", rating.okayButton.text.toString())
        assertEquals("Please rate us on Playstore!", rating.titleText.text.toString())
    }
}
