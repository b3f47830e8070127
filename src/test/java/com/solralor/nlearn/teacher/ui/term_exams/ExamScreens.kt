package com.solralor.nlearn.teacher.ui.term_exams

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.solralor.nlearn.teacher.AppTestSupport
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.ui.MainActivity
import org.junit.Assert.assertTrue

/** The term-exam screens as the teacher reaches them: the tab, an exam, a student. */
object ExamScreens {
    lateinit var main: MainActivity

    /** Signs in, opens the app and taps the term-exams tab. */
    fun openTab(): BraviTixFragment {
        AppTestSupport.signIn()
        main = AppTestSupport.launchApp() as MainActivity
        main.binding.bottomNavigationView.selectedItemId = R.id.braviTixFragment
        val exams = current<BraviTixFragment>()
        waitFor { exams.binding.recyclerView.childCount > 0 }
        return exams
    }

    /** Opens the exam [name] and waits for the first tab's students. */
    fun openExam(name: String = "Term 1 Mathematics"): com.solralor.nlearn.teacher.ui.term_exams.students.AltaTixStudentFragment {
        val exams = openTab()
        row(exams.binding.recyclerView, name).performClick()
        return current()
    }

    /** The tab at [page] of the student screen, once its students are shown. */
    fun tab(page: Int): app.altatix.studentlist.AltaTixStudentListFragment {
        val screen = current<com.solralor.nlearn.teacher.ui.term_exams.students.AltaTixStudentFragment>()
        screen.binding.pager.setCurrentItem(page, false)
        idle()
        val tab = screen.childFragmentManager.findFragmentByTag("f$page") as app.altatix.studentlist.AltaTixStudentListFragment
        waitFor { tab.isResumed && tab.binding.recyclerView.childCount > 0 }
        return tab
    }

    /** Opens the paper of the student [name] from the tab at [page]. */
    fun openStudent(page: Int, name: String): Fragment {
        row(tab(page).binding.recyclerView, name).performClick()
        waitFor { current<Fragment>() !is com.solralor.nlearn.teacher.ui.term_exams.students.AltaTixStudentFragment }
        return current()
    }

    /** Opens the raised concern of Chitra Iyer: her reviewed paper from the third tab, then its card. */
    fun openConcern(): com.solralor.nlearn.teacher.ui.term_exams.students.view_concern.AltaTixViewConcernFragment {
        val reviewed = openStudent(2, "Chitra Iyer") as com.solralor.nlearn.teacher.ui.term_exams.students.reviewed.AltaTixReviewedFragment
        reviewed.binding.cardContainer.performClick()
        waitFor { current<Fragment>() is com.solralor.nlearn.teacher.ui.term_exams.students.view_concern.AltaTixViewConcernFragment }
        return current()
    }

    /** Rejects the open concern with [comment] and confirms it in the dialog. */
    fun rejectConcern(comment: String) {
        val b = current<Fragment>().let { (it as com.solralor.nlearn.teacher.ui.term_exams.students.view_concern.AltaTixViewConcernFragment).binding as app.databinding.ConcernEditBinding }
        b.teacherComment.setText(comment)
        b.rejectButton.performClick()
        idle()
        confirmDialog()
    }

    /** Confirms the accept/reject dialog that is showing. */
    fun confirmDialog() {
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val content = dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        androidx.databinding.DataBindingUtil.findBinding<app.databinding.ConcernActionBinding>(content)!!.confirmButton.performClick()
        idle()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> current(): T {
        idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainerLayout) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    /** The row of [list] that shows [text]. */
    fun row(list: RecyclerView, text: String): View {
        waitFor { (0 until list.childCount).any { text in texts(list.getChildAt(it)) } }
        return (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The student [admission] of exam EX1 as the stand-in server holds it. */
    fun serverStudent(admission: String): JsonObject =
        AppTestSupport.server!!.state.getAsJsonArray("exams")[0].asJsonObject.getAsJsonArray("students")
            .map { it.asJsonObject }.first { it.get("admission_number").asString == admission }

    fun idle() = AppTestSupport.idle()

    /** Runs the main looper, its clock going on, until [done] holds (server calls answer on other threads). */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            if (runCatching(done).getOrDefault(false)) return
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }
}
