/*
 * Hosts a ViewPager2 of review pages and keeps the shown page in step with the view model's
 * selectedIndex in both directions: a page selection writes the index, and a change of index moves
 * the pager. Two coroutines tied to the lifecycle go through the view model's noDateEvents and
 * urlEvents. Each no-date event opens a date picker, and each url opens the link. showDatePicker
 * builds a MaterialDatePicker that starts on the repository's selectedDay and allows days up to
 * now. Confirming a date goes to AssignmentsDateSelectLambda, while the negative button and cancel
 * go to AssignmentsNoOpLambda.
 */
package com.solralor.nlearn.teacher.ui.home.assignment_main

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import assignments.AssignmentsDateSelectLambda
import assignments.AssignmentsMainFragmentArgs
import assignments.AssignmentsMainViewModel
import assignments.AssignmentsNoOpLambda
import app.base.BaseFragment
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.solralor.nlearn.teacher.R
import app.databinding.ReviewPagerBinding
import datepicker.DateRange
import datepicker.DatePickerCancelListener
import datepicker.DatePickerPositiveListener
import datepicker.SelectionChangedAdapter
import datepicker.SingleDateSelectionListener
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import app.review.ui.ReviewPagerAdapter
import app.media.CoroutineUtils

class AssignmentsMainFragment : BaseFragment<AssignmentsMainViewModel, ReviewPagerBinding>() {

    private val args: AssignmentsMainFragmentArgs by navArgs()

    @Inject lateinit var adapterProvider: Provider<ReviewPagerAdapter>

    override val logTag: String = "AssignmentsMainFragment"
    override val screenName: String = "ASSIGNMENTS_MAIN"
    override val layoutId: Int = R.layout.fragment_assignments_main
    val isSwipeEnabled: Boolean = true
    val defaultUserType: String = "nTeacherDefault"



    override fun initObservers(owner: LifecycleOwner) {
        // This forms a loop with onPageSelected, and the loop ends because ViewPager2 does nothing
        // when asked to show the page it already shows.
        viewModel.selectedIndex.observe(owner, Observer { index ->
            binding.pager.setCurrentItem(index)
        })

        CoroutineUtils.launchWithLifecycle(this) {
            val events = viewModel.noDateEvents
            // Errors are printed and then thrown again, so a failure still ends the coroutine
            // rather than being hidden.
            try {
                for (event in events) {
                    showDatePicker()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }

        CoroutineUtils.launchWithLifecycle(this) {
            val urls = viewModel.urlEvents
            try {
                for (url in urls) {
                    openUrl(url)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
    }

    override fun setupViews() {
        binding.setPageState(viewModel)
        // A new adapter is taken from the Provider each time setupViews runs, rather than being
        // kept in a field.
        binding.pager.adapter = adapterProvider.get()
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.selectedIndex.value = position
            }
        })
    }

    private fun showDatePicker() {
        val builder: MaterialDatePicker.Builder<Long> = MaterialDatePicker.Builder.datePicker()
        builder.setTheme(R.style.Custom_MaterialCalendar)
        val hostActivity = requireActivity()
        val now = System.currentTimeMillis()
        val selectedDate = viewModel.repository.selectedDay
        val onSelection = AssignmentsNoOpLambda
        builder.setSelection(selectedDate)
        val constraintsBuilder = CalendarConstraints.Builder()
        // The start is one day before the epoch, which is -86,400,000 ms. The end is the current
        // time, so later dates cannot be picked.
        val start = 0L - TimeUnit.DAYS.toMillis(1)
        val end = now
        constraintsBuilder.setValidator(DateRange(start, end))
        builder.setCalendarConstraints(constraintsBuilder.build())
        val picker = builder.build()
        // The tag comes from picker.toString(), which differs for each picker instance.
        picker.show(hostActivity.supportFragmentManager, picker.toString())
        picker.addOnNegativeButtonClickListener(
            DatePickerPositiveListener(
                onSelection,
                picker
            )
        )
        picker.addOnCancelListener(
            DatePickerCancelListener(
                onSelection,
                picker
            )
        )
        // The positive button's selection passes through SelectionChangedAdapter into
        // SingleDateSelectionListener, which then calls AssignmentsDateSelectLambda bound to this
        // fragment.
        val selectionListener =
            SingleDateSelectionListener(AssignmentsDateSelectLambda(this))
        picker.addOnPositiveButtonClickListener(
            SelectionChangedAdapter(
                selectionListener
            )
        )
    }
}
