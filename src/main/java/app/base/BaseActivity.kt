/*
 * Gives every screen a shared base: it inflates a data-binding layout, ties the view model's flows
 * to theme, progress dialog, finish and login behaviour, and logs analytics. onCreate passes on
 * the saved state only when a subclass opts in. It then starts lifecycle-bound collectors, sets
 * the content view, and calls setUpViews and then setUpData. The collectors read viewModel only
 * once the lifecycle reaches CREATED or STARTED, so a subclass must assign it by the end of
 * onCreate. onResume and onPause log page visits and time spent, using a feature name held in the
 * companion and shared by all instances.
 */
package app.base

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.MenuItem
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsTracker
import app.session.SessionState
import app.media.SafeLaunchWhenCreatedCoroutine
import com.google.firebase.analytics.FirebaseAnalytics
import com.solralor.nlearn.teacher.R
import core.CoreActivity
import javax.inject.Inject
import timber.log.Timber
import progress.ProgressHolder
import attributes.AttributeKey as EventKey
import tracking.sendEvent
import util.DateUtilities

/* Base class for Activities that implements common functionality. */
abstract class BaseActivity<Binding : ViewDataBinding, VM : BaseViewModel> : CoreActivity() {

    /** The view model associated with this activity. */
    lateinit var viewModel: VM

    /**
     * Receives the authentication event in logout and every event sent through trackEvent.
     */
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Holds the one dialog this activity owns; showProgressDialog dismisses it before replacing
     * it.
     */
    private var progressDialog: Dialog? = null
    /**
     * Assigned in onCreate after the collectors are launched, so reading binding before then
     * throws UninitializedPropertyAccessException.
     */
    protected lateinit var dataBinding: Binding

    /** The screen's binding, as the subclasses name it. */
    val binding: Binding get() = dataBinding

    /**
     * Elapsed-realtime millis of the last resume or time-spent report, and -1 until the first
     * onResume.
     */
    protected var pageStartTime: Long = -1

    /**
     * Returns true if the [BaseActivity]'s saved state should be restored on [onCreate].
     */
    protected open fun isStateRestorationEnabled(): Boolean = false

    /**
     * The layout inflated in onCreate; setUpViews runs before setUpData, and both run only after
     * dataBinding is set.
     */
    protected abstract fun getLayoutId(): Int
    protected abstract fun getLogTag(): String
    protected abstract fun setUpViews()
    protected abstract fun setUpData()

    /**
     * These are lazy, so each resource value is read on first access and then kept for the
     * activity's lifetime.
     */
    protected val isTablet: Boolean by lazy {
        resources.getBoolean(R.bool.isTablet)
    }

    protected val isLandscape: Boolean by lazy {
        resources.getBoolean(R.bool.isLandscape)
    }

    /**
     * A tablet_size of 1 means small and 2 means large; any other value leaves both flags false.
     */
    protected val isTabletSizeSmall: Boolean by lazy {
        resources.getInteger(R.integer.tablet_size) == 1
    }

    protected val isTabletSizeLarge: Boolean by lazy {
        resources.getInteger(R.integer.tablet_size) == 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The secure flag is cleared on every screen that extends this class.
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        DateUtilities.setUp(this)

        // The saved state is only passed on when restoration is enabled.
        super.onCreate(if (isStateRestorationEnabled()) savedInstanceState else null)
        Timber.e("Base:onCreate - ${getLogTag()}")
        // observe the selected theme and apply it
        lifecycleScope.launchWhenCreated { SafeLaunchWhenCreatedCoroutine(this@BaseActivity, {
            // A theme value is matched against the first three theme_values entries, and any other
            // value leaves night mode unchanged. The third entry follows the system on API 29 and
            // up, and the battery-saver setting below that.
            viewModel.messages.collect { theme ->
                with(resources.getStringArray(R.array.theme_values)) {
                    if (theme == this[0]) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    } else if (theme == this[1]) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    } else if (theme == this[2]) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                            delegate.applyDayNight()
                        } else {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
                            delegate.applyDayNight()
                        }
                    }
                }
            }
        }, reportErrors = true).invoke() }


        // Show or hide the progress dialog
        lifecycleScope.launchWhenStarted {
            // A true value shows a fresh dialog and a false one dismisses it; collection pauses
            // while the activity is not started.
            viewModel.loading.collect { isLoading ->
                if (isLoading) showProgressDialog() else dismissProgressDialog()
            }
        }

        // Navigate to respective screen on logout
        Timber.d("setUpNavigateToLoginScreen")
        lifecycleScope.launchWhenStarted {
            // Each loadState value is sent to navigateToLogin, which ignores sources it does not
            // handle.
            viewModel.loadState.collect { logoutType -> navigateToLogin(logoutType) }
        }

        // Finish when the view model asks for it
        lifecycleScope.launchWhenCreated {
            // Suspends until one value arrives on events and then finishes; it receives only once,
            // so later values are never read here.
            viewModel.events.receive()
            finish()
        }

        // Clear data and move to login screen
        Timber.d("clearDataAndMoveToLoginScreen")
        lifecycleScope.launchWhenCreated {
            // Clearing runs in the view model's scope while navigation starts at once, so the
            // login screen may open before clearing finishes.
            viewModel.networkState.collect { event ->
                Timber.d("logoutEventFromSharedPreference\t $event")
                viewModel.launch { clearDataCoroutine(event, viewModel) }
                navigateToLogin(event)
            }
        }

        // observe the loading flag from the data manager and load the data in the base view model
        lifecycleScope.launchWhenStarted {
            // Every true value from the data manager's loading flow starts another
            // viewModel.load().
            viewModel.dataManager.getLoading().collect { loading -> if (loading) viewModel.load() }
        }
        // Any failure while setting the content view is rethrown with the log tag as the message,
        // so the crash names the screen.
        try {
            dataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        } catch (e: Exception) {
            throw RuntimeException(getLogTag(), e)
        }
        // Lets bound LiveData expressions update by following this activity's lifecycle.
        dataBinding.lifecycleOwner = this
        setUpViews()
        setUpData()
    }

    /**
     * Called from onResume() and onPause()
     * Subclasses should override to track the appropriate event
     */
    protected open fun getScreenName(): String? = null

    /**
     * Called from onResume() and onPause()
     * Subclasses should override to track the appropriate event
     */
    protected open fun getFeatureName(): String? = null

    /**
     * Does nothing when no dialog exists or the dialog is already hidden.
     */
    fun dismissProgressDialog() {
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }

    /**
     * The intent uses loginScreenName as its action and is limited to this app's package, so
     * loginScreenName must be set first. The flags clear the whole task before the login screen
     * starts, and the fixed tracking properties are sent after finish() is called.
     */
    fun logout(deepLinkURL: String?) {
        viewModel.dataManager.resetFilter()
        val intent = Intent(loginScreenName)
        intent.setPackage(application.packageName)
        if (deepLinkURL != null) intent.putExtra("deepLinkURL", deepLinkURL)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
        val tracker = analyticsTracker
        val properties = tracker.createEventParams()
        properties["eventType"] = "userAction"
        properties["userActionKey"] = "click"
        properties["userActionArea"] = "logout"
        properties["fromNode"] = "logoutDialog"
        properties["userNavigationKey"] = "navigation"
        properties["toNode"] = "loginScreen"
        properties["validationError"] = "success"
        tracker.logEvent("authentication", properties)
    }

    /**
     * FROM_USER and FROM_DEEPLINK both log out with the given link, FROM_API hands off to the
     * subclass, and any other source does nothing.
     */
    fun navigateToLogin(logoutType: SessionState.LoginSource, deepLinkURL: String? = null) {
        Timber.d("navigateToLogin")
        Timber.d("logoutType :\t $logoutType")
        when (logoutType) {
            SessionState.LoginSource.FROM_USER -> logout(deepLinkURL)
            SessionState.LoginSource.FROM_DEEPLINK -> logout(deepLinkURL)
            SessionState.LoginSource.FROM_API -> clearDataAndMoveToLogin()
            else -> {}
        }
    }

    abstract fun clearDataAndMoveToLogin()

    /**
     * Used as the Intent action in logout and never assigned here, so subclasses or callers must
     * assign it before logout runs.
     */
    lateinit var loginScreenName: String

    override fun onPause() {
        super.onPause()

        val feature = getFeatureName()
        if (feature != null) {
            val screen = getScreenName()
            if (screen != null && screen != "none") {
                // For example, a resume at 10000 ms and a pause at 25000 ms give a time_spent of
                // 15000. The timer then restarts, so a second report without a new resume counts
                // only from this pause.
                val timeSpent = SystemClock.elapsedRealtime() - pageStartTime
                pageStartTime = SystemClock.elapsedRealtime()
                trackEvent(
                        "Time Spent",
                        mapOf(
                                Pair(EventKey("feature_name"), feature),
                                Pair(EventKey("screen_name"), screen),
                                Pair(EventKey("time_spent"), timeSpent)
                        )
                )
            }
        }

        Timber.e("Base:onPause - ${getLogTag()}")
    }

    override fun onResume() {
        super.onResume()

        val feature = getFeatureName()
        if (feature != null) {
            val screen = getScreenName()
            if (screen != null) {
                // A visit is logged only when the feature differs from the last one recorded by
                // any BaseActivity, so moving between screens of one feature logs once. "dynamic"
                // is never stored and never logged here.
                if (lastFeatureName == null || lastFeatureName != feature) {
                    if (feature != "dynamic") {
                        lastFeatureName = feature
                        trackEvent(
                                "Page Visited",
                                mapOf(
                                        Pair(EventKey("feature_name"), feature),
                                        Pair(EventKey("screen_name"), screen)
                                )
                        )
                    }
                }
            }
        }
        // The timer restarts on every resume, whether or not a visit was logged.
        pageStartTime = SystemClock.elapsedRealtime()

        Timber.e("Base:onResume - ${getLogTag()}")
    }

    /**
     * A feature_name of "dynamic" is replaced with the last real feature, so a dynamic screen
     * paused after a "quiz" visit reports its time under "quiz". When no feature has been recorded
     * yet, the event is dropped.
     */
    private fun trackEvent(eventName: String, params: Map<EventKey, Any?>) {
        var eventParams = params
        if (params[EventKey("feature_name")] == "dynamic") {
            eventParams = eventParams.toMutableMap()
            val feature = lastFeatureName ?: return
            eventParams[EventKey("feature_name")] = feature
        }
        analyticsTracker.sendEvent(eventName, eventParams)
    }

    /**
     * Set whether, from now on, the status bar is drawn in light mode
     * (dark icons, true) or not (false).
     */
    protected fun setLightStatusBar(on: Boolean) {
        // Only the light-status-bar bit changes, by ORing it in or masking it out, and all other
        // visibility flags are kept.
        with(window.decorView) {
            systemUiVisibility =
                    if (on) systemUiVisibility or SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else systemUiVisibility and SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /**
     * Any earlier dialog is dismissed first. While the activity is finishing, the field is cleared
     * and nothing is shown; otherwise a fresh untitled dialog is shown that the user cannot
     * cancel.
     */
    fun showProgressDialog() {
        dismissProgressDialog()
        progressDialog = if (isFinishing) null else {
            val holder = ProgressHolder(this)
            Dialog(holder.activity).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setCancelable(false)
                setContentView(R.layout.layout_progress_dialog)
                show()
            }.also { holder.dialog = it }
        }
    }

    /**
     * The event is logged after the default back handling, with the log tag as the screen name.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        firebaseAnalytics.logEvent(
                "onBackPressed",
                bundleOf(Pair("currentScreen", getLogTag()))
        )
    }

    /**
     * Support for the action bar's "Up" button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's Up button is treated as Back, so it is logged the same way.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    protected companion object {
        /**
         * This is static, so the value persists across activities for the life of the process.
         */
        private var lastFeatureName: String? = null
    }
}
