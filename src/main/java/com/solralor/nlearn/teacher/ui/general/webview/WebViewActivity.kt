package com.solralor.nlearn.teacher.ui.general.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.base.BaseActivity
import com.solralor.nlearn.teacher.R
import app.databinding.WebViewBinding
import filter.NavigationClickListener
import app.vm.DefaultViewModel

class WebViewActivity(
) : BaseActivity<WebViewBinding, DefaultViewModel>() {

    override fun getLogTag() = "WebViewFragment"
    override fun getScreenName() = "webViewScreen"
    override fun getFeatureName() = "nTeacherDefault"
    override fun getLayoutId() = R.layout.fragment_web_view
    @SuppressLint("SetJavaScriptEnabled")
    override fun setUpViews() {
        binding.title = intent.getStringExtra("title")
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true

        binding.webView.webChromeClient = object : WebChromeClient() {
            private var customView: View? = null
            override fun onHideCustomView() {
                customView!!.isGone = true
                binding.webView.isVisible = true
            }
            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                binding.webView.isVisible = false
                if (customView != null) {
                    (window.decorView as FrameLayout).removeView(customView)
                }
                customView = view
                (window.decorView as FrameLayout).addView(customView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                if (viewModel.isTablet && intent.getBooleanExtra("landscape_on_tablet", false)) {
                    customView?.setPadding(0, 0, 0, 40)
                }
                customView!!.isVisible = true
            }
        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.progressBar.isVisible = true
                binding.webView.isGone = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBar.isGone = true
                binding.webView.isVisible = true
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url?.toString()
                // Non-web links are handed to an external app instead of the WebView
                return if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
                    try {
                        view!!.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: Exception) {
                    }
                    true
                } else {
                    false
                }
            }
        }

        binding.webView.loadUrl(intent.getStringExtra("url")!!)

        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(this, 6))
    }


    override fun clearDataAndMoveToLogin() {
    }

    override fun setUpData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra("landscape_on_tablet", false) && viewModel.isTablet) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    companion object {
    }
}
