/*
 * Keeps the selected day, profile JSON and token in a private SharedPreferences file named by
 * preferenceName, and the selected-day and profile setters also push the new value into LiveData.
 * An encrypted store under the same name is built lazily and touched only when the session is
 * cleared. Login-source changes go through a StateFlow driven by the trigger and reset methods.
 */
package app.profile2

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.datastore.ItemRepository
import app.session.SessionState
import com.google.gson.Gson
import com.solralor.nlearn.teacher.models.ProfileData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme
import androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme
import androidx.security.crypto.MasterKey
import androidx.security.crypto.MasterKey.KeyScheme

class PreferenceProfileStore(context: Context,val dataStoreHelper: ItemRepository, preferenceName: String) : ProfileStore {

    /**
     * Any failure while building the master key or the encrypted preferences yields null instead
     * of an exception; the first read of value runs this block.
     */
    private val prefsLazy:Lazy<SharedPreferences?> = lazy {
         try {
            val mainKey = MasterKey.Builder(context)
                .setKeyScheme(KeyScheme.AES256_GCM)
                .build()

            EncryptedSharedPreferences.create(
                context, preferenceName,
                mainKey,
                PrefKeyEncryptionScheme.AES256_SIV,
                PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (ex: Exception) {
             null
        }
    }
    private val prefs: SharedPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
    /**
     * Role is always teacher.
     */
     override val role:String="teacher"
    // LiveData for observing changes
    private val selectedDayLive = MutableLiveData(selectedDay)
    /**
     * These initializers read selectedDay and profile through prefs, so prefs must stay declared
     * above them, or it would still be null here.
     */
    private val profileLive = MutableLiveData(profile)

    override val selectedDayData: LiveData<Long> = selectedDayLive

/**
 * With no stored value, every read returns the current time. The setter assigns LiveData.value,
 * which must run on the main thread.
 */
override var selectedDay: Long
        get() = prefs.getLong("selectedDay", System.currentTimeMillis())
        set(value) {
            prefs.edit().putLong("selectedDay", value).apply()
            selectedDayLive.value = value
        }

override var profile: ProfileData?
    get() = Gson().fromJson(prefs.getString("userProfile", ""), ProfileData::class.java)
    set(value) {
        val json = Gson().toJson(value)
        prefs.edit().putString("userProfile", json).apply()
        profileLive.value = value
    }

override var jwtToken: String
    get() = prefs.getString("jwtToken", "") ?: ""
    set(value) = prefs.edit().putString("jwtToken", value).apply()


private val  filterStateFlow=MutableStateFlow<SessionState.LoginSource>(SessionState.LoginSource.NONE)
   override fun getLoginSource():StateFlow<SessionState.LoginSource> = filterStateFlow
    val loadingState=MutableStateFlow(false)
    override fun getLoading(): StateFlow<Boolean> = loadingState
    /**
     * StateFlow ignores an equal value, so NONE is set first to make a repeated trigger a change;
     * a collector that misses the NONE sees no new value.
     */
    override fun triggerApiRefresh() {
        filterStateFlow.value = SessionState.LoginSource.NONE
        filterStateFlow.value = SessionState.LoginSource.FROM_API
    }

    override fun triggerUserRefresh() {
        filterStateFlow.value = SessionState.LoginSource.NONE
        filterStateFlow.value = SessionState.LoginSource.FROM_USER
    }

    override fun resetFilter() {
        filterStateFlow.value = SessionState.LoginSource.NONE
    }

    override fun release() {
    }

    override suspend fun clearSession() {
        // Clears the plain preferences and the encrypted store, skipping the latter when it failed to build.
        prefs.edit().clear().apply()
        // Reading value here builds the encrypted store and its key if nothing built them earlier.
        prefsLazy.value?.edit()?.clear()?.apply()
        dataStoreHelper.reload()
    }

}
