package com.solralor.nlearn.teacher

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.solralor.nlearn.teacher.ui.MainActivity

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
}
