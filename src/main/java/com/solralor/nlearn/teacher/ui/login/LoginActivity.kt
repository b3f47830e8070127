/*
 * Hosts the login screen and fixes its orientation from the view model's tablet flag. When the
 * login action fires, it opens MainActivity, passes on any deepLinkURL extra it was started with,
 * and then closes itself.
 */
package com.solralor.nlearn.teacher.ui.login

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import app.base.BaseActivity
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.ui.MainActivity
import app.databinding.FragmentHostBinding
import login.LoginActionListener
import login.LoginStateViewModel

class LoginActivity : BaseActivity<FragmentHostBinding, LoginStateViewModel>(), LoginActionListener {

    override fun getLogTag(): String = "LoginFragment"

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tablets are locked to landscape and every other device to portrait, and this runs after
        // super.onCreate so that the view model is available.
        requestedOrientation = when (viewModel.isTablet) {
            true -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun setUpData() {
    }

    override fun setUpViews() {
    }

    override fun onAction() {
        val intent = Intent(this, MainActivity::class.java)
        // The extra is copied only when present, so MainActivity receives a deep link only if
        // login was launched with one.
        when (this.intent.hasExtra("deepLinkURL")) {
            true -> {
                intent.putExtra(
                    "deepLinkURL",
                    this.intent.getStringExtra("deepLinkURL")
                )
            }
            false -> {}
        }
        startActivity(intent)
        // Finishing here takes the login screen off the back stack, so Back from MainActivity does
        // not return to it.
        finish()
    }

    override fun clearDataAndMoveToLogin() {
    }
}
