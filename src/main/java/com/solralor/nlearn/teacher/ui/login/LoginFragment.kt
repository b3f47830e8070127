/*
 * Shows the login form, binds it to LoginViewModel and turns the view model's streams into UI
 * changes: field errors, clearing those errors on new input state, moving to home through the
 * host's LoginActionListener, opening the reset-password screen, and a flavor picker dialog.
 * initObservers starts one lifecycle-scoped coroutine per stream through
 * CoroutineUtils.launchInLifecycle. setupViews builds the terms-and-policy text. The navigator is
 * set only in onAttach, so home navigation depends on the host context implementing
 * LoginActionListener.
 */
package com.solralor.nlearn.teacher.ui.login

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.navigation.fragment.findNavController
import androidx.lifecycle.LifecycleOwner

import app.media.CoroutineUtils

import app.base.BaseFragment
import app.databinding.LoginFormBinding

import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.BuildFlavor

import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder

import login.BuildFlavorClickListener
import login.LoginActionListener
import login.LoginViewModel
import login.TermsAndPolicySpan

class LoginFragment : BaseFragment<LoginViewModel, LoginFormBinding>() {
    private var navigator: LoginActionListener? = null
    override val layoutId: Int = R.layout.fragment_login
    @JvmField var buildFlavor: BuildFlavor? = null

    public override val screenName: String get() = "LoginFragment"
    val loginEventName: String = "LOGIN"
    val defaultRole: String = "nTeacherDefault"
    val showToolbar: Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the context does not implement LoginActionListener, navigator stays null and
        // navigateToHome events are consumed with no effect.
        if (context is LoginActionListener) navigator = context
    }

    override fun initObservers(owner: LifecycleOwner) {
        CoroutineUtils.launchInLifecycle(this) {
            val channel = viewModel.passwordError
            val layout = binding.passwordLayout
            try {
                // Iterating the channel suspends for each error until the channel closes. Any
                // exception is printed and then rethrown, so the coroutine still fails rather than
                // swallowing it.
                for (error in channel) layout.error = error
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
        CoroutineUtils.launchInLifecycle(this) {
            val channel = viewModel.usernameError
            val layout = binding.usernameLayout
            try {
                for (error in channel) layout.error = error
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
        CoroutineUtils.launchInLifecycle(this) {
            val channel = viewModel.navigateToHome
            try {
                // The event value is ignored; only the arrival of an event matters.
                for (event in channel) navigator?.onAction()
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
        CoroutineUtils.launchInLifecycle(this) {
            val channel = viewModel.profileError
            try {
                for (event in channel) {
                    // Every profileError emission pushes the reset-password destination with an
                    // empty Bundle, so two events navigate twice.
                    findNavController().navigate(R.id.actionNavigateToResetPasswordFragment, Bundle(), null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
        // Any new username state, even an unchanged-looking one, clears the shown error; the next
        // line does the same for the password.
        CoroutineUtils.launchInLifecycle(this) { viewModel.usernameState.collect { binding.usernameLayout.error = "" } }
        CoroutineUtils.launchInLifecycle(this) { viewModel.passwordState.collect { binding.passwordLayout.error = "" } }
        CoroutineUtils.launchInLifecycle(this) {
            val channel = viewModel.messageEvents
            try {
                // Each message event opens a new flavor dialog, whatever the event carries.
                for (event in channel) showBuildFlavorDialog(this@LoginFragment)
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
    }

    private fun showBuildFlavorDialog(fragment: LoginFragment) {
        val buildFlavor = arrayOf("prod", "stage")
        // Throws a NullPointerException if the value is null. indexOf gives -1 for anything other
        // than "prod" or "stage", and the dialog then opens with no item checked.
        val flavor = fragment.viewModel.lifecycleOwner.value!!
        val defaultIndex = buildFlavor.indexOf(flavor)
        val builder = AlertDialogBuilder(fragment.requireContext(), 0)
        builder.setTitle(fragment.resources.getString(R.string.select_build_flavor))
        // Single-choice list of flavors with the current one checked
        builder.setSingleChoiceItems(buildFlavor, defaultIndex, BuildFlavorClickListener(defaultIndex, fragment, buildFlavor))
        builder.show()
    }

    override fun setupViews() {
        // Hands the view model to the layout's data binding as its form model.
        binding.setFormModel(viewModel)
        val spanTextBuilder = SpannableStringBuilder()
        spanTextBuilder.append(getString(R.string.terms_policy_text))
        spanTextBuilder.append(" ")
        val color = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black))
        // Both offsets are taken after the trailing space, so the bold, policy and color spans
        // cover exactly the appended policy text. For example, a 10-character terms string plus
        // its space puts both starts at 11.
        val privacyStart = spanTextBuilder.length
        val privacyPolicySpan = TermsAndPolicySpan(this)
        val boldStart = spanTextBuilder.length
        val bss = StyleSpan(Typeface.BOLD)
        spanTextBuilder.append(getString(R.string.privacy_policy_and_terms_and_conditions))
        spanTextBuilder.setSpan(
            bss,
            boldStart,
            spanTextBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spanTextBuilder.setSpan(privacyPolicySpan, privacyStart, spanTextBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spanTextBuilder.setSpan(
            color,
            privacyStart,
            spanTextBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The inclusive-exclusive flags keep this appended space outside the spans.
        spanTextBuilder.append(" ")

        val span = SpannedString(spanTextBuilder)
        // LinkMovementMethod routes taps to clickable spans in the text. Without it, such spans
        // would not react to taps.
        binding.errorText.movementMethod = LinkMovementMethod.getInstance()
        binding.errorText.text = span
    }
}
