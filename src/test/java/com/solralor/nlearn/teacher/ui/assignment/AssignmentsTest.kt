package com.solralor.nlearn.teacher.ui.assignment

import android.view.View
import com.google.android.material.datepicker.MaterialDatePicker
import com.solralor.nlearn.teacher.AppTestSupport
import com.solralor.nlearn.teacher.AssignmentsTestSupport.await
import com.solralor.nlearn.teacher.AssignmentsTestSupport.current
import com.solralor.nlearn.teacher.AssignmentsTestSupport.open
import com.solralor.nlearn.teacher.AssignmentsTestSupport.rows
import com.solralor.nlearn.teacher.AssignmentsTestSupport.settle
import com.solralor.nlearn.teacher.AssignmentsTestSupport.texts
import com.solralor.nlearn.teacher.ui.assignment.home.AssignmentHomeFragment
import app.databinding.DoubtListBinding3
import app.databinding.AssignmentsListBindingImpl
import ea.DateRangeSelectedCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** Issue 8: the assignments tab. */
@RunWith(RobolectricTestRunner::class)
class AssignmentsTest {

    private val day = TimeUnit.DAYS.toMillis(1)

    @Test
    fun assignmentsByDateRange() {
        val main = open()
        val home = current(main) as AssignmentHomeFragment
        val binding = home.binding as DoubtListBinding3
        // today has no assignment: the empty text shows
        assertTrue(await { (binding as AssignmentsListBindingImpl).searchBar.root.visibility == View.VISIBLE })
        // the title opens the range picker; a range over the last days refetches
        binding.dateTv.performClick()
        settle()
        assertTrue(main.supportFragmentManager.fragments.any { it is MaterialDatePicker<*> })
        val now = System.currentTimeMillis()
        DateRangeSelectedCallback(home).invoke(now - 3 * day, now)
        assertTrue(await { rows(binding.doubtsRv).isNotEmpty() })
        val card = texts(rows(binding.doubtsRv)[0])
        assertTrue(card.toString(), card.contains("Algebra worksheet"))
        assertTrue(binding.dateTv.text.contains("-"))
        // search by name, then a name nothing matches
        binding.searchBinding.searchView.setQuery("zzz", false)
        assertTrue(await { rows(binding.doubtsRv).isEmpty() })
        binding.searchBinding.searchView.setQuery("alg", false)
        assertTrue(await { rows(binding.doubtsRv).size == 1 })
        // pull to refresh asks the server again
        binding.swipeRefresh.isRefreshing = true
        home.viewModel.refresh()
        assertTrue(await { !binding.swipeRefresh.isRefreshing })
    }
}
