/*
 * Tests a teacher's marking of term-exam papers: a pending paper marked page by page in the image
 * editor and submitted, a reviewed paper re-marked, raised concerns shown, rejected or accepted,
 * and the prompt on leaving a review. Navigation goes through ExamScreens, whose waitFor runs the
 * main looper until a condition holds, because server answers come back on other threads. Results
 * are checked against the server's stored student records, read through serverStudent, and against
 * the uploaded objects. In the review form, searchInput takes the marks and placeHolderInput the
 * comment.
 */
package com.solralor.nlearn.teacher.ui.term_exams

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.databinding.ConcernEditBinding
import com.solralor.imageeditor.ImageEditorActivity
import com.solralor.nlearn.teacher.AppTestSupport
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.ui.term_exams.ExamScreens.current
import com.solralor.nlearn.teacher.ui.term_exams.ExamScreens.idle
import com.solralor.nlearn.teacher.ui.term_exams.ExamScreens.serverStudent
import com.solralor.nlearn.teacher.ui.term_exams.ExamScreens.texts
import com.solralor.nlearn.teacher.ui.term_exams.ExamScreens.waitFor
import com.solralor.nlearn.teacher.ui.term_exams.students.AltaTixStudentFragment
import com.solralor.nlearn.teacher.ui.term_exams.students.pending_edit_review.AltaTixPendingOrEditReviewFragment
import com.solralor.nlearn.teacher.ui.term_exams.students.reviewed.AltaTixReviewedFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Marking a pending paper, a reviewed paper, raised concerns, leaving a review. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the marked pages are decoded from their files
class TermExamReviewTest {

    /**
     * The binding is fetched again on each call, so every use reaches the review fragment shown at
     * that moment.
     */
    private fun review(): app.databinding.SearchFragmentBinding = current<AltaTixPendingOrEditReviewFragment>().binding

    /** The image editor the app started for a result (other requests, such as permissions, passed over). */
    private fun editorStarted(): ShadowActivity.IntentForResult {
        var started: ShadowActivity.IntentForResult? = null
        waitFor {
            // Each nextStartedActivityForResult call removes one recorded request;
            // generateSequence drains them until null, and requests for other activities are
            // dropped.
            started = generateSequence { shadowOf(ExamScreens.main).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == ImageEditorActivity::class.java.name }
            started != null
        }
        // The !! only runs after waitFor has passed, and waitFor fails the test itself on timeout.
        return started!!
    }

    @Test
    fun aPendingPaperIsMarkedInTheEditorAndSubmitted() {
        ExamScreens.openExam()
        val pending = ExamScreens.openStudent(0, "Asha Rao") as AltaTixPendingOrEditReviewFragment
        // Both pages must be marked, and each tap must start the editor.
        for (page in 0..1) {
            com.solralor.nlearn.teacher.AssignmentsTestSupport.rows(pending.binding.recyclerView)[page].performClick()
            val started = editorStarted()
            // the image editor (tested on its own) saves the marked page where it was asked to
            val out = started.intent.getStringExtra("OUTPUT_FILE_PATH")!!
            // The input page is copied over the output path, overwriting it, so the result points
            // at a real, decodable file.
            File(started.intent.getStringExtra("INPUT_FILE_PATH")!!).copyTo(File(out), true)
            // The result is delivered as RESULT_OK with the output path, the way the editor
            // returns it.
            shadowOf(ExamScreens.main).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("OUTPUT_FILE_PATH", out))
            idle()
        }
        review().searchInput.setText("18")
        review().placeHolderInput.setText("Well done")
        review().searchButton.performClick()
        waitFor { current<Fragment>() is AltaTixStudentFragment }
        val stored = serverStudent("ADM001")
        assertEquals("Reviewed", stored.get("status").asString)
        assertEquals(18f, stored.get("marks").asFloat)
        assertEquals("Well done", stored.get("comment").asString)
        assertEquals(2, stored.getAsJsonArray("correction_list").size())
        // One uploaded object per marked page under this exam and student.
        assertEquals(2, AppTestSupport.server!!.objects.keys.count { it.contains("exams/EX1/ADM001/") })
        // Asha has moved to "reviewed"
        ExamScreens.row(ExamScreens.tab(1).binding.recyclerView, "Asha Rao")
    }

    @Test
    fun aReviewedPaperShowsItsMarksPreviewsPagesAndUpdatesMarks() {
        ExamScreens.openExam()
        // Tab 1 lists the reviewed papers.
        val reviewed = ExamScreens.openStudent(1, "Bilal Khan") as AltaTixReviewedFragment
        assertTrue(texts(reviewed.binding.root).any { "42.5" in it })
        assertTrue(texts(reviewed.binding.root).any { "Good work" in it })
        // The first page opens the image preview; popping the back stack returns to the paper.
        reviewed.binding.recyclerView.getChildAt(0).performClick()
        waitFor { ExamScreens.main.navController.currentDestination?.id == R.id.imagePreviewFragment2 }
        ExamScreens.main.navController.popBackStack()
        idle()
        // The paper fragment is fetched again because the one shown after the pop may be a
        // different instance.
        current<AltaTixReviewedFragment>().binding.cardContainer.performClick()
        waitFor { current<Fragment>() is AltaTixPendingOrEditReviewFragment }
        review().searchInput.setText("45")
        review().searchButton.performClick()
        waitFor { current<Fragment>() is AltaTixStudentFragment }
        assertEquals(45f, serverStudent("ADM002").get("marks").asFloat)
        // A first change of marks on a reviewed paper sets the update count to 1.
        assertEquals(1, serverStudent("ADM002").get("marks_updated_count").asInt)
    }

    @Test
    fun aConcernAnsweredWhileTheReviewedTabIsSearchedForAnotherStudentBreaksNothing() {
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        val crashes = mutableListOf<Throwable>()
        // Uncaught exceptions on the test thread are collected instead of ending the run, so the
        // test can assert that there were none; the finally block restores the old handler for
        // later tests.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes += e }
        try {
            ExamScreens.openExam()
            val reviewed = ExamScreens.tab(1)
            // The reviewed tab is narrowed to one other student before the concern from tab 2 is
            // answered.
            reviewed.binding.searchBar.searchView.setQuery("bil", false)
            waitFor { reviewed.binding.recyclerView.childCount == 1 }
            ExamScreens.openConcern()
            ExamScreens.rejectConcern("Marks are right")
            waitFor { current<Fragment>() is AltaTixStudentFragment }
            // Chitra's row is not shown under the search: her new status has no row to reach
            assertEquals(listOf("Bilal Khan"), texts(ExamScreens.tab(1).binding.recyclerView).filter { "Khan" in it || "Iyer" in it })
            // An empty list means no task crashed while the answer reached the filtered tab.
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
    }

    @Test
    fun aRaisedConcernShowsBothCommentsAndItsAnswers() {
        ExamScreens.openExam()
        val b = ExamScreens.openConcern().binding as ConcernEditBinding
        assertTrue(texts(b.root).any { "Question 3 was not marked" in it })
        assertTrue(texts(b.root).any { "Not Resolved" in it })
        // The teacher comment starts with the paper's existing review comment.
        assertEquals("Good work", b.teacherComment.text.toString())
        assertTrue(b.approveButton.isShown && b.rejectButton.isShown)
    }

    @Test
    fun rejectingAConcernPostsItAndGoesBackToTheStudents() {
        ExamScreens.openExam()
        // The reviewed tab is loaded before the concern is answered, so the final check proves it
        // was updated in place.
        ExamScreens.tab(1)
        ExamScreens.openConcern()
        ExamScreens.rejectConcern("Marks are right")
        waitFor { current<Fragment>() is AltaTixStudentFragment }
        // ADM003 is the student whose concern was opened.
        assertEquals("Rejected", serverStudent("ADM003").get("concern_status").asString)
        assertEquals("Marks are right", serverStudent("ADM003").get("teacher_comment").asString)
        // the Reviewed tab, loaded before, shows the answered concern in place
        val reviewedList = ExamScreens.tab(1).binding.recyclerView
        waitFor { "Rejected" in texts(ExamScreens.row(reviewedList, "Chitra Iyer")) }
    }

    @Test
    fun aConcernIsNotRejectedWithoutAComment() {
        ExamScreens.openExam()
        val b = ExamScreens.openConcern().binding as ConcernEditBinding
        b.teacherComment.setText("")
        b.rejectButton.performClick()
        idle()
        assertEquals("Please write message before rejecting !", ShadowToast.getTextOfLatestToast())
        // Either no dialog was ever shown or the latest one is closed, so the confirm step was
        // never offered.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing)
        // The server record keeps its old concern status.
        assertEquals("Not Resolved", serverStudent("ADM003").get("concern_status").asString)
    }

    @Test
    fun acceptingAConcernReopensThePaperAndPostsTheNewMarks() {
        ExamScreens.openExam()
        val b = ExamScreens.openConcern().binding as ConcernEditBinding
        b.teacherComment.setText("You are right")
        b.approveButton.performClick()
        idle()
        ExamScreens.confirmDialog()
        // Accepting and confirming reopens the paper in the edit-review screen, where new marks
        // are entered.
        waitFor { current<Fragment>() is AltaTixPendingOrEditReviewFragment }
        review().searchInput.setText("34")
        review().placeHolderInput.setText("Question 3 marked")
        review().searchButton.performClick()
        waitFor { current<Fragment>() is AltaTixStudentFragment }
        assertEquals("Accepted", serverStudent("ADM003").get("concern_status").asString)
        assertEquals(34f, serverStudent("ADM003").get("marks").asFloat)
    }

    @Test
    fun leavingAReviewAsksFirst() {
        ExamScreens.openExam()
        val pending = ExamScreens.openStudent(0, "Asha Rao") as AltaTixPendingOrEditReviewFragment
        // System back goes through the dispatcher, which the review screen intercepts with a
        // confirm dialog.
        pending.requireActivity().onBackPressedDispatcher.onBackPressed()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // While the dialog shows, the review stays on screen; only the positive button leaves it.
        assertTrue(current<Fragment>() is AltaTixPendingOrEditReviewFragment)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(current<Fragment>() is AltaTixStudentFragment)
        assertFalse(dialog.isShowing)
    }
}
