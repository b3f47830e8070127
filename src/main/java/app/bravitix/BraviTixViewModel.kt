/*
 * Loads the exam list and exposes it filtered by a search query. At creation and on each
 * refreshAPIData call it collects the caller's flow, posting a successful list into examList and
 * showing an error's message. filteredExamList recomputes from searchQuery and examList through
 * ExamFilterFunction.
 */
package app.bravitix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.data.manager.DataManager
import com.solralor.base.api_wrapper.unWrap
import com.solralor.nlearn.teacher.models.BraviTix
import app.media.CoroutineUtils
import datepicker.combineTwoSources
import kotlinx.coroutines.channels.Channel

class BraviTixViewModel(dataManager: DataManager) : BaseViewModel(dataManager) {
    val examListResult =
        dataManager.braviTixCaller()
    /**
     * Taken from examListResult.liveState, so loading follows that caller.
     */
    @JvmField val examsLoading: LiveData<Boolean> = examListResult.liveState
    /**
     * Conflated: an unread click is replaced by the newest one, so a slow consumer sees only the
     * last exam clicked.
     */
    val examClicks = Channel<BraviTix>(Channel.CONFLATED)
    @JvmField val examList = MutableLiveData<List<BraviTix>>()
    val searchQuery: MutableLiveData<String> =
        MutableLiveData("")
    val filteredExamList = MediatorLiveData<List<BraviTix>>()

    init {
        filteredExamList.combineTwoSources(
            searchQuery,
            examList,
            ExamFilterFunction::invoke
        )

        CoroutineUtils.launch(this) {
            initExamListApiWrapper()
        }
    }

    private suspend fun initExamListApiWrapper() {

        examListResult.asFlow(true).unWrap(
            LoadExamsSuccessHandler(this)::invoke,
            LoadExamsErrorHandler(this)::invoke
        )
    }

    override fun refreshAPIData() {
        CoroutineUtils.launch(this) {
            initExamListApiWrapper()
        }
    }

    /** The list loads when the view model is created and on refresh. */
    override fun load() {}
}
