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

class DoubtsFragment : BaseFragment<DoubtsBaseTask, ChipFilterBinding>() {
    @Inject
    lateinit var adapterProvider: Provider<DoubtsPagerAdapter>

    override fun setupViews() {
        // A fresh adapter is fetched from the provider on each setupViews call, not kept in a
        // field.
        binding.viewPager.adapter = adapterProvider.get()
        // Every checked-state change in the chip group, including clearing it, hands the whole
        // group to notifyDataChanged.
        binding.chipGroup.setOnCheckedChangeListener { chipGroup, _ ->
            notifyDataChanged(chipGroup)
        }
        binding.viewPager.registerOnPageChangeCallback(DoubtsPageChangeCallback(this))
    }

    override fun noSelection(): String {
        return "NONE"
    }

    override fun defaultTeacher(): String {
        return "nTeacherDefault"
    }

    override fun layoutId(): Int {
        return R.layout.fragment_doubts
    }

    override fun observeData(owner: LifecycleOwner) {
    }

    companion object {
        private const val INITIAL_POSITION = 0
    }

    override fun getScreenTag(): String {
        return "DoubtsFragment"
    }
}
