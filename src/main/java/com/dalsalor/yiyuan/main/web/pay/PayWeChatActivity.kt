package com.dalsalor.yiyuan.main.web.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import android.widget.Toast

/**
 * 网页发起的微信 H5 支付：加载下单页，页面跳到 weixin:// 时交给微信；没有微信时提示并关闭。
 * 支付结果由网页自己查询。
 */
class PayWeChatActivity : AppCompatActivity() {

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_REFERER = "referer"

        fun jump(context: Context?, url: String, referer: String) {
            context ?: return
            val intent = Intent(context, PayWeChatActivity::class.java)
            intent.putExtra(KEY_URL, url)
            intent.putExtra(KEY_REFERER, referer)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(KEY_URL).orEmpty()
        if (url.isEmpty()) {
            finish()
            return
        }
        val webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return handleUrl(request.url.toString())
            }
        }
        val referer = intent.getStringExtra(KEY_REFERER).orEmpty()
        if (referer.isEmpty()) {
            webView.loadUrl(url)
        } else {
            webView.loadUrl(url, mapOf("Referer" to referer))
        }
    }

    /** http(s) 留在本页，其它（weixin://）交给外部应用 */
    private fun handleUrl(url: String): Boolean {
        if (url.startsWith("http://") || url.startsWith("https://")) return false
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "请先安装微信", Toast.LENGTH_SHORT).show()
        }
        finish()
        return true
    }
}
