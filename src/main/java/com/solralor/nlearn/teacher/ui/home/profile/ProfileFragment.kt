/*
 * Shows a teacher's profile screen. The view model's profile LiveData fills the bound layout and
 * eight chip groups. Four coroutines started through CoroutineUtils each loop over a view-model
 * event source and answer every item: a logout confirmation, navigation to password reset, a theme
 * picker that stores the chosen value through viewModel.host, or opening a fixed web page. The
 * companion helpers take the fragment explicitly so they can reach its context and resources.
 */
package com.solralor.nlearn.teacher.ui.home.profile

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.LifecycleOwner
import app.base.BaseFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.ProfileData
import app.media.CoroutineUtils
import app.databinding.ProfileBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder as ThemedAlertDialogBuilder
import kotlinx.coroutines.flow.first
import app.ui.listeners.DialogChoiceListener
import profile.DialogNoOpListeners
import app.profile.ProfileViewModel

class ProfileFragment : BaseFragment<ProfileViewModel, ProfileBinding>() {
    /**
     * Reads TAG each time it is called, so it is unaffected by TAG being declared below it.
     */
    override val logTag: String get() {
        return TAG
    }

    private val TAG = "ProfileFragment"
    override val screenName: String get() {
        return "PROFILE"
    }

    fun getPreferenceKey(): String {
        return "nTeacherDefault"
    }

    override val layoutId: Int get() {
        return R.layout.fragment_profile
    }

    fun getHasOptionsMenu(): Boolean {
        return true
    }

    override fun setupViews() {
        binding.setViewModel(viewModel)
    }

    override fun initObservers(owner: LifecycleOwner) {
        // A null profile is ignored, so the views keep whatever the last non-null profile put
        // there.
        viewModel.profileLiveData.observe(owner) { profile: ProfileData? ->
            profile?.let { user ->
                binding.setProfile(user)
                // Each call clears its group before adding chips, so a repeated emission replaces
                // chips instead of stacking them.
                populateChips(this, binding.tabEight.chipGroup, user.username)
                populateChips(this, binding.tabFive.chipGroup, user.stateName)
                populateChips(this, binding.tabFour.chipGroup, user.districtName)
                populateChips(this, binding.tabThree.chipGroup, user.collegeName)
                populateChips(this, binding.tabTwo.chipGroup, user.className)
                populateChips(this, binding.tabSeven.chipGroup, user.totalStudents)
                populateChips(this, binding.tabSix.chipGroup, user.subjectName)
                populateChips(this, binding.tabOne.chipGroup, user.batchName)
            }
        }
        CoroutineUtils.launch(this) {
            try {
                // Loops until the source ends or the coroutine is cancelled, showing one dialog
                // per item.
                for (event in viewModel.loadEvents) {
                    showLogoutDialog(this@ProfileFragment)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Rethrowing keeps the failure, including cancellation (itself an Exception), on
                // the coroutine after it is printed.
                throw e
            }
        }
        CoroutineUtils.launch(this) {
            try {
                for (event in viewModel.refreshEvents) {
                    findNavController().navigate(
                        R.id.actionNavigateToResetPasswordFragment,
                        Bundle(),
                        null
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }

        CoroutineUtils.launch(this) {
            try {
                for (event in viewModel.uploadEvents) {
                    val themes = resources.getStringArray(R.array.theme_values)
                    var selected: Int? = null
                    // Preselect the theme that matches the stored value
                    for (i in 0 .. (themes.size - 1)) {
                        val item: String = themes[i]
                        if (item.equals(viewModel.host.tokenFlow().first(), true)) {
                            selected = i
                            break
                        }
                    }
                    ThemedAlertDialogBuilder(requireContext(), 0).apply {
                        setTitle(resources.getString(R.string.select_theme_title))
                        // The click listener cannot suspend, so saving runs in its own coroutine.
                        // The dialog is dismissed at once, without waiting for the save to finish.
                        setSingleChoiceItems(themes, selected ?: 0) { dialog, index ->
                            CoroutineUtils.launch(this@ProfileFragment) {
                                val s = themes.get(index)
                                viewModel.host.saveToken(s)
                            }
                            dialog.dismiss()
                        }
                        show()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
        CoroutineUtils.launch(this) {
            try {
                for (event in viewModel.errorEvents) {
                    openUrl("https://portal.example/profile")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
    }

    companion object {
        /** Read by the logout dialog's yes-listener. */
        const val DEFAULT_MODE = 0

        fun populateChips(fragment: ProfileFragment, groupChip: ChipGroup, value: String?) {
            // Clears old chips before the blank check, so a blank value also leaves the group
            // empty.
            groupChip.removeAllViewsInLayout()
            // Null, empty or whitespace-only values hide the whole group.
            if (value.isNullOrBlank()) {
                groupChip.setVisibility(View.GONE)
                return
            }
            groupChip.setVisibility(View.VISIBLE)
            // Splits on commas without trimming, and each chip gets a trailing space. For example,
            // "Math, Art" gives the chips "Math " and " Art ". "A,,B" gives a chip whose text is a
            // single space.
            value.split(",").forEach { item ->
                Chip(
                    fragment.requireContext(),
                    null
                ).apply {
                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                    text = "${item} "
                    textSize = 10f
                    groupChip.addView(this)
                }
            }
        }

        /**
         * The dialog cannot be dismissed by tapping outside it or pressing back. Only "yes" acts,
         * through DialogChoiceListener with this fragment and 2. "No" uses the shared no-op
         * listener.
         */
        fun showLogoutDialog(fragment: ProfileFragment) {
            ThemedAlertDialogBuilder(fragment.requireContext(), 0)
                .setTitle(fragment.resources.getString(R.string.logout))
                .setMessage(fragment.resources.getString(R.string.are_your_sure_logout))
                .setCancelable(false)
                .setPositiveButton(
                    fragment.resources.getString(R.string.yes_message),
                    DialogChoiceListener(fragment, 2)
                )
                .setNegativeButton(fragment.resources.getString(R.string.no_message), DialogNoOpListeners.NO_OP)
                .show()
        }
    }
}
