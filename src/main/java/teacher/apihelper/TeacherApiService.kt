/*
 * Declares the Retrofit endpoints for the teacher app, each mapping an HTTP GET or POST path plus
 * query or body arguments onto a Kotlin method. Three return shapes are used: the single suspend
 * Response method, an RxJava Single of Response, and ApiFlowCaller. Retrofit can only build the
 * latter two when the instance is created with call adapters for those types. Apart from
 * FcmTokenRequest, every request body is a teacher model class, and every Response-returning
 * method expects the shared BaseResponse envelope.
 */
package teacher.apihelper

import com.solralor.base.api_wrapper.ApiFlowCaller
import app.network.ApiResponse as BaseResponse
import app.notification.model.FcmTokenRequest
import com.solralor.nlearn.teacher.models.Assignment
import com.solralor.nlearn.teacher.models.AssignmentDetails
import com.solralor.nlearn.teacher.models.ChangePasswordRequest
import com.solralor.nlearn.teacher.models.ClosedDoubt
import com.solralor.nlearn.teacher.models.DoubtStats
import com.solralor.nlearn.teacher.models.FlaggedDoubt
import com.solralor.nlearn.teacher.models.LoginRequest
import com.solralor.nlearn.teacher.models.LoginResponse
import com.solralor.nlearn.teacher.models.OpenedDoubt
import com.solralor.nlearn.teacher.models.ProfileData
import com.solralor.nlearn.teacher.models.ReminderAssignmentRequest
import com.solralor.nlearn.teacher.models.ReviewRequest
import com.solralor.nlearn.teacher.models.StoreSolutionRequest
import com.solralor.nlearn.teacher.models.StudentsAndFilters
import com.solralor.nlearn.teacher.models.SubmitExamSolutionRequest
import com.solralor.nlearn.teacher.models.SubmitRaisedConcernRequest
import com.solralor.nlearn.teacher.models.BraviTix
import com.solralor.nlearn.teacher.models.BraviTixStudent
import com.solralor.nlearn.teacher.models.UpdateBookmarkStatusRequest
import com.solralor.nlearn.teacher.models.UpdateFlagStatusRequest
import com.solralor.nlearn.teacher.models.UpdateMarksRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single

interface TeacherApiService {
    /**
     * This is the only suspend endpoint here, so Retrofit returns the Response directly. The Single
     * endpoints are awaited in ApiHelperImpl through awaitResult.
     */
    @POST("/notify/v1/teacher/save-token")
    suspend fun registerPushToken(@Body request: FcmTokenRequest): Response<BaseResponse<Any>>

    // Assignment Endpoints
    @GET("/assignment/v2/teacher/list")
    fun getAssignmentsByDateRange(
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
    ): Single<Response<BaseResponse<List<Assignment>>>>

    /**
     * Returns ApiFlowCaller rather than Single, so ApiHelperImpl hands it back unchanged.
     */
    @GET("/assignment/v1/teacher/student-list")
    fun getAssignmentStudents(
        @Query("assignment_id") assignmentId: Int,
        @Query("delivery_id") deliveryId: String,
        @Query("date") date: String
    ): ApiFlowCaller<StudentsAndFilters>

    @GET("/assignment/v2/teacher/student-solution")
    fun getAssignmentSolution(
        @Query("assignment_id") assignmentId: Int,
        @Query("admission_number") admissionNumber: String,
        @Query("delivery_id") deliveryId: String
    ): Single<Response<BaseResponse<AssignmentDetails>>>

    @POST("/assignments/v1/teacher/remind-students")
    fun sendAssignmentReminder(
        @Body request: ReminderAssignmentRequest,
    ): Single<Response<BaseResponse<Any>>>

    /**
     * Retrofit leaves a query parameter out when its value is null, so a null status requests the
     * list without a status filter.
     */
    @GET("/descriptive/v1/teacher/student-list")
    fun getExamStudents(
        @Query("descriptive_exam_id")
        examId: String,
        @Query("delivery_id") deliveryId: String,
        @Query("status") status: String?,
        @Query("class_id") classId: String,
    ): ApiFlowCaller<List<BraviTixStudent>>

    /**
     * This path and a few others here have no leading slash, so Retrofit resolves them against the
     * base URL's path. The slashed ones resolve against its host root, and the two forms agree
     * only if the base URL has no path.
     */
    @POST("assignment/v1/teacher/store-review")
    fun storeReview(@Body request: ReviewRequest): Single<Response<BaseResponse<Any>>>

    /**
     * type carries the reviewed or not_reviewed string chosen in ApiHelperImpl.
     */
    @GET("teacher/v1/assignments/list")
    fun getAssignmentsByType(
        @Query("type") type: String,
        @Query("date") date: String,
    ): Single<Response<BaseResponse<List<Assignment>>>>

    /**
     * These three descriptive exam POSTs each send a distinct request model and expect only the
     * envelope back, with an Any payload.
     */
    @POST("/descriptive/v1/teacher/submit-review")
    fun submitExamReview(
        @Body request: SubmitExamSolutionRequest,
    ): Single<Response<BaseResponse<Any>>>

    @POST("/descriptive/v1/teacher/concern-review")
    fun submitConcernReview(
        @Body request: SubmitRaisedConcernRequest,
    ): Single<Response<BaseResponse<Any>>>

    @POST("/descriptive/v1/teacher/update-marks")
    fun updateMarks(
        @Body request: UpdateMarksRequest,
    ): Single<Response<BaseResponse<Any>>>

    /**
     * Returned to callers unchanged through braviTixCaller.
     */
    @GET("/descriptive/v1/teacher/list")
    fun getBraviTix(): ApiFlowCaller<List<BraviTix>>

    @GET("nuser/v1/profile")
    fun getProfile(): ApiFlowCaller<ProfileData>

    @POST("nuser/v1/auth/login")
    fun login(@Body request: LoginRequest): Single<Response<BaseResponse<LoginResponse>>>

    /**
     * The parameter name passwordRequest does not affect the request, since Retrofit serializes
     * the body object whatever it is called.
     */
    @POST("/nuser/v1/change-password")
    fun changePassword(@Body passwordRequest: ChangePasswordRequest)
            : Single<Response<BaseResponse<Any>>>

    /**
     * The three stats endpoints differ only in path, and ApiHelperImpl picks one by DoubtType.
     */
    @GET("/doubts/v1/teacher/opened-doubt-stats")
    fun getOpenedDoubtStats(): ApiFlowCaller<List<DoubtStats>>

    @GET("/doubts/v1/teacher/closed-doubt-stats")
    fun getClosedDoubtStats(): ApiFlowCaller<List<DoubtStats>>

    @GET("/doubts/v1/teacher/flagged-doubt-stats")
    fun getFlaggedDoubtStats(): ApiFlowCaller<List<DoubtStats>>

    // Doubt Endpoints
    @GET("/doubts/v1/teacher/open-list")
    fun getOpenedDoubts(
        @Query("date") date: String, @Query("page_no") pageNumber: Int,
    ):Single<Response<BaseResponse<List<OpenedDoubt>>>>

    /**
     * The open, closed and flagged lists share the date and page_no queries but decode to distinct
     * model types, which ApiHelperImpl casts to a common Doubt list.
     */
    @GET("/doubts/v1/teacher/closed-list")
    fun getClosedDoubts(
        @Query("date") date: String, @Query("page_no") pageNumber: Int,
    ):Single<Response<BaseResponse<List<ClosedDoubt>>>>

    @GET("/doubts/v1/teacher/flagged-list")
    fun getFlaggedDoubts(
        @Query("date") date: String, @Query("page_no") pageNumber: Int,
    ):Single<Response<BaseResponse<List<FlaggedDoubt>>>>

    @POST("/doubts/v1/teacher/store-solution")
    fun storeDoubtSolution(
        @Body request: StoreSolutionRequest,
    ): Single<Response<BaseResponse<Any>>>

    @POST("/doubts/v1/teacher/update-bookmark-status")
    fun updateBookmarkStatus(
        @Body request: UpdateBookmarkStatusRequest,
    ): Single<Response<BaseResponse<Any>>>

    @POST("/doubts/v1/teacher/update-flag-status")
    fun updateFlagStatus(
        @Body request: UpdateFlagStatusRequest,
    ): Single<Response<BaseResponse<Any>>>

    /**
     * Uses the same page_no paging as the lists above but has no date filter, and items decode as
     * ClosedDoubt.
     */
    @GET("/doubts/v1/teacher/saved-list")
    fun getSavedDoubts(@Query("page_no") pageNumber: Int):
            Single<Response<BaseResponse<List<ClosedDoubt>>>>

}
