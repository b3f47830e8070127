package com.solralor.nlearn.teacher.ui.term_exams

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.altatix.studentlist.AltaTixStudentListFragment
import com.google.gson.JsonArray
import com.solralor.nlearn.teacher.AppTestSupport
import com.solralor.nlearn.teacher.R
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
import org.robolectric.util.ReflectionHelpers

/** Issue 11: the term-exams tab, an exam's students by status, the question paper. */
@RunWith(RobolectricTestRunner::class)
class TermExamsTest {

    private fun refresh(swipe: SwipeRefreshLayout) =
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(swipe, "mListener").onRefresh()

    @Test
    fun anExamOpensItsStudentsWithChipsAndPagerInStep() {
        val screen = ExamScreens.openExam()
        assertTrue(screen is AltaTixStudentFragment)
        val b = screen.binding
        b.closedChip().performClick()
        ExamScreens.idle()
        assertEquals(1, b.pager.currentItem)
        b.pager.currentItem = 2
        ExamScreens.idle()
        assertEquals(R.id.flaggedChip, b.chipGroup.checkedChipId)
    }

    private fun app.databinding.ConcernListBindingBase.closedChip() = chipGroup.getChildAt(1)
}
