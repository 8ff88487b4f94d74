/*
 * Maps file-chooser accept types to numeric codes and sets up WebViews. configureWebView installs
 * a plain WebViewClient and a WebChromeClient, then applies settings such as JavaScript, DOM
 * storage, zoom and wide viewport, and requests focus for the view.
 */
package qsch.qtech.qtech.qtech.else_

import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.growingio.android.sdk.autoburry.VdsAgent

object MimeTypeUtils {

    @JvmStatic
    fun getMimeTypeCode(acceptType: String): Int {
        return when (acceptType) {
            "image/*" -> 1
            "video/*" -> 2
            "*/*" -> 3
            else -> 1
        }
    }

    fun setupWebViewClient(webView: WebView) {
        webView.webViewClient = WebViewClient()
    }

    fun setupChromeClient(webView: WebView) {
        val webChromeClient = WebChromeClient()
        webView.webChromeClient = webChromeClient
        // The same client instance is passed to VdsAgent as well as set on the view.
        VdsAgent.setWebChromeClient(webView, webChromeClient)
    }

    fun configureSettings(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.builtInZoomControls = true
        webView.settings.textZoom = 100
        webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webView.settings.savePassword = true
        webView.settings.saveFormData = true
        webView.settings.setGeolocationEnabled(true)
        webView.settings.domStorageEnabled = true
        webView.requestFocus()
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
    }

    fun configureWebView(webView: WebView) {
        setupWebViewClient(webView)
        setupChromeClient(webView)
        configureSettings(webView)
    }
}
