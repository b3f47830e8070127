/*
 * Robolectric tests, with native graphics so page images really decode, for the teacher's
 * assignment review flow: the students list, the review form, the image editor round trip,
 * submission to the test server, the reviewed details screen and the deep links. Shared helpers in
 * AssignmentsTestSupport open the students list, find rows and poll. The private helpers here open
 * a review, read its page rows and mark a page. mark plays the editor's part by copying the input
 * file to the output path and delivering RESULT_OK with that path. Results are read from the
 * server's stored objects and students, toasts, dialogs and the current fragment.
 */
package com.solralor.nlearn.teacher.ui.assignment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AssignmentDetailsBinding
import app.databinding.PageItemBinding
import app.databinding.ReviewFormBinding
import com.solralor.imageeditor.ImageEditorActivity
import com.solralor.nlearn.teacher.AppTestSupport
import com.solralor.nlearn.teacher.AssignmentsTestSupport.await
import com.solralor.nlearn.teacher.AssignmentsTestSupport.awaitEquals
import com.solralor.nlearn.teacher.AssignmentsTestSupport.chip
import com.solralor.nlearn.teacher.AssignmentsTestSupport.current
import com.solralor.nlearn.teacher.AssignmentsTestSupport.names
import com.solralor.nlearn.teacher.AssignmentsTestSupport.open
import com.solralor.nlearn.teacher.AssignmentsTestSupport.rowOf
import com.solralor.nlearn.teacher.AssignmentsTestSupport.rows
import com.solralor.nlearn.teacher.AssignmentsTestSupport.settle
import com.solralor.nlearn.teacher.AssignmentsTestSupport.studentOnServer
import com.solralor.nlearn.teacher.AssignmentsTestSupport.students
import com.solralor.nlearn.teacher.AssignmentsTestSupport.texts
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.ui.MainActivity
import com.solralor.nlearn.teacher.ui.assignment.details.AssignmentDetailsFragment
import com.solralor.nlearn.teacher.ui.assignment.review.AssignmentReviewFragment
import com.solralor.nlearn.teacher.ui.assignment.students_list.AssignmentStudentsListFragment
import com.solralor.nlearn.teacher.ui.image_preview.ImagePreviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Reviewing a student's assignment, the reviewed details, the deep links. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AssignmentReviewTest {

    @Test
    fun submissionShowsItsPagesInPageOrder() {
        // Uses the default assignment and a 3-day range.
        val (_, review) = review("Dev Patel")
        // the student sent page 2 (not drawn on) before page 1
        assertEquals(listOf(1 to "Pending Review", 2 to "Not Edited"), pages(review))
        assertEquals("Review Assignment", form(review).appToolbar.title)
    }

    @Test
    fun markingAPageOpensTheEditorAndItsResultReplacesThePage() {
        val (main, review) = review("Dev Patel")
        // Row 1 is page 2, which the student did not draw on, so tapping it shows a toast instead
        // of opening the editor.
        rows(form(review).itemList)[1].performClick()
        assertTrue(await { ShadowToast.getTextOfLatestToast() == "Student has not drawn on this image." })
        // Index 0 is page 1; its marked copy goes to cacheDir/Assignments/1_reviewed.jpg.
        val edited = mark(main, review, 0)
        assertEquals(File(main.cacheDir, "Assignments/1_reviewed.jpg").path, edited)
        // The editor's result turns page 1 to "Reviewed", while page 2 stays unchanged.
        awaitEquals(listOf(1 to "Reviewed", 2 to "Not Edited")) { pages(review) }
    }

    @Test
    fun gradeStarsCommentAndFeedbackEnableSubmit() {
        val (main, review) = review("Dev Patel")
        val form = form(review)
        mark(main, review, 0)
        // A grade, four stars and a comment chip are not enough: submit stays disabled until the
        // message field has text.
        form.gradeAPlusChip.performClick(); form.icon4.performClick(); form.goodChip.performClick()
        assertFalse(form.submitButton.isEnabled)
        form.commentEdit.setText("Well done"); settle(2)
        assertTrue(form.submitButton.isEnabled)
        // Tapping the fourth star lights stars 1 to 4.
        assertEquals(listOf(true, true, true, true, false), stars(form.icon1, form.icon2, form.icon3, form.icon4, form.icon5))
        // the same comment chip again clears the comment
        form.goodChip.performClick(); settle(2)
        assertFalse(form.submitButton.isEnabled)
    }

    @Test
    fun interactiveScrollSubmitsWithoutGradeAndComment() {
        // A different assignment, with a 7-day range so it falls inside the students list.
        val (main, review) = review("Chitra Iyer", "Reading log", days = 7)
        val form = form(review)
        assertEquals("Review Interactive Scroll", form.appToolbar.title)
        // secondaryGroup is hidden and no grade chip is tapped, yet stars and a message are enough
        // to enable submit.
        assertEquals(View.GONE, form.secondaryGroup.visibility)
        mark(main, review, 0)
        form.icon3.performClick(); form.commentEdit.setText("Read it all"); settle(2)
        assertTrue(form.submitButton.isEnabled)
    }

    @Test
    fun submitUploadsThePagesAndStoresTheReview() {
        val (main, list) = students()
        // The list is filtered to "Not Reviewed" first, so after submit the student's move out of
        // that filter can be checked.
        chip(list.binding.statusChipGroup, "Not Reviewed").performClick(); settle(2)
        val review = openReview(main, list, "Dev Patel")
        val form = form(review)
        mark(main, review, 0)
        form.gradeAChip.performClick(); form.icon5.performClick(); form.excellentChip.performClick()
        form.commentEdit.setText("Tidy steps"); settle(2)
        form.submitButton.performClick()
        // The longer 15-second wait covers the upload and the store request before the app returns
        // to the list.
        assertTrue(await(15_000) { current(main) is AssignmentStudentsListFragment })
        assertEquals("Review Submitted", ShadowToast.getTextOfLatestToast())
        // the marked page went to the bucket under the solution's directory, its key in the review
        val server = AppTestSupport.server!!
        // The failure message lists the stored keys, so a wrong path can be seen.
        assertTrue(server.objects.keys.toString(), "teacher-uploads/assignments/101/ADM004/1_reviewed.jpg" in server.objects.keys)
        // 101 is the assignment and ADM004 the admission number of the student just reviewed.
        val stored = studentOnServer(101, "ADM004")
        assertEquals("reviewed", stored.get("assignment_status").asString)
        val sent = stored.getAsJsonObject("review")
        // The stored review holds the grade, the comment chip's text, the typed message, the star
        // count and the type, in that order here.
        assertEquals(listOf("A", "Excellent", "Tidy steps", "5", "assignment"),
            listOf("grade", "comment", "message", "rating", "type").map { sent.get(it).asString })
        // Page 1's correction_url ends with the uploaded object's key.
        val page1 = stored.getAsJsonArray("pages").map { it.asJsonObject }.first { it.get("page").asInt == 1 }
        assertTrue(page1.get("correction_url").asString.endsWith("/teacher-uploads/assignments/101/ADM004/1_reviewed.jpg"))
        // the student left "Not Reviewed" for "Reviewed"
        val back = current(main) as AssignmentStudentsListFragment
        // Only the other unreviewed student remains under "Not Reviewed".
        awaitEquals(listOf("Asha Rao")) { names(back.binding.doubtList) }
        chip(back.binding.statusChipGroup, "Reviewed").performClick()
        awaitEquals(listOf("Bilal Khan", "Dev Patel")) { names(back.binding.doubtList) }
    }

    @Test
    fun submitIsRefusedWithoutAScore() {
        val (main, review) = review("Dev Patel")
        val form = form(review)
        mark(main, review, 0)
        form.gradeAChip.performClick(); form.goodChip.performClick()
        // No star is tapped, so the rating is 0: submit stays disabled and no store-review request
        // reaches the server.
        form.commentEdit.setText("No stars given"); settle(2)
        assertFalse(form.submitButton.isEnabled)
        assertTrue(AppTestSupport.server!!.requests.none { it.path!!.contains("store-review") })
    }

    @Test
    fun leavingWithUnsavedChangesAsksFirst() {
        val (main, review) = review("Dev Patel")
        // A single grade chip already counts as an unsaved change.
        form(review).gradeBChip.performClick(); settle(2)
        // Back goes through the dispatcher so the fragment's callback can intercept it with the
        // warning dialog.
        main.onBackPressedDispatcher.onBackPressed(); settle(2)
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(ask.window!!.decorView).contains("Unsaved changes"))
        // The negative button keeps the form open; the positive one below leaves it.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); settle(2)
        assertTrue(current(main) is AssignmentReviewFragment)
        main.onBackPressedDispatcher.onBackPressed(); settle(2)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(await { current(main) is AssignmentStudentsListFragment })
    }

    @Test
    fun reviewedStudentShowsGradeCommentRatingAndPages() {
        val (main, list) = students()
        // A student who was already reviewed opens the details screen, not the review form.
        rowOf(list.binding.doubtList, "Bilal Khan").performClick()
        assertTrue(await { current(main) is AssignmentDetailsFragment })
        val details = (current(main) as AssignmentDetailsFragment).binding as AssignmentDetailsBinding
        assertTrue(texts(details.root).containsAll(listOf("A+", "Great work", "Neat and complete")))
        // The stored rating of 4 lights four of the five stars.
        assertEquals(listOf(true, true, true, true, false), stars(details.starView1, details.starView2, details.starView3, details.starView4, details.starView5))
        val pages = rows(details.reviewsList)
        assertEquals(2, pages.size)
        // Tapping the second page opens the preview at position 1, with both page URLs in page
        // order.
        pages[1].performClick()
        assertTrue(await { current(main) is ImagePreviewFragment })
        val preview = (current(main) as ImagePreviewFragment).requireArguments()
        assertEquals(1, preview.getInt("selectedPosition"))
        assertEquals(listOf("page1.png", "page2.png"), preview.getStringArray("imageUrls")!!.map { it.substringAfterLast('/') })
    }

    @Test
    fun deepLinksOpenTheStudentsReviewOrDetails() {
        // The query ends at "admissionNumber", so each use appends "=" and a number.
        val link = "assignmentId=101&deliveryId=D101&admissionNumber"
        val main = open("nteacher://assignment-review?$link=ADM001")
        assertTrue(await { (current(main) as? AssignmentReviewFragment)?.let { pages(it).size == 2 } == true })
        // The review's view model holds the admission number taken from the link.
        assertEquals("ADM001", (current(main) as AssignmentReviewFragment).viewModel.admissionNumber)
        // already reviewed: the details instead
        main.navController.navigate(android.net.Uri.parse("nteacher://assignment-review?$link=ADM002"))
        assertTrue(await { current(main) is AssignmentDetailsFragment })
        assertTrue(await { "A+" in texts((current(main) as AssignmentDetailsFragment).binding.root) })
        // a student the server does not know: its message, then the assignment's students
        main.navController.navigate(android.net.Uri.parse("nteacher://assignment-details?$link=ADM999"))
        assertTrue(await { current(main) is AssignmentStudentsListFragment })
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Student not found"))
    }

    @Test
    fun aStudentNotFoundLeadsBackToTheStudentsOfTheSameDate() {
        val (main, list) = students()
        val link = "assignmentId=101&deliveryId=D101&admissionNumber=ADM999"
        // Holds the list fragment shown last, so each link must bring up a new list instance and
        // not leave the old one in place.
        var shown: androidx.fragment.app.Fragment = list
        for (screen in listOf("assignment-review", "assignment-details")) {
            main.navController.navigate(android.net.Uri.parse("nteacher://$screen?$link"))
            val before = shown
            assertTrue(await { current(main).let { it is AssignmentStudentsListFragment && it !== before } })
            shown = current(main)
            // The new list keeps the date argument of the list it started from.
            assertEquals(list.requireArguments().getString("date"), shown.requireArguments().getString("date"))
        }
    }

    // ---- helpers
    /** The students of [assignment]; [name]'s row tapped: the review screen with its pages. */
    private fun review(name: String, assignment: String = "Algebra worksheet", days: Int = 3): Pair<MainActivity, AssignmentReviewFragment> {
        val (main, list) = students(assignment, days)
        return main to openReview(main, list, name)
    }

    /**
     * Taps the named student's row and waits until the review's pages have loaded, not just until
     * the fragment is shown.
     */
    private fun openReview(main: MainActivity, list: AssignmentStudentsListFragment, name: String): AssignmentReviewFragment {
        rowOf(list.binding.doubtList, name).performClick()
        assertTrue(await { (current(main) as? AssignmentReviewFragment)?.let { pages(it).isNotEmpty() } == true })
        return current(main) as AssignmentReviewFragment
    }

    private fun form(review: AssignmentReviewFragment) = review.binding as ReviewFormBinding

    /** Each page row: its page number and the status it shows. */
    private fun pages(review: AssignmentReviewFragment) = rows(form(review).itemList).map { row ->
        DataBindingUtil.getBinding<PageItemBinding>(row)!!.page!!.pageNumber to texts(row).single()
    }

    /**
     * Taps page row [index]: the image editor opens on a local copy of the page; as the editor
     * does, the marked copy is written to the output path and returned. Returns that path.
     */
    private fun mark(main: MainActivity, review: AssignmentReviewFragment, index: Int): String {
        // Tapping a page the student drew on starts the editor.
        rows(form(review).itemList)[index].performClick()
        var started: Intent? = null
        // the editor is started for a result (the permission prompt the shell asks for may come first)
        assertTrue(await {
            // Takes the started-for-result intents off the queue one by one until the editor's
            // appears; the others are consumed and skipped.
            started = generateSequence { shadowOf(main).nextStartedActivityForResult?.intent }
                .firstOrNull { it.component?.className == ImageEditorActivity::class.java.name }
            started != null
        })
        val editor = started!!
        val input = File(editor.getStringExtra("INPUT_FILE_PATH")!!)
        val output = editor.getStringExtra("OUTPUT_FILE_PATH")!!
        // The editor's input is a local copy that must hold the downloaded page.
        assertTrue(input.length() > 0)
        // overwrite allows marking the same page again.
        input.copyTo(File(output), overwrite = true)
        // Delivers the editor's result to the activity, carrying the output path as the editor
        // would.
        shadowOf(main).receiveResult(editor, Activity.RESULT_OK, Intent().putExtra("OUTPUT_FILE_PATH", output))
        settle(2)
        return output
    }

    /**
     * A star counts as active when its drawable was created from star_active.
     */
    private fun stars(vararg icons: ImageView) = icons.map { shadowOf(it.drawable).createdFromResId == R.drawable.star_active }
}
