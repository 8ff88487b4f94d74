// Stand-in for the runtime's HTML page layout (offline web applets): a WebView with the applet's settings; it tells its
// callback when the history changes and when a page title arrives. An initial url and a user agent may be given.
package com.syvonix.lib.applet.page.view.webview

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.syvonix.lib.applet.api.ApisManager
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.FinAppHomeActivity

@SuppressLint("ViewConstructor", "SetJavaScriptEnabled")
class FinHTMLWebLayout(
    activity: FinAppHomeActivity,
    val appConfig: AppConfig,
    val apisManager: ApisManager,
    initialUrl: String?,
    userAgent: String?,
    private val callback: Callback
) : FrameLayout(activity) {

    interface Callback {
        fun onHistoryChanged()
        fun onReceivedTitle(title: String)
    }

    val webView = WebView(activity)

    init {
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = true
        userAgent?.let { webView.settings.userAgentString = it }
        webView.webViewClient = object : WebViewClient() {
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                callback.onHistoryChanged()
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                if (title != null) callback.onReceivedTitle(title)
            }
        }
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        initialUrl?.let { webView.loadUrl(it) }
    }

    fun canGoBack(): Boolean = webView.canGoBack()

    fun goBack() = webView.goBack()
}
