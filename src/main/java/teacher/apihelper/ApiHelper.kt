/*
 * Declares the teacher-side network contract, combining session callbacks and the base service
 * contract with teacher endpoints. Methods come in two shapes. Suspend functions return a finished
 * Retrofit Response wrapped around the shared BaseResponse envelope. Plain functions return an
 * ApiFlowCaller for the caller to use. ApiHelperImpl implements every method by delegating to
 * TeacherApiService, so a new endpoint needs a declaration here, a delegation there and a Retrofit
 * method in that service.
 */
package teacher.apihelper

import com.solralor.base.api_wrapper.ApiFlowCaller
import app.network.ApiResponse as BaseResponse
import api.ApiService
import app.session.SessionCallbacks
import com.solralor.nlearn.teacher.models.Assignment
import com.solralor.nlearn.teacher.models.AssignmentDetails
import com.solralor.nlearn.teacher.models.ChangePasswordRequest
import com.solralor.nlearn.teacher.models.ClosedDoubt
import com.solralor.nlearn.teacher.models.Doubt
import com.solralor.nlearn.teacher.models.DoubtStats
import com.solralor.nlearn.teacher.models.DoubtType
import com.solralor.nlearn.teacher.models.LoginRequest
import com.solralor.nlearn.teacher.models.LoginResponse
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

interface ApiHelper : SessionCallbacks, ApiService {

    /**
     * Returns one page of doubts for the given date. doubtType picks whether the open, closed or
     * flagged list is read, and all three come back under the common Doubt type.
     */
    suspend fun fetchDoubtsList(
        date: String,
        doubtType: DoubtType,
        pageNo: Int,
    ): Response<BaseResponse<List<Doubt>>>

    /**
     * Unlike fetchDoubtsList, this takes no date or page and returns an ApiFlowCaller rather than
     * an awaited response. The stats endpoint it wraps is chosen by doubtType.
     */
    fun getDoubtStats(doubtType: DoubtType): ApiFlowCaller<List<DoubtStats>>

    suspend fun updateFlagStatus(request: UpdateFlagStatusRequest): Response<BaseResponse<Any>>

    suspend fun storeDoubtSolution(request: StoreSolutionRequest): Response<BaseResponse<Any>>

    /**
     * Saved doubts are paged like the doubt lists, but they take no date and come back as
     * ClosedDoubt items.
     */
    suspend fun getSavedDoubts(pageNo: Int): Response<BaseResponse<List<ClosedDoubt>>>

    suspend fun login(request: LoginRequest): Response<BaseResponse<LoginResponse>>

    suspend fun changePassword(request: ChangePasswordRequest): Response<BaseResponse<Any>>

    /**
     * isReviewed is turned into a type query of either reviewed or not_reviewed, so only these two
     * filters can be requested.
     */
    suspend fun getAssignmentsByReviewStatus(
        isReviewed: Boolean, date: String,
    ): Response<BaseResponse<List<Assignment>>>

    suspend fun getAssignmentsByDateRange(startDate: String, endDate: String):
            Response<BaseResponse<List<Assignment>>>

    suspend fun getAssignmentSolution(
        assignmentId: Int, admissionNumber: String, deliveryId: String,
    ): Response<BaseResponse<AssignmentDetails>>

    suspend fun sendAssignmentReminder(request: ReminderAssignmentRequest): Response<BaseResponse<Any>>

    suspend fun storeReview(request: ReviewRequest): Response<BaseResponse<Any>>

    suspend fun updateBookmarkStatus(request: UpdateBookmarkStatusRequest):
            Response<BaseResponse<Any>>

    suspend fun submitConcernReview(request: SubmitRaisedConcernRequest): Response<BaseResponse<Any>>

    suspend fun updateMarks(request: UpdateMarksRequest): Response<BaseResponse<Any>>

    suspend fun submitExamReview(request: SubmitExamSolutionRequest): Response<BaseResponse<Any>>

    /**
     * status may be null, in which case the status filter is left out of the request.
     */
    fun getExamStudents(
        examId: String,
        deliveryId: String,
        status: String?,
        classId: String,
    ): ApiFlowCaller<List<BraviTixStudent>>

    fun profileCaller(): ApiFlowCaller<ProfileData>

    fun braviTixCaller(): ApiFlowCaller<List<BraviTix>>

    fun getAssignmentStudents(
        assignmentId: Int,
        deliveryId: String,
        date: String,
    ): ApiFlowCaller<StudentsAndFilters>

}
