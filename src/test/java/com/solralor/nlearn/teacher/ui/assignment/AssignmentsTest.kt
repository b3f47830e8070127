/*
 * Drives the teacher app's assignment screens under Robolectric: the home list by date range, the
 * per-day tabs by review status, one assignment's students, the filter sheet, reminders and the
 * question-paper viewer. Each test starts from open() or students() in AssignmentsTestSupport,
 * acts through clicks, search queries and picker callbacks, then waits with await or awaitEquals
 * for the asynchronous answers to reach the views. Views are read back through their data
 * bindings, cast to the generated binding class that exposes each view. Server data is read or
 * changed through AppTestSupport.server and studentOnServer, so a test can alter a record between
 * two fetches and prove that a refetch happened.
 */
package com.solralor.nlearn.teacher.ui.assignment

import android.view.View
import com.google.android.material.datepicker.MaterialDatePicker
import com.solralor.nlearn.teacher.AppTestSupport
import com.solralor.nlearn.teacher.AssignmentsTestSupport.await
import com.solralor.nlearn.teacher.AssignmentsTestSupport.current
import com.solralor.nlearn.teacher.AssignmentsTestSupport.open
import com.solralor.nlearn.teacher.AssignmentsTestSupport.rows
import com.solralor.nlearn.teacher.AssignmentsTestSupport.settle
import com.solralor.nlearn.teacher.AssignmentsTestSupport.texts
import com.solralor.nlearn.teacher.ui.assignment.home.AssignmentHomeFragment
import app.databinding.DoubtListBinding3
import app.databinding.AssignmentsListBindingImpl
import ea.DateRangeSelectedCallback
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AssignmentItemBinding
import app.databinding.StudentListBinding
import app.databinding.StudentReviewBindingBase
import assignments2.AssignmentsListFragment
import com.android.searchmodule.FilterDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.solralor.nlearn.teacher.AssignmentsTestSupport.awaitEquals
import com.solralor.nlearn.teacher.AssignmentsTestSupport.chip
import com.solralor.nlearn.teacher.AssignmentsTestSupport.names
import com.solralor.nlearn.teacher.AssignmentsTestSupport.rowOf
import com.solralor.nlearn.teacher.AssignmentsTestSupport.studentOnServer
import com.solralor.nlearn.teacher.AssignmentsTestSupport.students
import com.solralor.nlearn.teacher.ui.MainActivity
import com.solralor.nlearn.teacher.ui.assignment.details.AssignmentDetailsFragment
import com.solralor.nlearn.teacher.ui.assignment.review.AssignmentReviewFragment
import com.solralor.nlearn.teacher.ui.assignment.students_list.AssignmentStudentsListFragment
import com.solralor.nlearn.teacher.ui.general.pdf_viewer.PdfViewerFragment
import com.solralor.nlearn.teacher.ui.home.assignment_main.AssignmentsMainFragment
import com.solralor.nlearn.teacher.ShadowPdfProcessor
import org.junit.Assert.assertFalse
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import app.databinding.AltaTixTabsBinding
import assignments.AssignmentsDateSelectLambda
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** The assignments tab. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfProcessor::class])
class AssignmentsTest {

    /**
     * One day in milliseconds, used to build ranges that end now, for example now - 3 * day = now
     * - 259,200,000.
     */
    private val day = TimeUnit.DAYS.toMillis(1)

    @Test
    fun assignmentsByDateRange() {
        val main = open()
        val home = current(main) as AssignmentHomeFragment
        // The same binding object is also cast to AssignmentsListBindingImpl below to reach
        // searchBar, whose visible root is the empty-state check.
        val binding = home.binding as DoubtListBinding3
        // today has no assignment: the empty text shows
        assertTrue(await { (binding as AssignmentsListBindingImpl).searchBar.root.visibility == View.VISIBLE })
        // the title opens the range picker; a range over the last days refetches
        binding.dateTv.performClick()
        settle()
        // The picker is a DialogFragment, so its presence is checked in the activity's fragment
        // manager; the test then skips the dialog's own UI and calls DateRangeSelectedCallback
        // directly with the start and end millis.
        assertTrue(main.supportFragmentManager.fragments.any { it is MaterialDatePicker<*> })
        val now = System.currentTimeMillis()
        DateRangeSelectedCallback(home).invoke(now - 3 * day, now)
        assertTrue(await { rows(binding.doubtsRv).isNotEmpty() })
        val card = texts(rows(binding.doubtsRv)[0])
        // card.toString() is the failure message, so a mismatch prints every text found in the
        // first row.
        assertTrue(card.toString(), card.contains("Algebra worksheet"))
        // The range title is checked only for a '-' between its two dates.
        assertTrue(binding.dateTv.text.contains("-"))
        // search by name
        binding.searchBinding.searchView.setQuery("alg", false)
        // The query is set with submit false, so the list must narrow on the typed text alone,
        // here to exactly one row.
        assertTrue(await { rows(binding.doubtsRv).size == 1 })
        // pull to refresh asks the server again
        binding.swipeRefresh.isRefreshing = true
        // Refresh is called on the view model instead of a swipe gesture; isRefreshing is set true
        // first so the wait can only pass once the fragment clears it after the new answer.
        home.viewModel.refresh()
        assertTrue(await { !binding.swipeRefresh.isRefreshing })
    }

    @Test
    fun searchWithNoMatchShowsTheEmptyText() {
        val main = open()
        val home = current(main) as AssignmentHomeFragment
        val binding = home.binding as DoubtListBinding3
        DateRangeSelectedCallback(home).invoke(System.currentTimeMillis() - 3 * day, System.currentTimeMillis())
        assertTrue(await { rows(binding.doubtsRv).isNotEmpty() })
        binding.searchBinding.searchView.setQuery("zzz", false)
        // Both conditions sit in one await, so the test fails if the list empties without the
        // empty text showing.
        assertTrue(await { rows(binding.doubtsRv).isEmpty() && (binding as AssignmentsListBindingImpl).searchBar.root.visibility == View.VISIBLE })
    }

    @Test
    fun oneDaysAssignmentsByReviewStatus() {
        // LocalDate.toString gives an ISO yyyy-MM-dd date, and this link opens the tabbed per-day
        // screen instead of the home list.
        val main = open("https://app.example/assignments?date=${LocalDate.now().minusDays(1)}")
        val tabs = current(main) as AssignmentsMainFragment
        // awaitEquals keeps re-reading because the pager creates its tab fragments lazily, and
        // cardNames is null until tab 0 exists.
        awaitEquals(listOf("Algebra worksheet")) { cardNames(tabs, 0) }
        tabs.binding.closedChip.performClick(); settle()
        // The chip and the pager page stay in step: the closed chip selects page 1.
        assertEquals(1, tabs.binding.pager.currentItem)
        awaitEquals(listOf("Essay: my town")) { cardNames(tabs, 1) }
        // the date title opens the day picker; another day refetches the tabs
        (tabs.binding as AltaTixTabsBinding).titleText2.performClick(); settle()
        assertTrue(main.supportFragmentManager.fragments.any { it is MaterialDatePicker<*> })
        // Noon three days back in the system zone, turned into epoch millis, so the instant falls
        // inside that calendar day.
        AssignmentsDateSelectLambda(tabs).invoke(LocalDate.now().minusDays(3).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())
        // On the new day the closed tab is empty; the review chip then brings back page 0 with
        // that day's single card.
        awaitEquals(emptyList<String>()) { cardNames(tabs, 1) }
        tabs.binding.reviewChip.performClick(); settle()
        awaitEquals(listOf("Geometry practice")) { cardNames(tabs, 0) }
        // a card opens its students
        rows(tabList(tabs, 0)!!.binding.recyclerView)[0].performClick()
        assertTrue(await { current(main) is AssignmentStudentsListFragment })
    }

    @Test
    fun studentsOfAnAssignmentByStatusAndSearch() {
        // students() returns the activity and the students-list fragment; only the fragment is
        // needed here.
        val (_, list) = students()
        val b = list.binding
        assertEquals(listOf("All", "Not Reviewed", "Reviewed", "Not Submitted"), chipTexts(b.statusChipGroup))
        // The label carries a literal tab character before the total of four students.
        assertEquals("Total Count : \t4", b.countLabel.text.toString())
        chip(b.statusChipGroup, "Not Reviewed").performClick()
        awaitEquals(listOf("Asha Rao", "Dev Patel")) { names(b.doubtList) }
        // The lower-case admission number leaves one row, so the search matches admission numbers
        // as well as names, regardless of case.
        b.emptyState.searchView.setQuery("adm004", false)
        awaitEquals(listOf("Dev Patel")) { names(b.doubtList) }
        // pull to refresh fetches the list again: a student reviewed meanwhile leaves the chip
        b.emptyState.searchView.setQuery("", false)
        // The query is cleared first so the refetched list is not also narrowed by the search; the
        // first student of assignment 101 is then marked reviewed on the server only.
        studentOnServer(101, "ADM001").addProperty("assignment_status", "reviewed")
        (b as StudentListBinding).onRefresh()
        // The Not Reviewed chip stays selected across the refresh, so the changed student drops
        // out and one row remains.
        awaitEquals(listOf("Dev Patel")) { names(b.doubtList) }
    }

    @Test
    fun filterSheetAppliesAndClears() {
        val (main, list) = students()
        val b = list.binding as StudentListBinding
        b.imageButton.performClick(); settle()
        // The sheet is a Dialog, so it is fetched as the latest dialog Robolectric has recorded.
        val sheet = ShadowDialog.getLatestDialog() as FilterDialog
        val types = sheet.binding.filterTypesRecyclerView
        // Each type row's first text is its label.
        assertEquals(listOf("Section", "Batch"), rows(types).map { texts(it).first() })
        rows(types)[0].performClick(); settle()
        // Choosing the first type lists its values.
        assertEquals(listOf("A", "B"), rows(sheet.binding.recyclerView).flatMap { texts(it) })
        rows(sheet.binding.recyclerView)[1].performClick()
        sheet.binding.applyButton.performClick()
        // No student matches the second value, so applying closes the sheet and empties the list.
        assertTrue(await { !sheet.isShowing && rows(b.doubtList).isEmpty() })
        b.imageButton.performClick(); settle()
        val again = ShadowDialog.getLatestDialog() as FilterDialog
        again.binding.clearButton.performClick()
        again.binding.applyButton.performClick()
        // Clear followed by apply restores all four students.
        awaitEquals(4) { rows(b.doubtList).size }
        b.imageButton.performClick(); settle()
        val toolbar = (ShadowDialog.getLatestDialog() as FilterDialog).binding.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        // The toolbar's back button is found by scanning its children for the first ImageButton;
        // tapping it closes the sheet without applying.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun reminderGoesToTheNotSubmitted() {
        val (_, list) = students()
        val b = list.binding
        // On the All chip the reminder chip is hidden but still takes its space.
        assertEquals(View.INVISIBLE, b.chip.visibility)
        chip(b.statusChipGroup, "Not Submitted").performClick()
        awaitEquals(View.VISIBLE) { b.chip.visibility }
        b.chip.performClick()
        assertTrue(await { ShadowToast.getTextOfLatestToast() == "Reminder Sent" })
        // single() also asserts that exactly one reminder request reached the server.
        val sent = AppTestSupport.server!!.reminders.single()
        assertEquals("101", sent.get("assignment_id").asString)
        // student_list is compared as serialized JSON: an array holding only the one not-submitted
        // admission number.
        assertEquals("[\"ADM003\"]", sent.get("student_list").toString())
        // The reminder chip is hidden again once the reminder is sent.
        assertTrue(await { b.chip.visibility != View.VISIBLE })
    }

    @Test
    fun questionPaperShownPageByPage() {
        val (main, list) = students()
        // opened is shared static state that persists between tests, so it is cleared before this
        // viewer renders.
        ShadowPdfProcessor.opened.clear()
        (list.binding as StudentListBinding).fab.performClick()
        assertTrue(await { current(main) is PdfViewerFragment })
        val viewer = current(main) as PdfViewerFragment
        val pages = rows(viewer.binding.itemList)
        // One row per page of the two-page question paper.
        assertEquals(2, pages.size)
        assertEquals("question.pdf", viewer.binding.appToolbar.title)
        // each row renders its own page
        awaitEquals(listOf(0, 1)) { ShadowPdfProcessor.opened.toSortedSet().toList() }
    }

    @Test
    fun studentRowsOpenByStatus() {
        val (main, list) = students()
        val b = list.binding
        // A not-submitted student's row only shows a toast and stays on the list.
        rowOf(b.doubtList, "Chitra Iyer").performClick()
        assertTrue(await { ShadowToast.getTextOfLatestToast() == "Assignment not submitted" })
        assertTrue(current(main) is AssignmentStudentsListFragment)
        // A row outside both the Not Reviewed and Not Submitted chips opens the details screen.
        rowOf(b.doubtList, "Bilal Khan").performClick()
        assertTrue(await { current(main) is AssignmentDetailsFragment })
        // After navigating up, the list is looked up again through current(main) instead of the
        // binding captured before, and a not-reviewed row opens the review screen.
        main.navController.navigateUp(); settle()
        rowOf((current(main) as AssignmentStudentsListFragment).binding.doubtList, "Asha Rao").performClick()
        assertTrue(await { current(main) is AssignmentReviewFragment })
    }

    // ---- helpers
    private fun tabList(tabs: AssignmentsMainFragment, position: Int) =
        tabs.childFragmentManager.findFragmentByTag("f$position") as AssignmentsListFragment?

    private fun cardNames(tabs: AssignmentsMainFragment, position: Int) =
        tabList(tabs, position)?.let { tab -> rows(tab.binding.recyclerView).map { DataBindingUtil.getBinding<AssignmentItemBinding>(it)!!.titleView.text.toString() } }

    /**
     * Every child is cast to Chip, so any other view in the group would throw ClassCastException.
     */
    private fun chipTexts(group: ChipGroup) = (0 until group.childCount).map { (group.getChildAt(it) as Chip).text.toString() }

}
