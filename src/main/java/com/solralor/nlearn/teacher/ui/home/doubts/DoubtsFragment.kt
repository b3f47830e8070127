/*
 * Shows a pager of doubt pages driven by a chip filter: setupViews installs an adapter taken from
 * the injected provider, turns chip checks into pager moves, and registers a page callback that
 * receives this fragment.
 */
package com.solralor.nlearn.teacher.ui.home.doubts

import androidx.lifecycle.LifecycleOwner

import app.base.BaseFragment

import com.solralor.nlearn.teacher.R

import app.databinding.ChipFilterBinding

import doubtpages.DoubtsPagerAdapter

import app.doubts.nav.DoubtsBaseTask

import app.doubts.nav.DoubtsPageChangeCallback

import javax.inject.Inject

import javax.inject.Provider

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class DoubtsFragment : BaseFragment<DoubtsBaseTask, ChipFilterBinding>() {
    /**
     * A Provider is injected, so the adapter is requested only when setupViews runs.
     */
    @Inject
    lateinit var adapterProvider: Provider<DoubtsPagerAdapter>

    override fun setupViews() {
        binding.viewPager.adapter = adapterProvider.get()
        binding.chipGroup.setOnCheckedChangeListener { chipGroup, _ ->
            notifyDataChanged(chipGroup)
        }
        binding.viewPager.registerOnPageChangeCallback(DoubtsPageChangeCallback(this))
    }

    fun noSelection(): String {
        return "NONE"
    }

    fun defaultTeacher(): String {
        return "nTeacherDefault"
    }

    override val layoutId: Int get() {
        return R.layout.fragment_doubts
    }

    override fun initObservers(owner: LifecycleOwner) {
    }

    companion object {
        private const val INITIAL_POSITION = 0
    }

    override val screenName: String get() {
        return "DoubtsFragment"
    }

    /** Moves the pager to the page whose index the checked chip's tag holds ("0".."3"). */
    private fun notifyDataChanged(group: ChipGroup) {
        // When no chip is checked, checkedChipId matches no view, the lookup is null and the pager
        // stays put.
        val chip = group.findViewById<Chip>(group.checkedChipId) ?: return
        // A tag of "2" scrolls smoothly to index 2; a non-String tag throws ClassCastException,
        // and a non-numeric one throws NumberFormatException.
        binding.viewPager.setCurrentItem((chip.tag as String).toInt(), true)
    }
}
