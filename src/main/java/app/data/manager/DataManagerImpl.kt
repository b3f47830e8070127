package app.data.manager

import android.content.Context
import androidx.lifecycle.LiveData
import app.data.db.DbHelper
import app.notification.model.FcmTokenRequest
import app.profile2.ProfileStore
import app.datastore.ItemRepository
import app.session.BasePreferenceHelper.LoginSource
import bh.f_2
import bh.l0_2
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
 * Pure delegation: every member forwards to one of the injected helpers, and the only state this
 * class owns is sessionId.
 */
class DataManagerImpl constructor(
    private val context: Context,
    private val dbHelper: DbHelper,
    private val preferenceHelper: ProfileStore,
    private val apiHelper: ApiHelper,
    private val dataStoreHelper: ItemRepository
) : DataManager {
    /**
     * Returns the Context given to the constructor, with no conversion to the application context.
     */
    override val appContext: Context
        get() = context

    /**
     * Runs three awaited steps in order: wipe the database, restart the API helper, then clear the
     * session. Each suspend call returns before the next starts, so clearSession runs only after
     * clearAsync has returned.
     */
    override suspend fun onBuildFlavorChanged() {
        dbHelper.clearAsync()
        // This is the same call that onStart makes, so a flavor change goes through it too.
        apiHelper.onStart()
        preferenceHelper.clearSession()
    }

    override suspend fun storeReview(request: ReviewRequest) = apiHelper.storeReview(request)
    override suspend fun updateFlagStatus(request: UpdateFlagStatusRequest) = apiHelper.updateFlagStatus(request)
    override suspend fun reload() = dataStoreHelper.reload()

    override suspend fun remove(key: String) = dataStoreHelper.remove(key)
    override val loading: l0_2<Boolean>
        get() = preferenceHelper.loading

    override fun setSelectedDay(l: Long) {
        preferenceHelper.setSelectedDay(l)
    }

    override fun triggerApiRefresh() {
        preferenceHelper.triggerApiRefresh()
    }

    override suspend fun accessToken(): String? = dataStoreHelper.accessToken()

    override val selectedDay: Long
        get() = preferenceHelper.selectedDay

    override suspend fun userId(): String? = dataStoreHelper.userId()

    override val filterState: l0_2<LoginSource>
        get() = preferenceHelper.filterState

    // No-op
    override fun onSessionCleared() {}

    /**
     * Null is forwarded as it is. This class adds no check.
     */
    override fun setProfile(data: ProfileData?) {
        preferenceHelper.setProfile(data)
    }

    override fun clearProfile() {
        preferenceHelper.clearProfile()
    }

    override suspend fun getAssignmentsByDateRange(
        startDate: String,
        endDate: String
    ) = apiHelper.getAssignmentsByDateRange(startDate, endDate)

    override suspend fun deviceId(): String= dataStoreHelper.deviceId()

    // Generated once per instance
    override val sessionId: String = UUID.randomUUID().toString()

    override suspend fun getSavedDoubts(page: Int) = apiHelper.getSavedDoubts(page)

    /**
     * The JWT set here lives in preferenceHelper, while saveToken and accessToken go through
     * dataStoreHelper. This class never copies one into the other.
     */
    override fun setJwtToken(token: String) {
        preferenceHelper.setJwtToken(token)
    }

    override suspend fun fcmToken(): String? = dataStoreHelper.fcmToken()

    override fun onStart() {
        apiHelper.onStart()
    }

    override suspend fun submitExamReview(request: SubmitExamSolutionRequest) = apiHelper.submitExamReview(request)

    override val profile: ProfileData?
        get() = preferenceHelper.profile

    override suspend fun updateBookmarkStatus(request: UpdateBookmarkStatusRequest) = apiHelper.updateBookmarkStatus(request)

    /**
     * This is not a suspend function, unlike most API calls here. sectionName may be null and is
     * passed on unchanged.
     */
    override fun getExamStudents(
        examId: String,
        deliveryId: String,
        sectionName: String?,
        classId: String
    ) = apiHelper.getExamStudents(examId, deliveryId, sectionName, classId)

    override suspend fun isAuthenticated(): Boolean = dataStoreHelper.isAuthenticated()

    override val role: String?
        get() = preferenceHelper.role

    override fun triggerUserRefresh(){
        preferenceHelper.triggerUserRefresh()
    }

    override val profile2: ApiFlowCaller<ProfileData>
        get() = apiHelper.profile2

    override suspend fun initialize()  = apiHelper.initialize()

    override suspend fun fetchResponse(request: FcmTokenRequest) = apiHelper.fetchResponse(request)

    override suspend fun getAssignmentsByReviewStatus(
        reviewed: Boolean,
        deliveryId: String
    ) = apiHelper.getAssignmentsByReviewStatus(reviewed, deliveryId)

    override val braviTix: ApiFlowCaller<List<BraviTix>>
        get() = apiHelper.braviTix

    /**
     * This is read from the context on every access, so no directory path is held here.
     */
    override val cacheDir2: File
        get() = context.cacheDir

    override fun getAssignmentStudents(
        assignmentId: Int,
        deliveryId: String,
        date: String
    ) = apiHelper.getAssignmentStudents(assignmentId, deliveryId, date)

    override suspend fun changePassword(request: ChangePasswordRequest) = apiHelper.changePassword(request)

    /**
     * Also the last step of onBuildFlavorChanged.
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

    override fun tokenFlow(): f_2<String?> = dataStoreHelper.tokenFlow()

    override suspend fun submitConcernReview(request: SubmitRaisedConcernRequest) = apiHelper.submitConcernReview(request)

    override suspend fun storeDoubtSolution(request: StoreSolutionRequest) = apiHelper.storeDoubtSolution(request)

    override suspend fun fetchDoubtsList(
        id: String,
        type: DoubtType,
        page: Int
    ) = apiHelper.fetchDoubtsList(id, type, page)

    override suspend fun setRememberMe(remember: Boolean) = dataStoreHelper.setRememberMe(remember)



    /**
     * This is not suspend, like getExamStudents and getAssignmentStudents. Whatever apiHelper
     * returns is handed straight back.
     */
    override fun getDoubtStats(doubtType: DoubtType) = apiHelper.getDoubtStats(doubtType)

    override val jwtToken: String
        get() = preferenceHelper.jwtToken


    override suspend fun saveToken(token: String) = dataStoreHelper.saveToken(token)

    /**
     * This is the same database wipe that onBuildFlavorChanged runs first.
     */
    override suspend fun clearAsync() = dbHelper.clearAsync()

    override suspend fun updateMarks(request: UpdateMarksRequest) = apiHelper.updateMarks(request)

    override suspend fun login(request: LoginRequest) = apiHelper.login(request)

    override fun observeItems(): f_2<String?> = dataStoreHelper.observeItems()

    override fun resetFilter() {
        preferenceHelper.resetFilter()
    }
}
