/*
 * Tests the term-exams list and one exam's student screen: row counts, search, pull to refresh and
 * the empty placeholder, chips and pager kept in step, per-status tabs opening papers, the
 * question paper in the PDF viewer, and a concern answer applied to an open tab. Screens are
 * reached through ExamScreens, and the requests recorded by AppTestSupport.server are counted to
 * tell a reload from an in-place update.
 */
package com.solralor.nlearn.teacher.ui.term_exams

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.altatix.studentlist.AltaTixStudentListFragment
import com.google.gson.JsonArray
import com.solralor.nlearn.teacher.AppTestSupport
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.ExamStateType
import com.solralor.nlearn.teacher.ui.term_exams.ExamScreens.current
import com.solralor.nlearn.teacher.ui.term_exams.ExamScreens.row
import com.solralor.nlearn.teacher.ui.term_exams.ExamScreens.texts
import com.solralor.nlearn.teacher.ui.term_exams.ExamScreens.waitFor
import com.solralor.nlearn.teacher.ui.term_exams.students.AltaTixStudentFragment
import com.solralor.nlearn.teacher.ui.term_exams.students.pending_edit_review.AltaTixPendingOrEditReviewFragment
import com.solralor.nlearn.teacher.ui.term_exams.students.reviewed.AltaTixReviewedFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.solralor.nlearn.teacher.ui.general.pdf_viewer.PdfViewerFragment
import java.io.File
import org.robolectric.util.ReflectionHelpers

/** The term-exams tab, an exam's students by status, the question paper. */
@RunWith(RobolectricTestRunner::class)
class TermExamsTest {

    /**
     * The swipe's private mListener field is read by reflection and its onRefresh called directly,
     * as a pull gesture would, without setting isRefreshing first.
     */
    private fun refresh(swipe: SwipeRefreshLayout) =
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(swipe, "mListener").onRefresh()

    @Test
    fun examListShowsCountsFiltersRefreshesAndTellsWhenEmpty() {
        val exams = ExamScreens.openTab()
        val list = exams.binding.recyclerView
        // name, students, not reviewed, reviewed, and the end date
        val maths = texts(row(list, "Term 1 Mathematics"))
        // The date check only needs some non-blank text longer than four characters that holds a
        // digit.
        assertTrue(maths.containsAll(listOf("3", "1")) && maths.any { it.isNotBlank() && it.any(Char::isDigit) && it.length > 4 })
        exams.binding.emptyState.searchView.setQuery("scien", false)
        waitFor { list.childCount == 1 }
        assertTrue("Term 1 Science" in texts(list.getChildAt(0)))

        // JsonObject.add replaces the exams array with an empty one, so the next fetch returns no
        // exams.
        AppTestSupport.server!!.state.add("exams", JsonArray())
        refresh(exams.binding.swipeRefresh)
        val placeHolder = (exams.binding as app.databinding.BraviTixBinding).placeHolder.root
        waitFor { placeHolder.visibility == View.VISIBLE }
        // When the placeholder shows, the list is removed from layout.
        assertEquals(View.GONE, list.visibility)
        assertTrue(exams.getString(R.string.no_term_exams_text) in texts(placeHolder))
    }

    @Test
    fun anExamOpensItsStudentsWithChipsAndPagerInStep() {
        val screen = ExamScreens.openExam()
        assertTrue(screen is AltaTixStudentFragment)
        val b = screen.binding
        // closedChip is the chip group's second child; tapping it must move the pager to page 1.
        b.closedChip().performClick()
        ExamScreens.idle()
        assertEquals(1, b.pager.currentItem)
        b.pager.currentItem = 2
        ExamScreens.idle()
        // The other direction: moving the pager to page 2 checks the flagged chip.
        assertEquals(R.id.flaggedChip, b.chipGroup.checkedChipId)
    }

    @Test
    fun eachTabListsItsStudentsAndAStudentOpensThePaper() {
        ExamScreens.openExam()
        val notReviewed = ExamScreens.tab(0)
        assertTrue("Asha Rao" in texts(notReviewed.binding.recyclerView.getChildAt(0)))
        assertEquals(1, notReviewed.binding.recyclerView.childCount)
        // The total-count view holds a single text that contains the count 1.
        assertTrue(texts(notReviewed.binding.totalCountView).single().contains("1"))
        // Taken only after every tab's opening call, so the refresh must add exactly one call and
        // end refreshing.
        val asked = studentListCallsOnceOpened()
        refresh(notReviewed.binding.swipeRefresh)
        waitFor { studentListCalls() == asked + 1 && !notReviewed.binding.swipeRefresh.isRefreshing }
        assertTrue("Chitra Iyer" in texts(ExamScreens.tab(2).binding.recyclerView.getChildAt(0)))
        val reviewed = ExamScreens.tab(1)
        reviewed.binding.searchBar.searchView.setQuery("zzz", false)
        waitFor { reviewed.binding.recyclerView.childCount == 0 }
        // After a query that empties the list, this one brings back the row that openStudent waits
        // for.
        reviewed.binding.searchBar.searchView.setQuery("bil", false)
        val paper = ExamScreens.openStudent(1, "Bilal Khan") as AltaTixReviewedFragment
        // Both the reviewed and the pending paper list two pages.
        assertEquals(2, paper.adapter.itemCount)
        current<AltaTixReviewedFragment>().requireActivity().onBackPressedDispatcher.onBackPressed()
        val pending = ExamScreens.openStudent(0, "Asha Rao") as AltaTixPendingOrEditReviewFragment
        assertEquals(2, pending.adapter.itemCount)
    }

    @Test
    @Config(shadows = [com.solralor.nlearn.teacher.ShadowPdfProcessor::class])
    fun theQuestionPaperOpensInThePdfViewer() {
        val screen = ExamScreens.openExam()
        (screen.binding as app.databinding.ConcernListBinding).fab.performClick()
        waitFor { current<androidx.fragment.app.Fragment>() is PdfViewerFragment }
        val viewer = current<PdfViewerFragment>()
        assertEquals("question.pdf", viewer.args.title)
        assertEquals(2, viewer.adapter.itemCount)
        // The file handed to the viewer must match the served question paper byte for byte.
        assertTrue(viewer.args.file.readBytes().contentEquals(File("stubs/server/files/question.pdf").readBytes()))
    }

    @Test
    fun aConcernAnswerReachesTheOpenTabWithoutReloading() {
        ExamScreens.openExam()
        val concerns = ExamScreens.tab(2)
        val asked = studentListCallsOnceOpened()
        ExamScreens.openConcern()
        ExamScreens.rejectConcern("Marks are right")
        waitFor { current<androidx.fragment.app.Fragment>() is AltaTixStudentFragment }
        ExamScreens.current<AltaTixStudentFragment>().binding.pager.setCurrentItem(2, false)
        // Moving to the concerns tab must show it with no items after the answer.
        waitFor { concerns.isResumed && concerns.adapter.itemCount == 0 && concerns.binding.recyclerView.childCount == 0 }
        ExamScreens.idle()
        assertEquals(0, concerns.binding.recyclerView.childCount)
        // The call count is unchanged, so the answered concern was removed locally without
        // reloading the list.
        assertEquals(asked, studentListCalls())
    }

    private fun studentListCalls() =
        AppTestSupport.server!!.requests.toList().count { it.requestUrl!!.encodedPath.endsWith("/student-list") }

    /** The count once every tab has made its opening call: each loads on its own time. */
    private fun studentListCallsOnceOpened(): Int {
        // Each tab makes its own opening call in its own time, so this waits for at least one call
        // per ExamStateType entry.
        waitFor { studentListCalls() >= ExamStateType.entries.size }
        return studentListCalls()
    }

    /**
     * Picks the closed chip by position, so reordering the chips changes which one is tapped.
     */
    private fun app.databinding.ConcernListBindingBase.closedChip() = chipGroup.getChildAt(1)
}
