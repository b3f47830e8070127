/*
 * Shows the reset-password screen bound to ResetPasswordViewModel and, once the reset succeeds or
 * the logo is tapped, leaves it in one of two ways that depend on the host activity. setupViews
 * binds the view model and wires the logo, and initObservers starts three lifecycle-scoped loops
 * that iterate the view model's error and success streams. The listener exit relies on onAttach
 * having stored a host that implements LoginActionListener.
 */
package com.solralor.nlearn.teacher.ui.reset_password

import app.media.CoroutineUtils
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.ui.MainActivity
import app.base.BaseFragment
import login.LoginActionListener
import resetpassword.ResetPasswordViewModel
import app.databinding.LoginBindingBase as ResetPasswordBinding

class ResetPasswordFragment :
    BaseFragment<ResetPasswordViewModel, ResetPasswordBinding>() {

    companion object {
        private const val screenName = "RESET_PASSWORD"
    }

    val prefsName: String
        get() = "nTeacherDefault"

    override val layoutId get() = R.layout.fragment_change_password
    override val logTag: String get() = "ResetPasswordFragment"
    override val screenName: String get() = ResetPasswordFragment.screenName

    override fun setupViews() {
        binding.setViewModel(viewModel)

        binding.logo.setOnClickListener {
            // Inside MainActivity this screen is a navigation destination, so navigating up
            // returns to the previous one; any other host gets the listener callback, which does
            // nothing when navigator is null.
            if (requireActivity() is MainActivity)
                findNavController().navigateUp()
            else
                navigator?.onAction()
        }
    }

    private var navigator: LoginActionListener? = null

    override fun initObservers(lifecycleOwner: LifecycleOwner) {
        CoroutineUtils.launchWithLifecycle(this) {
            // Each received message replaces the field's current error, so only the latest one is
            // shown.
            for (error in viewModel.newPasswordError) {
                binding.passwordLayout.error = error
            }
        }

        CoroutineUtils.launchWithLifecycle(this) {
            for (error in viewModel.confirmPasswordError) {
                binding.emailLayout.error = error
            }
        }

        CoroutineUtils.launchWithLifecycle(this) {
            // Each success event exits the screen the same way as a logo tap.
            for (event in viewModel.resetSuccess) {
                if (requireActivity() is MainActivity)
                    findNavController().navigateUp()
                else
                    navigator?.onAction()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosts that do not implement the listener leave navigator null.
        if (context is LoginActionListener)
            navigator = context
    }
}
