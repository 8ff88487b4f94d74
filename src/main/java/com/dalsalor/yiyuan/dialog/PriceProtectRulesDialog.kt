/*
 * Shows a bottom-anchored, animated full-screen dialog that loads a page from `url` into an
 * embedded WebView and reports taps on its title through `onConfirm`. The caller must assign `url`
 * before the dialog is first shown, because onCreate reads it while it configures the WebView.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.dalsalor.yiyuan.databinding.DialogPriceProtectRulesBinding

class PriceProtectRulesDialog(context: Context) : BaseFullScreenDialog<DialogPriceProtectRulesBinding>(context) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so it must
     * be set before show() triggers onCreate.
     */
    lateinit var url: String
    var onConfirm: (() -> Unit)? = null

    override fun createBinding(): DialogPriceProtectRulesBinding {
        return DialogPriceProtectRulesBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun shouldPlayAnimation(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWebView()
        setupListeners()
    }

    private fun setupWebView(){
        binding.titleText.text = "价格保护政策"
        // Installing a plain WebViewClient makes link navigation load inside this WebView rather
        // than being handed to another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = WebChromeClient()
        val settings = binding.webView.settings
        // A wide viewport together with overview mode lets the page use its own viewport width and
        // start zoomed out to fit the screen.
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        //缩放操作
        settings.builtInZoomControls = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        settings.savePassword = true
        settings.saveFormData = true
        settings.setGeolocationEnabled(true)
        settings.domStorageEnabled = true
        binding.webView.requestFocus()

        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.loadUrl(url)
    }

    private fun setupListeners(){
        // The title text doubles as the confirm control. The dialog does not dismiss itself here,
        // so closing is up to whoever sets onConfirm.
        binding.titleText.setOnClickListener(::onConfirmClick)
    }

    private fun onConfirmClick(view: View) {
        onConfirm?.invoke()
    }
}
