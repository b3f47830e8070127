/*
 * Holds one assignment's details for the details screen, seeded with the details passed in. When
 * none are passed and the user is authenticated, it fetches the solution on the IO dispatcher
 * under a loading indicator and posts it only if it is reviewed. Outcomes go out through three
 * conflated channels: notReviewedEvent when unauthenticated, reviewEvent for an unreviewed
 * assignment, and errorEvent on failure. filteredPages is derived from assignmentDetails, so it
 * updates whenever new details are posted.
 */
package ui.assignment.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.solralor.base.api_wrapper.extractBody
import app.base.BaseViewModel
import app.data.manager.DataManager
import com.solralor.nlearn.teacher.models.AssignmentDetails
import com.solralor.nlearn.teacher.models.AssignmentType
import app.media.catchResult
import app.media.withLoading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AssignmentDetailsViewModel(
    private val repository: DataManager,
    details: AssignmentDetails? = null,
    private val admissionNumber: String,
    private val assignmentId: Int = 0,
    private val deliveryId: String,
    assignmentType: String = "assignment",
) : BaseViewModel(repository) {
    @JvmField
    val assignmentDetails =
        MutableLiveData<AssignmentDetails?>(details)
    /**
     * CONFLATED keeps only the latest unreceived signal, so repeated sends never queue up.
     */
    val errorEvent = Channel<Unit>(Channel.CONFLATED)
    val reviewEvent = Channel<Unit>(Channel.CONFLATED)
    val notReviewedEvent = Channel<Unit>(Channel.CONFLATED)
    /**
     * The type string is compared with ignoreCase, so a differently cased type still sets the
     * flag.
     */
    @JvmField
    val interactiveScrolls =
        MutableStateFlow(assignmentType.equals(AssignmentType.InteractiveScrolls.type, ignoreCase = true))


    init {
        launch {
            if (repository.isAuthenticated().not()) {
                notReviewedEvent.catchResult(Unit)
            } else {
                // Non-null details need no fetch, because assignmentDetails already holds them
                // from construction.
                when (details) {
                    null -> {
                        this@AssignmentDetailsViewModel.launch(Dispatchers.IO) {
                            withLoading {
                                try {
                                    // Failures from the request or from extractBody land in the
                                    // catch below. They become a message plus an errorEvent.
                                    val details = fetchStudentAssignment(admissionNumber)
                                    when (details.isReviewed) {
                                        // postValue is used because this runs on an IO thread
                                        // rather than the main thread.
                                        true -> assignmentDetails.postValue(details)
                                        false -> {
                                            showMessage("Assignment is not yet reviewed. Navigating to Assignment Review Screen.")
                                            reviewEvent.catchResult(Unit)
                                        }
                                    }
                                } catch (e: Exception) {
                                    showMessage(e.message ?: "Something went wrong. Please try again after some time.")
                                    errorEvent.catchResult(Unit)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private suspend fun fetchStudentAssignment(admissionNumber: String): AssignmentDetails {
        return repository
            .getAssignmentSolution(assignmentId, admissionNumber, deliveryId)
            .extractBody()
    }

    /**
     * Null when there are no details or no solution list. Interactive scrolls keep only pages with
     * isAnswered set, and every other type keeps all pages. The result is sorted by page
     * number.
     */
    val filteredPages =
        assignmentDetails.map {
            // Here the type is matched with exact equality, unlike the case-insensitive check in
            // interactiveScrolls.
            it?.solutionList?.filter { page ->
                if (it.type == AssignmentType.InteractiveScrolls.type) {
                    page.isAnswered
                } else {
                    true
                }
            }?.sortedWith(PageComparator())
        }

    override fun load() {
    }
}
