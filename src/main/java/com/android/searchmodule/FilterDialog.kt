/*
 * Bottom sheet that lets the user edit the screen's filters in place and hand them back through
 * link. Picking a filter type in typeAdapter calls onSelectedFilterTypeChanged, which binds that
 * filter and puts the matching adapter on the list. Multi-select values load in a coroutine on the
 * sheet's main-thread scope, one job at a time. applyFilters returns the same filter objects to
 * link and dismisses the sheet, while clearFilters resets them. DateValidatorPast is a date-picker
 * constraint that accepts only times before its own creation.
 */
package com.android.searchmodule

import filters.FilterAdapter
import filters.FilterTypeAdapter
import filters.SortAdapter
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.CalendarConstraints
import com.solralor.nlearn.teacher.R
import app.databinding2.FilterSheetBinding
import app.dialog.BaseBindingDialog
import filter.FilterViewModelContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.filter.DateRangeFilter
import app.filter.Filter as FilterType
import app.filter.MultiSelectFilter
import app.filter.SortFilter
import app.ui.filter.UpdateFiltersContinuation

class FilterDialog(private val activity: FragmentActivity, private val link: FilterViewModelContract) : BaseBindingDialog<FilterSheetBinding>(activity, Gravity.BOTTOM) {
    /**
     * SupervisorJob stops one failed launch from cancelling the scope, so later loads still start;
     * Main.immediate runs them at once when already on the main thread.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var selectedFilter: FilterType? = null

    private val filterTypes = link.getSelectedFilters().map { it.displayName }

    override val layoutId: Int = R.layout.dialog_filter
    val typeAdapter = FilterTypeAdapter(::onSelectedFilterTypeChanged)
    val filterAdapter = FilterAdapter()
    private val sortAdapter = SortAdapter()


    private var filterJob: Job? = null

    /** The activity the sheet shows over. */
    val hostActivity: FragmentActivity
        get() = activity

    /** The filters the sheet edits: the screen's own filters, applied in place. */
    val filterItems: List<FilterType>
        get() = link.getSelectedFilters()

    /** Where the values of a filter come from. */
    val filterRepository: FilterViewModelContract
        get() = link

    /** Applies the chosen values to the screen's list and closes the sheet. */
    fun applyFilters() {
        link.updateSelectedFilterTypes(filterItems)
        dismiss()
    }

    /** Clears every chosen value. */
    fun clearFilters() {
        filterItems.forEach { it.reset() }
        filterAdapter.notifyDataSetChanged()
    }

    fun onSelectedFilterTypeChanged(filter: FilterType) {
        this.selectedFilter = filter
        binding.setViewModel(filter)

        if (filter is MultiSelectFilter) {
            binding.recyclerView.adapter = filterAdapter
            // Cancels the previous filter's load before starting this one, so an earlier job is
            // not left running beside it.
            filterJob?.cancel()
            filterJob = scope.launch(block = UpdateFiltersContinuation(this, filter))

        } else if (filter is SortFilter) {
            binding.recyclerView.adapter = sortAdapter
            sortAdapter.sortFilterType = filter
            sortAdapter.submitList(filter.options)
        } else if (filter is DateRangeFilter) {
            binding.dateRangeBinding.apply {
                setEndDate(filter.endText)
                setStartDate(filter.startText)
            }
        }


    }

    /**
     * Accepts a date only when it is strictly before the moment this object was built, in epoch
     * milliseconds: built at 1000, a date of 999 passes and 1000 fails.
     */
    class DateValidatorPast : CalendarConstraints.DateValidator, Parcelable {
        private val createdAt = System.currentTimeMillis()
        override fun isValid(date: Long): Boolean {
            return date < createdAt
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Only a placeholder int is written and createdAt is not, so an unparceled copy takes
            // a new cutoff when it is recreated.
            out.writeInt(1)
        }

        object DateValidatorPastCreator : Parcelable.Creator<DateValidatorPast> {
            override fun createFromParcel(parcel: Parcel): DateValidatorPast {
                parcel.readInt()
                return DateValidatorPast()
            }

            override fun newArray(size: Int): Array<DateValidatorPast?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DateValidatorPast> = DateValidatorPastCreator
        }
    }
}
