/*
 * Acts as the launch screen and picks the next activity from view-model events. A home event
 * forwards to MainActivity, and a login event opens LoginActivity; both paths finish the splash
 * afterwards. onCreate locks the orientation from the view model's isTablet flag. forwardToMain
 * logs the incoming intent's details and passes its deep-link extra on to MainActivity.
 */
package com.solralor.nlearn.teacher.ui.splash

import app.media.CoroutineUtils
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.ui.MainActivity
import com.solralor.nlearn.teacher.ui.login.LoginActivity
import app.base.BaseActivity
import app.binding.ViewBindingBase as SplashBinding
import app.splash.SplashViewModel
import timber.log.Timber

class SplashActivity : BaseActivity<SplashBinding, SplashViewModel>() {

    private val TAG = "SplashFragment"

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun getLogTag(): String = TAG

    override fun setUpViews() = Unit

    override fun setUpData() {
        CoroutineUtils.launchWithLifecycle(this) {
            for (event in viewModel.homeEventsResult) {
                forwardToMain(this@SplashActivity)
            }
        }

        CoroutineUtils.launchWithLifecycle(this) {
            for (event in viewModel.loginEventsResult) {
                startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
                finish()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tablets are held in landscape and all other devices in portrait; this runs after
        // super.onCreate, so viewModel is read only once the base class has finished its own
        // setup.
        requestedOrientation = if (viewModel.isTablet)
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        else
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun clearDataAndMoveToLogin() {

    }

    companion object {
        /**
         * It sits in the companion object, so it takes the activity explicitly instead of using
         * this.
         */
        private fun forwardToMain(activity: SplashActivity) {
            val intent = Intent(activity, MainActivity::class.java).apply {
                Timber.d("notification - SplashActivity - Intent : \t ${activity.intent}")
                Timber.d(
                    "notification - SplashActivity - Deep Link URL : \t ${
                        activity.intent?.getStringExtra(
                            "deep_link_url"
                        )
                    }"
                )
                // Each extra is logged as key:value followed by \n\r, for example
                // "a:1\n\rb:2\n\r"; when there are no extras, the elvis branch logs that instead.
                activity.intent?.extras?.let { bundle ->
                    val keys = bundle.keySet()
                    var str = StringBuilder()
                    for (key in keys) {
                        str.append("$key:${bundle[key]}\n\r")
                    }
                    Timber.d("notification - splash - intent data - $str")
                } ?: Timber.d("notification - splash - bundle is null")
                // This is true only when the FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY bit is set in the
                // launching intent's flags, meaning the app was reopened from the recent-tasks
                // list.
                Timber.d("notification - SplashActivity - isLaunchFromHistory :\t ${(activity.intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY}")
                // The value is read under "deep_link_url" and sent on under "deepLinkURL", and it
                // is null when the launch intent has no such extra.
                putExtra("deepLinkURL", activity.intent?.getStringExtra("deep_link_url"))
            }
            // Finishing right after the start removes the splash from the back stack, so pressing
            // back from MainActivity does not return to it.
            activity.startActivity(intent)
            activity.finish()
        }
    }

}
