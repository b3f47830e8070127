package com.solralor.nlearn.teacher.doubts

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.solralor.nlearn.teacher.AppTestSupport
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.ui.MainActivity
import com.solralor.nlearn.teacher.ui.home.doubts.DoubtsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ui.doubts.DoubtStatsFragment
import app.base.DataBindingViewHolder
import app.databinding.DoubtItemBinding
import com.solralor.nlearn.teacher.ui.home.doubts.doubts_list.DoubtsListFragment

/** Issue 7: the doubts tab, through its screens, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DoubtsTest {
    private lateinit var main: MainActivity

    @Before fun setUp() {
        AppTestSupport.signIn()
        main = AppTestSupport.launchApp() as MainActivity
        settle()
    }

    @After fun tearDown() = AppTestSupport.stopServer()

    @Test
    fun statsTabsShowCountsPerDate() {
        val doubts = current() as DoubtsFragment
        val open = statsPage(doubts, 0)
        // the day before today: 16 doubts, 12 of them open
        assertTrue(texts(open.requireView()).toString(), texts(open.requireView()).containsAll(listOf("16", "12", "Open Doubts")))
        doubts.binding.chipGroup.findViewById<View>(R.id.closedChip).performClick(); settle()
        assertEquals(1, doubts.binding.viewPager.currentItem)
        doubts.binding.viewPager.currentItem = 2; settle()
        assertEquals(R.id.flaggedChip, doubts.binding.chipGroup.checkedChipId)
    }

    @Test
    fun closedListPagesAndBookmarkToggles() {
        val doubts = current() as DoubtsFragment
        doubts.binding.viewPager.currentItem = 1; settle()
        val closed = statsPage(doubts, 1).binding.recyclerView
        closed.findViewHolderForAdapterPosition(0)!!.itemView.performClick(); settle()
        val list = current() as DoubtsListFragment
        assertEquals(4, list.adapter.itemCount)
        // DB016 is bookmarked: its icon sends the opposite status, and a second tap sends it back
        val row = list.binding.recyclerView.findViewHolderForAdapterPosition(0) as DataBindingViewHolder
        (row.dataBinding as DoubtItemBinding).statusIcon.performClick(); settle()
        assertEquals(false, bookmarked("DB016"))
        (row.dataBinding as DoubtItemBinding).statusIcon.performClick(); settle()
        assertEquals(true, bookmarked("DB016"))
    }

    // ---- helpers
    /** The server's bookmark flag of [id] (its state is what the app sent). */
    private fun bookmarked(id: String): Boolean {
        return AppTestSupport.server!!.state.getAsJsonArray("doubts").map { it.asJsonObject }
            .first { it.get("doubt_id").asString == id }.get("is_bookmarked").asBoolean
    }

    private fun settle() {
        repeat(20) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
    }

    private fun current(): Fragment {
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainerLayout) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun statsPage(doubts: DoubtsFragment, position: Int): DoubtStatsFragment =
        doubts.childFragmentManager.findFragmentByTag("f$position") as DoubtStatsFragment

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
