/*
 * Fetches the teacher profile and exposes it through profileLiveData. At creation, an
 * authenticated host triggers one profile request. profileLiveData is then set to the host's
 * cached profile, which replaces whatever the request stored. An unauthenticated host makes no
 * request and signals errorEvents instead. load() repeats the request.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.manager.DataManager
import app.media.flowCatch
import app.media.toFlow
import com.solralor.base.api_wrapper.unWrap
import com.solralor.base.api_wrapper.getErrorMessage
import com.solralor.nlearn.teacher.models.ProfileData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ProfileViewModel(val host: DataManager) : BaseViewModel(host) {

    @JvmField val repository = host.tokenFlow().toFlow(viewModelScope, "")
    private val profileRequest = host.profileCaller()
    var profileLiveData = MutableLiveData<ProfileData>()
    /**
     * CONFLATED channels keep only the latest undelivered signal, so repeated sends before a
     * receiver collects collapse into one.
     */
    @JvmField val loadEvents = Channel<Unit>(Channel.CONFLATED)
    @JvmField val refreshEvents = Channel<Unit>(Channel.CONFLATED)
    @JvmField val uploadEvents = Channel<Unit>(Channel.CONFLATED)
    @JvmField val errorEvents = Channel<Unit>(Channel.CONFLATED)

    @JvmField val apiVersion = MutableStateFlow("1.1.4")

    init {
        viewModelScope.launch {
            if (host.isAuthenticated()) {
                initProfileData()
                // This runs after initProfileData has returned, so the host's cached profile
                // overrides the value set by the request's success callback.
                profileLiveData.value = host.profile
            }else {
                errorEvents flowCatch Unit
            }
        }
    }

    private suspend fun initProfileData() {
        // On success the result is written to the LiveData; on failure the error text is shown as
        // a message.
        unWrap(profileRequest.asFlow(true), {
            profileLiveData.value = it
        }) {
            showMessage(getErrorMessage(it))
        }
    }

    override fun load() {
        viewModelScope.launch {
            initProfileData()
        }
    }
}
