/*
 * Maps each Preferences value from the upstream flow to a login boolean, wrapping the downstream
 * collector so every upstream emission is forwarded as exactly one Boolean.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoggedInFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(LoggedInCollector(collector))
    }

    class LoggedInCollector(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // A missing key reads as false, so a store that never set the flag reports logged out.
            val isLoggedIn = value[DataStoreHelperImpl.KEY_LOGGED_IN] ?: false
            collector.emit(isLoggedIn)
        }
    }
}
