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

class AssignmentsMainFragment : BaseFragment<AssignmentsMainViewModel, ReviewPagerBinding>() {

    private val args: AssignmentsMainFragmentArgs by navArgs()

    @Inject lateinit var adapterProvider: Provider<ReviewPagerAdapter>

    override val logTag: String = "AssignmentsMainFragment"
    override val screenName: String = "ASSIGNMENTS_MAIN"
    override val layoutId: Int = R.layout.fragment_assignments_main
    override val isSwipeEnabled: Boolean = true
    override val defaultUserType: String = "nTeacherDefault"



    override fun initObservers(owner: LifecycleOwner) {
        viewModel.selectedIndex.observe(owner, Observer { index ->
            binding.pager.setCurrentItem(index)
        })

        ah.b_2.x(this) {
            val events = viewModel.noDateEvents
            try {
                for (event in events) {
                    showDatePicker()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }

        ah.b_2.x(this) {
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
        binding.pageState = viewModel
        binding.pager.adapter = adapterProvider.get()
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.selectedIndex.l(position)
            }
        })
    }

    private fun showDatePicker() {
        val builder: MaterialDatePicker.Builder<Long> = MaterialDatePicker.Builder.datePicker()
        builder.setTheme(R.style.Custom_MaterialCalendar)
        val hostActivity = requireActivity()
        val now = System.currentTimeMillis()
        val selectedDate = viewModel.repository.selectedDate.value!!
        val onSelection = AssignmentsNoOpLambda.instance
        builder.setSelection(selectedDate)
        val constraintsBuilder = CalendarConstraints.Builder()
        val start = 0L - TimeUnit.DAYS.toMillis(1)
        val end = now
        constraintsBuilder.setValidator(DateRange(start, end))
        builder.setCalendarConstraints(constraintsBuilder.build())
        val picker = builder.build()
        picker.show(hostActivity.supportFragmentManager, picker.toString())
        picker.o0(
            DatePickerPositiveListener(
                onSelection,
                picker
            )
        )
        picker.K0.add(
            DatePickerCancelListener(
                onSelection,
                picker
            )
        )
        val selectionListener =
            SingleDateSelectionListener(AssignmentsDateSelectLambda(this))
        picker.p0(
            SelectionChangedAdapter(
                selectionListener
            )
        )
    }
}
