/*
 * Hosts the teacher app's bottom-navigation screen and sends deep links into its navigation graph.
 * setUpViews takes the controller from the NavHostFragment, binds it to the bottom bar, adds a
 * destination listener with the four top-level ids, starts FCM registration and then checks the
 * launching intent for a "deepLinkURL" extra. onNewIntent handles later intents: intent.data is
 * used when present, otherwise the same extra. Both paths end in navigateToDeepLink, which needs
 * navController to have been set by setUpViews first.
 */
package com.solralor.nlearn.teacher.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseActivity
import com.solralor.nlearn.teacher.R
import manager.NotificationSender
import app.databinding.BottomNavBinding
import timber.log.Timber
import app.fcm.ClearedStateAction
import main.DestinationChangedListener
import app.fcm.RegisterFcmAction
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ui.NavigationUI
import kotlinx.coroutines.launch

class MainActivity : BaseActivity<BottomNavBinding, ClearedStateAction>() {

    /**
     * Assigned in setUpViews and used by both branches of navigateToDeepLink.
     */
    lateinit var navController: NavHostController

    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->

    }

    lateinit var notificationManager: NotificationSender



    override fun getLogTag() = "MainActivity"

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun isStateRestorationEnabled(): Boolean = true

    override fun setUpData() { }

    override fun setUpViews() {
        // The unchecked cast throws if the container does not hold a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainerLayout) as NavHostFragment

        navController = navHostFragment.navController as NavHostController

        NavigationUI.setupWithNavController(binding.bottomNavigationView, navController)

        val topLevelDestinationIds = listOf(
            R.id.doubtsFragment,
            R.id.assignmentHomeFragment,
            R.id.braviTixFragment,
            R.id.profileFragment
        )

        // The listener receives this activity and the four bottom-bar destination ids.
        navController.addOnDestinationChangedListener(DestinationChangedListener(this, topLevelDestinationIds))

        // Runs on lifecycleScope, so the registration coroutine is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { RegisterFcmAction(this@MainActivity).invoke(this) }

        Timber.d(" notification - MainActivity - onCreate()")

        // Only the launching intent is checked here; later intents arrive through onNewIntent.
        checkIntentForDeepLink(intent)

    }

    override fun clearDataAndMoveToLogin() {
        // The three calls run in this order inside one coroutine started on the view model.
        viewModel.launch { viewModel.dataSource.clearAsync(); viewModel.dataSource.clearSession(); logout(null) }
    }


    /**
     * A null intent, or a missing or blank "deepLinkURL" extra, leads to no navigation.
     */
    fun checkIntentForDeepLink(intenter: Intent?) {

        Timber.d(" notification - MainActivity - checkIntentHasDeepLinUrl")

        val deepLinkUrl = intenter?.getStringExtra("deepLinkURL")

        Timber.d(" notification - MainActivity -  deepLinkUrl \t $deepLinkUrl")
        if (!deepLinkUrl.isNullOrBlank()) {
            val deepLinkUri = Uri.parse(deepLinkUrl)
            navigateToDeepLink(deepLinkUri)
        }
    }

    /**
     * Absolute http or https links are navigated to directly. Any other value is treated as a path
     * and appended to a fixed https prefix.
     */
    fun navigateToDeepLink(deepLinkUri: Uri) {

        Timber.d(" notification - MainActivity - navigateToParticularScreenFromDeepLink() deepLinkUri - $deepLinkUri")

        Timber.d("notification - MainActivity - isLaunchFromHistory :\t ${(intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)}")

        val deepLinkUrl = deepLinkUri.toString()

        if (deepLinkUrl.startsWith("http://") || deepLinkUrl.startsWith("https://")) {

            Timber.d("notification - MainActivity - app is  open and came from onMessageReceived()")

            var finalDeepLinkUrl: String = deepLinkUri.toString()
            val oldPrefix = "http://"
            val newPrefix = "https://"
            val index = if (finalDeepLinkUrl.startsWith(oldPrefix)) 0 else -1
            if (index >= 0) {
                finalDeepLinkUrl = finalDeepLinkUrl.replaceRange(index, index + oldPrefix.length, newPrefix)
            }

            Timber.d("notification - MainActivity - final URL :\t $finalDeepLinkUrl")

            try {
                val finalDeepLinkUri = Uri.parse(finalDeepLinkUrl)

                // navigate throws when no graph destination matches the request. The catch drops
                // that exception, and the current screen stays.
                navController.navigate(
                    NavDeepLinkRequest.Builder
                        .fromUri(finalDeepLinkUri)
                        .build(), null
                )

            } catch (e: Exception) {
                // Navigation failures are ignored
            }
        } else {
            Timber.d("notification - MainActivity - app is not open or in background")

            try {
                //  For BackGround Notifications
                val PREFIX = "https://portal.example"

                val finalDeepLinkUrl = "$PREFIX$deepLinkUri"
                Timber.d("notification - MainActivity - final URL :\t $finalDeepLinkUrl")

                val finalDeepLinkUri = Uri.parse(finalDeepLinkUrl)

                navController.navigate(
                    NavDeepLinkRequest.Builder
                        .fromUri(finalDeepLinkUri)
                        .build(), null
                )
            } catch (e: Exception) {
                // Navigation failures are ignored
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tablets are locked to landscape and phones to portrait.
        requestedOrientation = if (!viewModel.isTablet) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        // POST_NOTIFICATIONS is a runtime permission only from API 33. The request is sent on
        // every onCreate, including after recreation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        Timber.d(" notification - MainActivity - onNewIntent()")

        val bundle = intent.extras

        if (bundle != null) {
            Timber.d("notification - MainActivity - deepLinkImplicitURL - ${bundle.getSerializable("notification_data")}")

            // Builds a "key:value\n\r" dump of every extra, used only in the log line below.
            val keysIterator = bundle.keySet().iterator()
            val strBuilder = StringBuilder()

            while (keysIterator.hasNext()) {
                val key = keysIterator.next()
                strBuilder.apply {
                    append(key)
                    append(":")
                    append(bundle.get(key))
                    append("\n\r")
                }
            }

            Timber.d("notification - main - intent data - $strBuilder")
        } else {
            Timber.d("notification - main - bundle is null")
        }

        // Read only for logging; navigation does not use it.
        val deepLinkImplicitURL = intent.getStringExtra("deep_link_implicit_url")
        Timber.d("notification - MainActivity - deepLinkImplicitURL - $deepLinkImplicitURL")


        // A URI carried as the intent data takes priority over the "deepLinkURL" extra.
        if(intent.data != null) {

            Timber.d(" notification - MainActivity - onNewIntent() - intent.data is not null")

            Timber.d("OnNewIntent() Deep Link URL : \t ${intent.data}")
            val deepLinkUri = intent.data!!
            navigateToDeepLink(deepLinkUri)
        } else {
            Timber.d(" notification - MainActivity - onNewIntent() - intent.data is null")
            Timber.d(" notification - MainActivity - onNewIntent() - checking checkIntentHasDeepLinUrl()")

            checkIntentForDeepLink(intent)
        }
    }


    companion object {
        /** Read by the settings-dialog listener. */
        const val DEFAULT_VALUE = 0
    }
}
