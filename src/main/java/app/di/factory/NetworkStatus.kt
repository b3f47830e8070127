package app.di.factory

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the current network connection state.
 */

object NetworkStatus{
    /**
     * Starts false until a network callback reports availability; connectionState is this same
     * flow.
     */
    val connectedState = MutableStateFlow(false)

    val connectionState = connectedState
}
