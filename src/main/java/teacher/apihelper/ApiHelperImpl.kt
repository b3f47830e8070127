/*
 * Implements ApiHelper by forwarding each call to a TeacherApiService obtained from an injected
 * provider. Endpoints that Retrofit exposes as RxJava Singles are awaited with awaitResult, so
 * callers of the suspend functions receive a Response. ApiFlowCaller endpoints are handed back as
 * they are. The service reference is taken once at construction and again on each onStart, so
 * calls after onStart go through whatever the provider yields then. initialize works on the
 * injected OkHttpClient directly rather than through the service.
 */
package teacher.apihelper

import com.solralor.base.api_wrapper.ApiFlowCaller
import app.network.ApiResponse as BaseResponse
import app.media.awaitResult
import app.notification.model.FcmTokenRequest
import com.solralor.nlearn.teacher.models.ChangePasswordRequest
import com.solralor.nlearn.teacher.models.Doubt
import com.solralor.nlearn.teacher.models.DoubtStats
import com.solralor.nlearn.teacher.models.DoubtType
import com.solralor.nlearn.teacher.models.LoginRequest
import com.solralor.nlearn.teacher.models.ReminderAssignmentRequest
import com.solralor.nlearn.teacher.models.ReviewRequest
import com.solralor.nlearn.teacher.models.StoreSolutionRequest
import com.solralor.nlearn.teacher.models.SubmitExamSolutionRequest
import com.solralor.nlearn.teacher.models.SubmitRaisedConcernRequest
import com.solralor.nlearn.teacher.models.UpdateBookmarkStatusRequest
import com.solralor.nlearn.teacher.models.UpdateFlagStatusRequest
import com.solralor.nlearn.teacher.models.UpdateMarksRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Provider

class ApiHelperImpl @Inject constructor(
    private val okHttpClient: OkHttpClient,
    private val apiServiceProvider: Provider<TeacherApiService>,
) : ApiHelper {

    /**
     * Mutable so that onStart can swap in a service. Each delegating method reads it at call time,
     * so a swap affects only later calls.
     */
    private var apiService: TeacherApiService = apiServiceProvider.get()

    // Evicts every idle connection from the client's pool and closes its socket.
    override suspend fun initialize() {
        // Switches to Dispatchers.IO, so the eviction and socket closing run on the IO dispatcher
        // whatever the caller's context is.
        withContext(Dispatchers.IO) {
            okHttpClient.connectionPool.evictAll()
        }
    }

    /**
     * registerPushToken is already a suspend endpoint that returns a Response, so no awaitResult
     * is needed here.
     */
    override suspend fun fetchResponse(request: FcmTokenRequest) = apiService.registerPushToken(request)

    /**
     * For example, isReviewed = false sends type=not_reviewed together with the date to the
     * assignment list endpoint.
     */
    override suspend fun getAssignmentsByReviewStatus(isReviewed: Boolean, date: String) =
        apiService.getAssignmentsByType(if (isReviewed) "reviewed" else "not_reviewed", date)
            .awaitResult()

    /**
     * Each branch returns a Response over a different list element type (OpenedDoubt, ClosedDoubt,
     * FlaggedDoubt), so the when result is cast to the interface's Doubt list type. Generic
     * arguments are erased at runtime, so the cast itself checks only that the value is a
     * Response.
     */
    override suspend fun fetchDoubtsList(date: String, doubtType: DoubtType, pageNo: Int) =
        when (doubtType) {
            DoubtType.Open -> {
                apiService.getOpenedDoubts(date, pageNo).awaitResult()
            }
            DoubtType.Closed -> {
                apiService.getClosedDoubts(date, pageNo).awaitResult()
            }
            DoubtType.Flagged -> apiService.getFlaggedDoubts(date, pageNo).awaitResult()
        } as Response<BaseResponse<List<Doubt>>>


    /**
     * Both this when and the one in fetchDoubtsList are expressions and must cover every
     * DoubtType, so adding a type means adding a branch in each.
     */
    override fun getDoubtStats(doubtType: DoubtType): ApiFlowCaller<List<DoubtStats>> =
        when (doubtType) {
            DoubtType.Open -> apiService.getOpenedDoubtStats()
            DoubtType.Closed -> apiService.getClosedDoubtStats()
            DoubtType.Flagged -> apiService.getFlaggedDoubtStats()
        }

    override suspend fun storeReview(request: ReviewRequest) =
        apiService.storeReview(request).awaitResult()

    override suspend fun updateFlagStatus(request: UpdateFlagStatusRequest) =
        apiService.updateFlagStatus(request).awaitResult()

    override suspend fun getAssignmentsByDateRange(startDate: String, endDate: String) =
        apiService.getAssignmentsByDateRange(startDate, endDate).awaitResult()

    override suspend fun getSavedDoubts(pageNo: Int) = apiService.getSavedDoubts(pageNumber = pageNo)
        .awaitResult()


    /**
     * Re-reads the service from the provider so that later calls use whatever instance it supplies
     * at this point. Whether that is a new object depends on the provider's binding.
     */
    override fun onStart() {
        apiService = apiServiceProvider.get()
    }

    override suspend fun submitExamReview(request: SubmitExamSolutionRequest)
    = apiService.submitExamReview(request).awaitResult()

    override suspend fun updateBookmarkStatus(request: UpdateBookmarkStatusRequest)
    = apiService.updateBookmarkStatus(request).awaitResult()

    /**
     * status is passed through unchanged, including null.
     */
    override fun getExamStudents(
        examId: String,
        deliveryId: String,
        status: String?,
        classId: String
    ) =
        apiService.getExamStudents(
            examId = examId, deliveryId = deliveryId,
            status = status, classId = classId
        )

    /**
     * ApiFlowCaller endpoints like this one and the next two are returned without awaiting.
     */
    override fun profileCaller() = apiService.getProfile()

    override fun braviTixCaller() = apiService.getBraviTix()

    override fun getAssignmentStudents(
        assignmentId: Int,
        deliveryId: String,
        date: String
    ) = apiService.getAssignmentStudents(assignmentId, deliveryId, date)

    override suspend fun changePassword(request: ChangePasswordRequest) =
        apiService.changePassword(request).awaitResult()

    override suspend fun sendAssignmentReminder(request: ReminderAssignmentRequest) =
        apiService.sendAssignmentReminder(request).awaitResult()

    override suspend fun getAssignmentSolution(
        assignmentId: Int, admissionNumber: String, deliveryId: String
    ) = apiService.getAssignmentSolution(assignmentId, admissionNumber, deliveryId).awaitResult()

    override suspend fun submitConcernReview(request: SubmitRaisedConcernRequest) =
        apiService.submitConcernReview(request).awaitResult()

    override suspend fun storeDoubtSolution(request: StoreSolutionRequest) =
        apiService.storeDoubtSolution(request).awaitResult()

    override suspend fun updateMarks(request: UpdateMarksRequest) =
        apiService.updateMarks(request).awaitResult()

    override suspend fun login(request: LoginRequest) =
        apiService.login(request).awaitResult()
}
