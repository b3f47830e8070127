package app.doubts.nav

import androidx.viewpager2.widget.ViewPager2
import app.databinding.ChipFilterBinding
import com.solralor.nlearn.teacher.ui.home.doubts.DoubtsFragment

/** Checks the chip that belongs to the page the pager has moved to. */
internal class DoubtsPageChangeCallback(private val fragment: DoubtsFragment) :
  ViewPager2.OnPageChangeCallback() {
  /**
   * Chips must match pages one to one and in order. With fewer chips, getChildAt returns null and
   * reading id throws.
   */
  override fun onPageSelected(position: Int) {
    val id = (fragment.binding as ChipFilterBinding)
      .chipGroup
      .getChildAt(position).id

    (fragment.binding as ChipFilterBinding).chipGroup
      .check(id)
  }
}
