/*
 * Implements DataManager as a facade: every member forwards to one of four injected helpers or to
 * the Android Context, and apart from those references only sessionId is stored here. Network
 * calls go to apiHelper, and persisted tokens, identifiers and items go to dataStoreHelper.
 * Profile, role, JWT, selected day, filter, loading and login-source state go to preferenceHelper,
 * and database clearing goes to dbHelper. Expression-bodied overrides take their return types from
 * the delegate, so a signature change in a helper flows straight through. Only
 * onBuildFlavorChanged combines several helpers, and it runs them in a fixed sequence.
 */
package app.data.manager

import android.content.Context
import androidx.lifecycle.LiveData
import app.data.db.DbHelper
import app.notification.model.FcmTokenRequest
import app.profile2.ProfileStore
import app.datastore.ItemRepository
import app.session.SessionState.LoginSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import com.solralor.base.api_wrapper.ApiFlowCaller
import com.solralor.nlearn.teacher.models.ChangePasswordRequest
import com.solralor.nlearn.teacher.models.DoubtType
import com.solralor.nlearn.teacher.models.LoginRequest
import com.solralor.nlearn.teacher.models.ProfileData
import com.solralor.nlearn.teacher.models.ReminderAssignmentRequest
import com.solralor.nlearn.teacher.models.ReviewRequest
import com.solralor.nlearn.teacher.models.StoreSolutionRequest
import com.solralor.nlearn.teacher.models.SubmitExamSolutionRequest
import com.solralor.nlearn.teacher.models.SubmitRaisedConcernRequest
import com.solralor.nlearn.teacher.models.BraviTix
import com.solralor.nlearn.teacher.models.UpdateBookmarkStatusRequest
import com.solralor.nlearn.teacher.models.UpdateFlagStatusRequest
import com.solralor.nlearn.teacher.models.UpdateMarksRequest
import teacher.apihelper.ApiHelper
import java.io.File
import java.util.UUID

/**
 * The helpers are held as their narrow interfaces, so the same object can back several DataManager
 * members without this class knowing its concrete type.
 */
class DataManagerImpl constructor(
    private val context: Context,
    private val dbHelper: DbHelper,
    private val preferenceHelper: ProfileStore,
    private val apiHelper: ApiHelper,
    private val dataStoreHelper: ItemRepository
) : DataManager {
    override fun getContext(): Context = context

    /**
     * The steps run strictly in order: clearAsync suspends until done, then the API helper
     * restarts, then the session is cleared, so onStart never runs while the database clear is
     * still pending.
     */
    override suspend fun onBuildFlavorChanged() {
        dbHelper.clearAsync()
        apiHelper.onStart()
        preferenceHelper.clearSession()
    }

    override suspend fun storeReview(request: ReviewRequest) = apiHelper.storeReview(request)
    override suspend fun updateFlagStatus(request: UpdateFlagStatusRequest) = apiHelper.updateFlagStatus(request)
    override suspend fun reload() = dataStoreHelper.reload()

    override suspend fun remove(key: String) = dataStoreHelper.remove(key)
    override fun getLoading(): StateFlow<Boolean> =
        preferenceHelper.getLoading()

    /**
     * Writes the same preferenceHelper.selectedDay that the selectedDay setter writes, so both
     * paths change one shared value.
     */
    override fun setSelectedDate(l: Long) {
        preferenceHelper.selectedDay = l
    }

    override fun triggerApiRefresh() {
        preferenceHelper.triggerApiRefresh()
    }

    /**
     * Reads the token from dataStoreHelper, which is separate from jwtToken in preferenceHelper;
     * saveToken updates only this store.
     */
    override suspend fun accessToken(): String? = dataStoreHelper.accessToken()

    override var selectedDay: Long
        get() = preferenceHelper.selectedDay
        set(value) { preferenceHelper.selectedDay = value }

    override suspend fun getUserId(): String = dataStoreHelper.getUserId()

    override fun getLoginSource(): StateFlow<LoginSource> =
        preferenceHelper.getLoginSource()

    // No-op
    override fun onSessionCleared() {}

    /**
     * Passing null has the same effect as clearProfile, which lets callers typed as DataManager
     * clear the profile.
     */
    override fun saveProfile(data: ProfileData?) {
        preferenceHelper.profile = data
    }

    /**
     * Not declared on DataManager, so it is reachable only through a DataManagerImpl reference.
     */
    fun clearProfile() {
        preferenceHelper.profile = null
    }

    override suspend fun getAssignmentsByDateRange(
        startDate: String,
        endDate: String
    ) = apiHelper.getAssignmentsByDateRange(startDate, endDate)

    override suspend fun deviceId(): String= dataStoreHelper.deviceId()

    // Generated once per instance
    override val sessionId: String = UUID.randomUUID().toString()

    override suspend fun getSavedDoubts(page: Int) = apiHelper.getSavedDoubts(page)

    override suspend fun fcmToken(): String? = dataStoreHelper.fcmToken()

    /**
     * onBuildFlavorChanged makes this same apiHelper.onStart call as its second step.
     */
    override fun onStart() {
        apiHelper.onStart()
    }

    override suspend fun submitExamReview(request: SubmitExamSolutionRequest) = apiHelper.submitExamReview(request)

    override var profile: ProfileData?
        get() = preferenceHelper.profile
        set(value) { preferenceHelper.profile = value }

    override suspend fun updateBookmarkStatus(request: UpdateBookmarkStatusRequest) = apiHelper.updateBookmarkStatus(request)

    /**
     * Unlike most API members this is not suspend, so it returns whatever apiHelper builds without
     * waiting on it.
     */
    override fun getExamStudents(
        examId: String,
        deliveryId: String,
        sectionName: String?,
        classId: String
    ) = apiHelper.getExamStudents(examId, deliveryId, sectionName, classId)

    override suspend fun isAuthenticated(): Boolean = dataStoreHelper.isAuthenticated()

    override val role: String
        get() = preferenceHelper.role

    override fun triggerUserRefresh(){
        preferenceHelper.triggerUserRefresh()
    }

    override fun profileCaller(): ApiFlowCaller<ProfileData> =
        apiHelper.profileCaller()

    override suspend fun initialize()  = apiHelper.initialize()

    override suspend fun fetchResponse(request: FcmTokenRequest) = apiHelper.fetchResponse(request)

    override suspend fun getAssignmentsByReviewStatus(
        reviewed: Boolean,
        deliveryId: String
    ) = apiHelper.getAssignmentsByReviewStatus(reviewed, deliveryId)

    override fun braviTixCaller(): ApiFlowCaller<List<BraviTix>> =
        apiHelper.braviTixCaller()

    /**
     * Looked up on the Context at each access rather than cached.
     */
    override val cacheDir: File
        get() = context.cacheDir

    override fun getAssignmentStudents(
        assignmentId: Int,
        deliveryId: String,
        date: String
    ) = apiHelper.getAssignmentStudents(assignmentId, deliveryId, date)

    override suspend fun changePassword(request: ChangePasswordRequest) = apiHelper.changePassword(request)

    /**
     * Touches only preferenceHelper; database contents and the dataStoreHelper token stay, whereas
     * onBuildFlavorChanged also clears the database.
     */
    override suspend fun clearSession()  = preferenceHelper.clearSession()

    override suspend fun add(item: String) = dataStoreHelper.add(item)

    override suspend fun sendAssignmentReminder(request: ReminderAssignmentRequest) = apiHelper.sendAssignmentReminder(request)

    override val selectedDayData: LiveData<Long>
        get() = preferenceHelper.selectedDayData

    override suspend fun getAssignmentSolution(
        assignmentId: Int,
        deliveryId: String,
        admissionNumber: String
    ) = apiHelper.getAssignmentSolution(assignmentId, deliveryId, admissionNumber)

    /**
     * Emits nulls as well, unlike getMessages, which filters them out of this same flow.
     */
    override fun tokenFlow(): Flow<String?> = dataStoreHelper.tokenFlow()

    override suspend fun submitConcernReview(request: SubmitRaisedConcernRequest) = apiHelper.submitConcernReview(request)

    override suspend fun storeDoubtSolution(request: StoreSolutionRequest) = apiHelper.storeDoubtSolution(request)

    override suspend fun fetchDoubtsList(
        id: String,
        type: DoubtType,
        page: Int
    ) = apiHelper.fetchDoubtsList(id, type, page)

    override suspend fun setRememberMe(remember: Boolean) = dataStoreHelper.setRememberMe(remember)



    override fun getDoubtStats(doubtType: DoubtType) = apiHelper.getDoubtStats(doubtType)

    /**
     * Reads and writes preferenceHelper only, so it can differ from the token returned by
     * accessToken or stored by saveToken.
     */
    override var jwtToken: String
        get() = preferenceHelper.jwtToken
        set(value) { preferenceHelper.jwtToken = value }


    override suspend fun saveToken(token: String) = dataStoreHelper.saveToken(token)

    /**
     * The same call onBuildFlavorChanged makes first, but here without the API restart or session
     * clear.
     */
    override suspend fun clearAsync() = dbHelper.clearAsync()

    override suspend fun updateMarks(request: UpdateMarksRequest) = apiHelper.updateMarks(request)

    override suspend fun login(request: LoginRequest) = apiHelper.login(request)

    override fun observeItems(): Flow<String> = dataStoreHelper.observeItems()

    override fun resetFilter() {
        preferenceHelper.resetFilter()
    }

    /**
     * Built from tokenFlow rather than observeItems, dropping null emissions: if tokenFlow emits
     * null, "abc", null, this flow emits only "abc".
     */
    override fun getMessages(): Flow<String> = dataStoreHelper.tokenFlow().filterNotNull()

    /**
     * Forwarded only to preferenceHelper; none of the other helpers is released here.
     */
    override fun release() = preferenceHelper.release()

    /**
     * The getters from here to the end each suspend on dataStoreHelper and return a non-null
     * String, with no fallback added in this class.
     */
    override suspend fun getAdmissionNumber(): String = dataStoreHelper.getAdmissionNumber()

    override suspend fun getStudentId(): String = dataStoreHelper.getStudentId()

    override suspend fun getMobileNumber(): String = dataStoreHelper.getMobileNumber()

    override suspend fun getDefaultValue(): String = dataStoreHelper.getDefaultValue()
}
