/*
 * Loads the exam students for one BraviTix and exam state, keeps them in a mutable list in
 * studentsLiveData, and derives filteredStudentsLiveData from that list and searchQuery. Review
 * results arrive through updateStudent and onStudentReviewed, which edit the stored list in place
 * by index. Editing a list in place does not notify LiveData observers, so each edit is announced
 * on the updated, removed or inserted channel instead. onStudentClicked builds the student's pages
 * off the main flow and sends the finished paper to loadChannel or refreshChannel.
 */
package app.altatix.studentlist

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.base.BaseViewModel
import app.data.manager.DataManager
import app.media.downloadIntoFile
import app.media.toURLOrNull
import app.media.catchResult
import app.media.loadImageList
import com.solralor.nlearn.teacher.models.AltaTixReviewed
import com.solralor.nlearn.teacher.models.Page
import com.solralor.base.api_wrapper.unWrap
import com.solralor.base.exceptions.DisplayableException
import com.solralor.nlearn.teacher.models.ExamStateType
import com.solralor.nlearn.teacher.models.BraviTix
import com.solralor.nlearn.teacher.models.BraviTixStudent
import coroutines.createChannel
import app.media.CoroutineUtils.launch
import datepicker.combineTwoSources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale

class AltaTixStudentListViewModel(
    private val repository: DataManager,
    private val altaTix: BraviTix,
    private val examStateType: ExamStateType
) : BaseViewModel(repository) {

    /**
     * Retrieves students based on the examId, deliveryId, examStateType and classId
     */
    private val studentsApiWrapper = repository.getExamStudents(
        altaTix.examId,
        altaTix.deliveryId,
        examStateType.toString().lowercase(Locale.US),
        classId = altaTix.classId
    )
    @JvmField val studentsLoading = studentsApiWrapper.liveState
    /**
     * The list is mutable because updateStudent and onStudentReviewed remove, set and insert rows
     * in it directly.
     */
    val studentsLiveData = MutableLiveData<MutableList<BraviTixStudent>>()


    /**
     * updatedChannel and removedChannel carry the student; the screen finds its row in the list it
     * shows, which a search may have narrowed.
     */
    val loadChannel = createChannel<AltaTixReviewed>(-1)
    val refreshChannel = createChannel<AltaTixReviewed>(-1)
    val removedChannel = createChannel<BraviTixStudent>(-1)
    val insertedChannel = createChannel<BraviTixStudent>(-1)
    val updatedChannel = createChannel<BraviTixStudent>(-1)
    val searchQuery = MutableLiveData("")
    @JvmField val filteredStudentsLiveData = MediatorLiveData<List<BraviTixStudent>>()

    init {
        // Each change to the query or to the list starts a new filtering block on
        // Dispatchers.Default, and its emitted result feeds filteredStudentsLiveData.
        filteredStudentsLiveData.combineTwoSources(
            searchQuery,
            studentsLiveData
        ) { query, altaTixStudentList ->

            liveData(Dispatchers.Default) {

                val newStudents = altaTixStudentList.filter {

                    // searchQuery starts as "", and every string contains "", so an empty query
                    // keeps all students. A query such as "ra" keeps a student whose name or
                    // admission number contains "ra", in any case.
                    it.studentName.contains(query!!, ignoreCase = true)
                            || it.admissionNumber.contains(query, ignoreCase = true)
                }

                emit(
                    newStudents
                )
            }



        }

        // The first load starts as soon as the view model is built, so the list is requested
        // before any screen asks for it.
        launch(this) {
            initStudentListApiWrapper()
        }
    }

    /**
     * The PDF is cached under the exam, delivery and student ids and is downloaded only when that
     * file is missing. For example, ids E1, D2 and A7 give term_exam/E1_D2_A7.pdf. The page images
     * go to a separate folder for each student.
     */
    private suspend fun downloadPDFAndFetchImages(
        pdfUrl: String?,
        studentId: String
    ) = run {
        // A null or unparseable URL throws here, and onStudentClicked catches the exception and
        // shows its message.
        val url = withContext(Dispatchers.IO) { pdfUrl?.toURLOrNull() } ?: throw DisplayableException("Invalid pdf url")
        val file = File(
            repository.cacheDir,
            "term_exam/${altaTix.examId}_${altaTix.deliveryId}_${studentId}.pdf"
        )
        if (!file.exists()) {
            withContext(Dispatchers.IO) { downloadIntoFile(file, url) }
        }
        val outputDir = File(
            repository.cacheDir,
            "term_exam/Images/${altaTix.examId}_${altaTix.deliveryId}/${studentId}"
        )
        loadImageList(file, outputDir, repository.getContext())
    }

    /**
     * A successful result replaces the whole list with a fresh mutable copy. A failure is shown
     * through showError.
     */
    private suspend fun initStudentListApiWrapper() {
        studentsApiWrapper
            .asFlow(true)
            .unWrap(
                onSuccess = { students ->
                    studentsLiveData.value = students.toMutableList()
                },
                onError = {
                    this@AltaTixStudentListViewModel.showError(it.message)
                }
            )
    }

    /**
     * Returns null while no list is loaded, -1 when no student matches, and otherwise the first
     * index where the exam id, delivery id and admission number all match.
     */
    fun indexOfStudent(examId: String, deliveryId: String, admission: String): Int? {
        studentsLiveData.value?.let {
            for ((index, student: BraviTixStudent) in it.withIndex()) {
                if (student.deliveryId == deliveryId && student.admissionNumber == admission && student.examId == examId) {
                    return index
                }
            }
            return -1
        }
        return null
    }


    fun updateStudent(braviTixStudent: BraviTixStudent) {
        val index = indexOfStudent(
            braviTixStudent.examId,
            braviTixStudent.deliveryId,
            braviTixStudent.admissionNumber
        )

        // Both null and -1 mean there is no row to change, so nothing is removed and no event is
        // sent.
        if (index != null && index != -1) {

            studentsLiveData.value?.removeAt(index)

            // Only the Reviewed screen puts the student back at the same index. Other screens
            // drop the student and send its removal.
            if (examStateType == ExamStateType.REVIEWED) {
                studentsLiveData.value?.add(
                    index,
                    braviTixStudent
                )

                updatedChannel.catchResult(braviTixStudent)
            }
            if (examStateType != ExamStateType.REVIEWED) removedChannel.catchResult(braviTixStudent)

        }

    }


    fun onStudentReviewed(
        newStudent: BraviTixStudent
    ) {

        // Only REVIEWED and NOT_REVIEWED are handled below. Any other state leaves the list and
        // the channels untouched.
        val index = indexOfStudent(
            examId = newStudent.examId,
            deliveryId = newStudent.deliveryId,
            admission = newStudent.admissionNumber,
        )



        // for Reviewed screen
        //----------------------------------------------
        if (examStateType == ExamStateType.REVIEWED) {

            // A known student is replaced at its index and sent as an update. An unknown one is
            // inserted at position 0, the top.
            if ((index != null) && (index != -1)) {
                // update the record
                studentsLiveData.value?.set(index, newStudent)
                updatedChannel.catchResult(newStudent)

            } else {
                // add the record
                studentsLiveData.value?.add(
                    0,
                    newStudent
                )

                insertedChannel.catchResult(newStudent)

            }
        }

        // for Not-Reviewed screen
        //----------------------------------------------
        if (examStateType == ExamStateType.NOT_REVIEWED) {

            // On the Not-Reviewed screen a reviewed student leaves the list, and the event carries
            // the student.
            if ((index != null) && (index != -1)) {

                studentsLiveData.value?.removeAt(index)

                // remove the record
                removedChannel.catchResult(newStudent)
            }
        }
    }

    /**
     * A refresh reruns the same request, so a success discards every local edit made to the list.
     */
    override fun refreshAPIData() {
        launch(this) { initStudentListApiWrapper() }
    }

    override fun load() {}

    /**
     * Opens [student]'s paper: its pages (the student's PDF rendered to images, or the uploaded
     * page images) with the teacher's corrections beside them; a reviewed paper goes to
     * loadChannel (the reviewed view), any other to refreshChannel (the pending review).
     */
    fun onStudentClicked(student: BraviTixStudent) {
        // The finally block ensures hideLoading runs after both success and failure.
        launch(this) {
            showLoading()
            try {
                // The "pdf" check ignores case. The admission number serves as the student id in
                // the cache paths.
                val solutionUrls = if (student.studentSolutionType.equals("pdf", true))
                    downloadPDFAndFetchImages(student.studentSolutionPDF, student.admissionNumber)
                else student.studentSolutionUrls
                val corrections = student.teacherCorrectionUrls
                // Pages are numbered from 1, and corrections are paired with pages by position.
                // With three solution URLs and two corrections, page 3 gets a null correction.
                val pages = solutionUrls.mapIndexed { index, url ->
                    Page(index + 1, url, corrections.getOrNull(index))
                }
                val paper = AltaTixReviewed(pages.toTypedArray(), student)
                if (student.isReviewed) loadChannel.catchResult(paper) else refreshChannel.catchResult(paper)
            } catch (e: Exception) {
                // Any failure, including an invalid PDF URL or a failed download, ends as a
                // message, and no paper is sent.
                showMessage(e.message)
            } finally {
                hideLoading()
            }
        }
    }
}
