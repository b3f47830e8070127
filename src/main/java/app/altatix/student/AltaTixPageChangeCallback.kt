/*
 * Keeps the fragment's chip row in step with its pager by checking the chip at each newly selected
 * page's index.
 */
package app.altatix.student

import androidx.viewpager2.widget.ViewPager2
import com.solralor.nlearn.teacher.ui.term_exams.students.AltaTixStudentFragment

class AltaTixPageChangeCallback(private val fragment: AltaTixStudentFragment) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.binding.chipGroup.check(fragment.binding.chipGroup.getChildAt(position).id)
    }
}
