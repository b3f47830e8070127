package com.solralor.nlearn.teacher

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import androidx.databinding.DataBindingUtil
import app.databinding.DoubtListBinding3
import app.databinding.StudentReviewBindingBase
import com.solralor.nlearn.teacher.ui.MainActivity
import com.solralor.nlearn.teacher.ui.assignment.home.AssignmentHomeFragment
import com.solralor.nlearn.teacher.ui.assignment.students_list.AssignmentStudentsListFragment
import ea.DateRangeSelectedCallback
import java.util.concurrent.TimeUnit

/** The assignment screens as the tests reach them from the signed-in app. */
object AssignmentsTestSupport {

    /** Signs in, opens the app and shows [link] (a deep link) or the assignments tab. */
    fun open(link: String? = null): MainActivity {
        AppTestSupport.signIn()
        val main = AppTestSupport.launchApp() as MainActivity
        if (link == null) main.binding.bottomNavigationView.selectedItemId = R.id.assignmentHomeFragment
        else main.navController.navigate(android.net.Uri.parse(link))
        settle()
        return main
    }

    /** Lets the server calls and the main looper finish. */
    fun settle(times: Int = 6) = repeat(times) {
        AppTestSupport.idle()
        Thread.sleep(150)
        AppTestSupport.idle()
    }

    /** Waits (up to [timeoutMs]) until [condition] holds, running the main looper meanwhile. */
    fun await(timeoutMs: Long = 8000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
            if (condition()) return true
            Thread.sleep(50)
        }
        return condition()
    }

    fun current(main: MainActivity): Fragment {
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainerLayout) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** The rows a list shows, laid out as the user sees them. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun chip(group: ChipGroup, text: String): Chip =
        (0 until group.childCount).map { group.getChildAt(it) as Chip }.first { it.text.toString() == text }

    /** The assignments tab over the last [days] days; the card named [name] tapped: its students, loaded. */
    fun students(name: String = "Algebra worksheet", days: Int = 3): Pair<MainActivity, AssignmentStudentsListFragment> {
        val main = open()
        val home = current(main) as AssignmentHomeFragment
        val now = System.currentTimeMillis()
        DateRangeSelectedCallback(home).invoke(now - TimeUnit.DAYS.toMillis(days.toLong()), now)
        val cards = (home.binding as DoubtListBinding3).doubtsRv
        check(await { rows(cards).any { name in texts(it) } }) { "no card $name" }
        rows(cards).first { name in texts(it) }.performClick()
        check(await { (current(main) as? AssignmentStudentsListFragment)?.let { rows(it.binding.doubtList).isNotEmpty() } == true }) { "no students" }
        return main to current(main) as AssignmentStudentsListFragment
    }

    /** The student names a students list shows. */
    fun names(list: RecyclerView) = rows(list).map { DataBindingUtil.getBinding<StudentReviewBindingBase>(it)!!.studentNameView.text.toString() }

    fun rowOf(list: RecyclerView, name: String) = rows(list).firstOrNull { name in texts(it) } ?: error(rows(list).map { texts(it) }.toString())

    fun <T> awaitEquals(expected: T, actual: () -> T) {
        await { actual() == expected }
        org.junit.Assert.assertEquals(expected, actual())
    }

    /** The stand-in server's record of student [admissionNumber] in assignment [id]. */
    fun studentOnServer(id: Int, admissionNumber: String) = AppTestSupport.server!!.state.getAsJsonArray("assignments")
        .map { it.asJsonObject }.first { it.get("assignment_id").asInt == id }.getAsJsonArray("students")
        .map { it.asJsonObject }.first { it.get("admission_number").asString == admissionNumber }
}
