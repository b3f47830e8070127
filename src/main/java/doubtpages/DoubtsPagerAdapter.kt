/*
 * Supplies the doubts pager's pages: positions 0 to 2 each make a stats fragment for one doubt
 * type, and any other position makes a saved-doubts list opened for browsing, not selection.
 */
package doubtpages

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solralor.nlearn.teacher.models.DoubtType
import com.solralor.nlearn.teacher.ui.home.doubts.saved.SavedDoubtsFragment
import ui.doubts.DoubtStatsFragment

/** The doubts tab's four pages: stats of open, closed and flagged doubts, then the saved doubts. */
class DoubtsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * The count of 4 means the else branch of createFragment serves only position 3.
     */
    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> DoubtStatsFragment.newInstance(DoubtType.Open)
        1 -> DoubtStatsFragment.newInstance(DoubtType.Closed)
        2 -> DoubtStatsFragment.newInstance(DoubtType.Flagged)
        else -> SavedDoubtsFragment().apply { arguments = bundleOf("isForSelection" to false) }
    }
}
