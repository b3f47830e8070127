package com.solralor.nlearn.teacher.ui.term_exams.students

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/** A checked chip turns the pager to the page its tag names ("0", "1" or "2"). */
class ChipGroupListener(private val fragment: AltaTixStudentFragment) : ChipGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        val chip = group.findViewById<Chip>(checkedId) ?: return
        fragment.binding.pager.setCurrentItem((chip.tag as String).toInt(), true)
    }
}
