/*
 * Keeps the shared NetworkStatus.connectedState flow in step with system network callbacks,
 * reports the transport type and network loss to analytics, and re-runs session initialisation
 * when a network appears. onAvailable and onCapabilitiesChanged set the flow to true and onLost
 * sets it to false, so the most recent callback decides its value.
 */
package app.di.factory

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import analytics.AnalyticsTracker
import app.media.CoroutineUtils
import app.session.SessionManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

class NetworkConnectivityObserver constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val baseDataManager: SessionManager
) : ConnectivityManager.NetworkCallback() {

    /**
     * Holds the pending or running initialisation started by the latest onAvailable, so that the
     * next call can cancel it.
     */
    var connectivityJob: Job? = null

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        Timber.d("NetworkConnectivityObserver - onAvailable")

        val s = NetworkStatus.connectedState

        if (!s.value) {
            s.value = true
        }

        // Cancelling first means several onAvailable calls within one second collapse into a
        // single initialize call, made by the last of them.
        connectivityJob?.cancel()

        connectivityJob = CoroutineUtils.appScope.launch(
            Dispatchers.IO
        ) {
            delay(1000)
            try {
                baseDataManager.initialize()
            } catch (e: Exception) {
                Timber.e(e, "aslkdfjaskldjf")
            }
        }
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)

        val s = NetworkStatus.connectedState

        if (!s.value) {
            s.value = true
        }

        // Wi-Fi is checked first, so a network that reports both transports is tracked as
        // networkWifi, and one that reports neither sends no event.
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            analyticsTracker.trackUserAction(
                "networkWifi")
        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            analyticsTracker.trackUserAction(
                "networkMobile")
        }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        Timber.d("NetworkConnectivityObserver - onLost")

        val s = NetworkStatus.connectedState

        if (s.value) {
            s.value = false
        }

        val params = analyticsTracker.createEventParams()
        params["eventType"] = "userAction"
        params["userActionKey"] = "appAction"
        params["userNavigationKey"] = "navigation"
        params["userActionArea"] = "noNetwork"
        params["validationError"] = "success"
        analyticsTracker.logEvent("appAction", params)
    }
}
