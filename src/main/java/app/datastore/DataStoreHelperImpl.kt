/*
 * Keeps app settings and a few student identifiers in a Preferences DataStore named by the
 * constructor argument, serving them through ItemRepository. Every write goes through
 * dataStore.edit, which applies its changes to keys as one atomic update. One-shot reads take the
 * first snapshot of dataStore.data. The two flows map that same data to a single key with a
 * default.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class DataStoreHelperImpl(
    private val context: Context,
    preferenceName: String,
) : ItemRepository
{
    companion object {
        private val KEY_BUILD_FLAVOR = stringPreferencesKey("buildFlavor")
        val KEY_LOGGED_IN = booleanPreferencesKey("loggedIn")
        private val KEY_THEME = stringPreferencesKey("theme")
        private val KEY_ADMISSION_NUMBER = stringPreferencesKey("admissionNumber")
        private val KEY_STUDENT_ID = stringPreferencesKey("studentId")
        private val KEY_MOBILE_NUMBER = stringPreferencesKey("mobileNumber")
    }

    // Backs the DataStore with the IO dispatcher; SupervisorJob keeps one failed child job from
    // cancelling the whole scope.
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // The migrations list is empty, so no older preference data is imported when the store is
    // first opened.
    private val Context.preferenceStore: DataStore<Preferences> by preferencesDataStore(
        name = preferenceName,
        produceMigrations = { listOf() },
        scope = scope
    )

    suspend fun readPreferences() = dataStore.data.first()

    val dataStore get() = context.preferenceStore

    override suspend fun reload() {
        // Clears all preferences but keeps the current build flavor.
        val currentBuildFlavor: String = observeItems().first()
        dataStore.edit { preferences ->
            preferences.clear()

            preferences[KEY_BUILD_FLAVOR] = currentBuildFlavor
        }
    }

    override suspend fun remove(s: String) {
        // Writes s as the build flavor, which observeItems then emits.
        dataStore.edit { preferences ->
            preferences[KEY_BUILD_FLAVOR] = s
        }
    }

    override suspend fun getAdmissionNumber(): String {
        val preferences = readPreferences()
        // Gives an empty string until add has stored an admission number.
        return preferences[KEY_ADMISSION_NUMBER] ?: ""
    }

    override suspend fun getStudentId(): String {
        val preferences = readPreferences()
        return preferences[KEY_STUDENT_ID] ?: ""
    }

    override suspend fun getMobileNumber(): String {
        val preferences = readPreferences()
        return preferences[KEY_MOBILE_NUMBER] ?: ""
    }

    override suspend fun isAuthenticated(): Boolean {
        // Returns the first value that LoggedInFlow emits for the current preference data.
        return LoggedInFlow(dataStore.data).distinctUntilChanged().first()
    }

    override suspend fun add(s: String) {
        dataStore.edit { preferences ->
            preferences[KEY_ADMISSION_NUMBER] = s
        }
    }

    override fun observeItems(): Flow<String> {
        // Unset flavor reads as "prod"; distinctUntilChanged skips snapshots where only other keys
        // changed.
        return dataStore.data.map { preferences ->
            preferences[KEY_BUILD_FLAVOR] ?: "prod"
        }.distinctUntilChanged()
    }

    override fun tokenFlow(): Flow<String> {
        // Emits the value under KEY_THEME, which saveToken writes, or "Light" when it is unset.
        return dataStore.data.map { preferences ->
            preferences[KEY_THEME] ?: "Light"
        }.distinctUntilChanged()
    }

    override suspend fun setRememberMe(rememberMe: Boolean) {
        // Stores the flag under KEY_LOGGED_IN, the public key in the companion object.
        dataStore.edit { preferences ->
            preferences[KEY_LOGGED_IN] = rememberMe
        }
    }

    override suspend fun saveToken(token: String) {
        dataStore.edit { preferences ->
            preferences[KEY_THEME] = token
        }
    }

    override suspend fun getDefaultValue(): String {
        return ""
    }
}
