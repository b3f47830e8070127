/*
 * Loads doubt statistics for one type from the data manager's repository. Each successful result
 * goes into statsList, and each error is shown as a toast message.
 */
package ui.doubts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.data.manager.DataManager
import com.solralor.base.api_wrapper.unWrap
import com.solralor.base.api_wrapper.getErrorMessage
import com.solralor.nlearn.teacher.models.DoubtStats
import com.solralor.nlearn.teacher.models.DoubtType
import app.media.CoroutineUtils.launch

class DoubtStatsViewModel(dataManager: DataManager, doubtType: DoubtType) :
    BaseViewModel(dataManager) {

    private val statsRepo = dataManager.getDoubtStats(doubtType)
    val statsList = MutableLiveData<List<DoubtStats>>(listOf())
    val statsLoading: LiveData<Boolean> = statsRepo.liveState

    init {
        launch {
            // postValue lets lists be delivered from a background thread.
            statsRepo.asFlow(true).unWrap(statsList::postValue, ::showToastErrorMessage)
        }
    }

    override fun load() = refresh()

    /**
     * load and refresh both trigger the repository's delayed emit, and the new result reaches
     * statsList through the flow collected in init.
     */
    fun refresh() = statsRepo.emitDelayed()

    /** Shows the message a failed request stands for. */
    fun showToastErrorMessage(error: Throwable) = showMessage(getErrorMessage(error))
}
