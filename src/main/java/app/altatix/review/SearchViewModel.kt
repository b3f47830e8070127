package app.altatix.review

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.data.manager.DataManager
import app.media.uploadFile
import app.s3transfer.S3Uploader
import com.solralor.nlearn.teacher.models.BraviTixStudent
import com.solralor.nlearn.teacher.models.Page
import com.solralor.nlearn.teacher.models.SubmitExamSolutionRequest
import kotlinx.coroutines.channels.Channel
import javax.inject.Provider

/**
 * The pending (or edit) review of one student's term-exam paper: the pages the teacher marks in
 * the image editor, the marks and the comment, and the submit that sends them (see
 * [onSubmitClickedCoroutine]).
 */
class SearchViewModel(
    val apiHelper: DataManager,
    args: AltaTixPendingOrEditReviewFragmentArgs,
    private val s3Uploader: S3Uploader
) : BaseViewModel(apiHelper) {

    /** The paper under review: its pages and its student. */
    @JvmField
    val altaTix = args.altaTixReviewed

    val selectedStudent = Provider { altaTix.braviTixStudent }

    /** The marks as typed; a paper already marked starts with its marks. */
    @JvmField
    val title = MutableLiveData(if (altaTix.braviTixStudent.isReviewed) altaTix.braviTixStudent.formattedMarks else "")
    val marksLiveData: MutableLiveData<String> get() = title

    /** The teacher's comment as typed. */
    @JvmField
    val notes = MutableLiveData(altaTix.braviTixStudent.comment.orEmpty())
    val commentLiveData: MutableLiveData<String> get() = notes

    /** True once every page has been marked in the image editor. */
    @JvmField
    val isSubmitting = MutableLiveData(false)
    val allAnswered: MutableLiveData<Boolean> get() = isSubmitting

    val pageSource = PageSource(altaTix.pages.toList())

    /** The student once the review is stored; the screen hands it back to the student list. */
    val updatedStudentChannel = Channel<BraviTixStudent>(Channel.CONFLATED)
    val reviewCompleted: Channel<BraviTixStudent> get() = updatedStudentChannel

    override fun load() {}

    fun onSubmitClicked(student: BraviTixStudent) {
        launch { onSubmitClickedCoroutine(student, this@SearchViewModel) }
    }

    /** Uploads each marked page to the student's folder; its key becomes the page's correction. */
    suspend fun uploadReviewedPages() {
        val student = altaTix.braviTixStudent
        for (page in pageSource.getAll()) {
            val answer = page.answer ?: continue
            page.correctionUrl = s3Uploader.uploadFile(student.bucketName, student.directory.orEmpty(), answer, null)
        }
    }

    fun buildSubmitRequest(): SubmitExamSolutionRequest {
        val student = altaTix.braviTixStudent
        return SubmitExamSolutionRequest(
            student.examId,
            student.deliveryId,
            student.admissionNumber,
            pageSource.getAll().mapNotNull { it.correctionUrl },
            notes.value,
            title.value?.toFloatOrNull(),
            student.collegeName,
            student.baseUrl,
            student.classId
        )
    }

    /** The pages of the paper, in order. */
    class PageSource(private val pages: List<Page>) {
        fun getAll(): List<Page> = pages
    }
}
