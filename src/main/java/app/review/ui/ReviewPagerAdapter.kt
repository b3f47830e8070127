/*
 * Builds the two pages of a pager, each an AssignmentsListFragment whose arguments carry an
 * IS_FOR_REVIEWED flag.
 */
package app.review.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.review.args.IS_FOR_REVIEWED
import assignments2.AssignmentsListFragment

// Adapter for the pager (position 0: not yet reviewed, position 1: reviewed)
class ReviewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment = AssignmentsListFragment().apply {
        arguments = bundleOf(IS_FOR_REVIEWED to (position != 0))
    }

    /**
     * ViewPager2 asks for fragments only at positions below this count, so createFragment sees
     * just 0 and 1.
     */
    override fun getItemCount() = 2
}
