/*
 * Runs a teacher's review of one student's submission. On start it checks sign-in and, when no
 * details were passed in, fetches them and either shows them or reports that the work was already
 * reviewed. The feedback, comment, grade, score and confirmation fields are LiveData that a
 * mediator combines into canSubmit. Editing a page updates the shared Page object and recomputes
 * confirmation. Each destination sent to deepLinkRequests uploads the pending page images, stores
 * the review and then emits a navigation event.
 */
package app.assignment.review

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import app.base.BaseViewModel
import com.solralor.base.api_wrapper.extractBody
import com.solralor.nlearn.teacher.models.AssignmentDetails
import com.solralor.nlearn.teacher.models.AssignmentType
import com.solralor.nlearn.teacher.models.ReviewRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.data.manager.DataManager
import app.s3transfer.S3Uploader
import app.media.appScope
import app.media.catchResult
import app.media.toFlow
import app.media.uploadFile
import app.media.withLoading
import timber.log.Timber
import java.io.File
import com.solralor.nlearn.teacher.models.Page
import com.solralor.nlearn.teacher.models.ProfileData

class AssignmentReviewViewModel(
    private val repository: DataManager,
    val admissionNumber: String,
    private val assignmentId: Int,
    private val deliveryId: String,
    private val assignmentDetails: AssignmentDetails?,
    private val commentService: S3Uploader,
    private val assignmentType: String,
) : BaseViewModel(repository) {
    /**
     * Conflated channels keep only the latest undelivered value, so a second event sent before the
     * screen collects replaces the first instead of queuing.
     */
    val reviewedNavigationEvents = Channel<String>(Channel.CONFLATED)
    val submittedNavigationEvents = Channel<String>(Channel.CONFLATED)
    val accessDeniedEvents = Channel<Unit>(Channel.CONFLATED)
    val alreadyReviewedEvents = Channel<Unit>(Channel.CONFLATED)

    /**
     * Compares the assignment type to the interactive scroll type, ignoring case.
     */
    val isInteractive =
        MutableStateFlow(value = assignmentType.equals(AssignmentType.InteractiveScrolls.type, true)).toFlow(viewModelScope, false)
    val title = MutableStateFlow<String>(value = "Review Assignment").apply {
        // Any type other than the Assignment type, including an unknown one, gets the interactive
        // scroll title.
        val title = if (assignmentType.equals(AssignmentType.Assignment.type, true)) "Review Assignment" else "Review Interactive Scroll"
        value = title
    }.toFlow(viewModelScope, "Review Assignment")

    val feedback = MutableLiveData<String>("")
    val comment = MutableLiveData<String>("")
    val grade = MutableLiveData<String>("")
    /**
     * Starts at 0, which canSubmit treats as not yet rated.
     */
    val score = MutableLiveData<Int>(0)
    val isConfirmed = MutableLiveData<Boolean>(false)
    val interactive: Boolean = assignmentType.equals(AssignmentType.InteractiveScrolls.type, true)
    /**
     * Each source recomputes the result from its new value and the current values of the other
     * fields. For example, an interactive scroll with score 3, confirmed and feedback "Good" can
     * be submitted with an empty comment and grade. A regular assignment also needs a comment and
     * a grade.
     */
    val canSubmit: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        fun canSubmit(feedback: String?, comment: String?, grade: String?, score: Int?, isConfirmed: Boolean?): Boolean {
            return if (interactive) {
                // score!! relies on score never holding null; setScore only takes a non-null Int.
                score!! > 0 && isConfirmed == true && !feedback.isNullOrEmpty()
            } else {
                score!! > 0 && isConfirmed == true && !feedback.isNullOrEmpty() && !comment.isNullOrEmpty() && !grade.isNullOrEmpty()
            }
        }

        addSource(feedback) { value = canSubmit(it, comment.value, grade.value, score.value, isConfirmed.value) }
        addSource(comment) { value = canSubmit(feedback.value, it, grade.value, score.value, isConfirmed.value) }
        addSource(grade) { value = canSubmit(feedback.value, comment.value, it, score.value, isConfirmed.value) }
        addSource(score) { value = canSubmit(feedback.value, comment.value, grade.value, it, isConfirmed.value) }
        addSource(isConfirmed) { value = canSubmit(feedback.value, comment.value, grade.value, score.value, it) }
    }

    private val assignmentDetailsState = MutableLiveData(assignmentDetails)
    /**
     * Null when there are no details or no solution list. Otherwise it is a sorted copy that holds
     * the same Page objects, so changes to a page show up in the upload.
     */
    val sortedPages = assignmentDetailsState.map { it?.solutionList?.sortedWith(PageComparator()) }
    val deepLinkRequests = Channel<String>(Channel.CONFLATED)

    /** Pages the teacher marked in the image editor, by page number. */
    private val editedPages = mutableSetOf<Int>()

    /** True once a page was marked or the form was filled in. */
    val isDirty: Boolean
        get() = editedPages.isNotEmpty() || !feedback.value.isNullOrEmpty() || !comment.value.isNullOrEmpty() ||
            !grade.value.isNullOrEmpty() || (score.value ?: 0) > 0

    /** Image paths to confirm before they are opened in the image editor. */
    val openEditImageEvent = Channel<String>(Channel.CONFLATED)

    /** The signed-in teacher. */
    val currentUser: ProfileData?
        get() = repository.profile

    /** The submit button sends the admission number here; each one submits the review. */
    private val submitRequests = launch {
        // submitAssignment starts its own coroutine and returns at once, so this loop does not
        // wait for one submission to finish before taking the next.
        for (destination in deepLinkRequests) {
            submitAssignment(destination)
        }
    }

    /** The marked copy of [page] from the image editor replaces the student's page. */
    fun replaceReviewedPage(user: ProfileData, page: Page, reviewedBitmapPath: File) {
        // Changes the Page held in sortedPages, so on submit the upload reads this file path.
        page.answer = reviewedBitmapPath.path
        // A set, so marking the same page twice counts once.
        editedPages += page.pageNumber
        // The review is confirmed once every page the student drew on is marked (or was corrected
        // before): those are the pages uploaded on submit.
        isConfirmed.value = sortedPages.value.orEmpty().all { !it.isResolved || it.answer != null || !it.correctionUrl.isNullOrBlank() }
    }

    init {
        launch {
            // If the user is not signed in, only the access-denied event is sent and nothing is
            // fetched.
            if (repository.isAuthenticated().not()) {
                accessDeniedEvents.catchResult(Unit)
            } else if (assignmentDetails == null) {
                // Loading is shown before the switch to IO, and the finally block hides it on
                // success and on failure.
                showLoading()
                launch(Dispatchers.IO) {
                    try {
                        val details = fetchStudentAssignment(admissionNumber)

                        // An already reviewed result is never posted, so sortedPages stays null
                        // and the form cannot be filled in.
                        when (details.isReviewed) {
                            true -> {
                                showMessage("Assignment was already reviewed. Navigating to Assignment Details Screen.")
                                alreadyReviewedEvents.catchResult(Unit)
                            }

                            else -> assignmentDetailsState.postValue(details)
                        }
                    } catch (exception: Exception) {
                        // If the fetch fails, the screen leaves through the submitted route with
                        // the student's admission number.
                        showMessage(exception.message ?: "Something went wrong. Please try again after some time.")
                        submittedNavigationEvents.catchResult(value = admissionNumber)
                    } finally {
                        hideLoading()
                    }
                }
            }
        }
    }

    private suspend fun fetchStudentAssignment(admissionNumber: String): AssignmentDetails {
        return repository.getAssignmentSolution(assignmentId, admissionNumber, deliveryId).extractBody()
    }

    /**
     * Each !! needs a loaded value. The form fields start non-null, but pages throws here if the
     * details never loaded.
     */
    private suspend fun uploadReviewedPages() {
        val feedback = feedback.value!!
        val comment = comment.value!!
        val grade = grade.value!!
        val pages = sortedPages.value!!
        val score = score.value!!
        // Only pages marked resolved that have no correction URL yet are uploaded. Because the
        // returned URL is stored on the page, a retry after a failed request skips pages that were
        // already uploaded.
        pages.forEach { page ->
            if (page.correctionUrl.isNullOrBlank() && page.isResolved) {
                // page.answer!! needs replaceReviewedPage to have set a path for this page. A
                // missing bucket or directory is passed as an empty string.
                page.correctionUrl = commentService.uploadFile(
                    bucketName = assignmentDetailsState.value?.bucketName.orEmpty(),
                    priv = assignmentDetailsState.value?.assignmentDirectory.orEmpty(),
                    path = page.answer!!,
                    null,
                )
            }
        }
        // The pages carry the correction URLs set above. Feedback is sent as message and score as
        // rating.
        val request = ReviewRequest(
            assignmentId = assignmentId.toString(),
            deliveryId = deliveryId,
            admissionNumber = admissionNumber,
            pages = pages,
            grade = grade,
            comment = comment,
            message = feedback,
            rating = score,
            type = assignmentType,
        )
        repository.storeReview(request).extractBody()
    }

    override fun load() {

    }

    fun setComment(comment: String) {
        // Choosing the same comment again clears it. For example, tapping "Good" twice leaves "",
        // and a regular assignment can then no longer be submitted.
        this.comment.value = if (this.comment.value == comment) "" else comment
    }

    fun setGrade(grade: String) {
        // Toggles in the same way as setComment: the same grade twice gives "".
        this.grade.value = if (this.grade.value == grade) "" else grade
    }

    fun setScore(score: Int) {
        this.score.value = score
    }

    fun submitAssignment(destination: String) {
        launch {
            withLoading {
                uploadReviewedPages()
                showMessage(message = "Review Submitted")
                // A screen opened without details, so they were fetched here, leaves through the
                // submitted event; otherwise it leaves through the reviewed event.
                if (assignmentDetails == null) {
                    submittedNavigationEvents.catchResult(value = destination)
                } else {
                    reviewedNavigationEvents.catchResult(value = destination)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Runs on appScope rather than viewModelScope, which is cancelled when the view model is
        // cleared, so the deletion is not cut short.
        appScope.launch(Dispatchers.IO) {
            try {
                // Deletes the whole Assignments folder under the cache directory.
                File(repository.cacheDir, "Assignments").deleteRecursively()
            } catch (e: Exception) {
                Timber.e(e, "aslkdfjaskldjf")
            }
        }
    }
}
