/*
 * Supplies three ViewPager2 pages, each a student list fragment filtered by one exam state.
 */
package app.exam

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.altatix.studentlist.AltaTixStudentListFragment
import com.solralor.nlearn.teacher.models.ExamStateType

class ExamPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        // Page order is not reviewed, reviewed, then raised concern. getItemCount must match the
        // number of branches here, since any other position throws.
        return when (position) {
            0 -> {
                AltaTixStudentListFragment.newInstance(ExamStateType.NOT_REVIEWED)
            }
            1 -> {
                AltaTixStudentListFragment.newInstance(ExamStateType.REVIEWED)
            }
            2 -> {
                AltaTixStudentListFragment.newInstance(ExamStateType.RAISED_CONCERN)
            }
            else -> {
                throw IllegalArgumentException("invalid ViewPagerPosition, position - $position")
            }
        }
    }
}
