/*
 * Clickable text span that opens the in-app web view on the terms and privacy page. On a tap it
 * reads the fragment's context and buildFlavor, then starts WebViewActivity with a title string,
 * the page address and a flag that turns off landscape on tablets. requireContext throws if the
 * fragment is not attached.
 */
package login

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.ui.general.webview.WebViewActivity
import com.solralor.nlearn.teacher.ui.login.LoginFragment

class TermsAndPolicySpan(
    private val fragment: LoginFragment
) : ClickableSpan() {
    override fun onClick(widget: View) {
        val privacyTermsContext = fragment.requireContext()
        // Fails if the build flavor has not been initialized yet
        fragment.buildFlavor
        val titlePrivacyAndTerms = fragment.getString(R.string.privacy_policy_and_terms_and_conditions)
        Intent(privacyTermsContext, WebViewActivity::class.java).apply {
            putExtra("title", titlePrivacyAndTerms)
            putExtra(
                "url",
                "https://learning.example/tc-and-privacy-policy?domain=school"
            )
            putExtra("landscape_on_tablet", false)
        }.also { privacyTermsContext.startActivity(it) }
    }
}
