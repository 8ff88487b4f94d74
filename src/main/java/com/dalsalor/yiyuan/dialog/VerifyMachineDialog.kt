/*
 * Shows a verification web page from a given URL in a full-width dialog with JavaScript enabled
 * and a JsApi bridge registered as "1Yuan.VerifyMachine". A result arrives as a VerifyMachineBean,
 * either through the event-bus subscriber tagged "verifymachine_result" or by a direct call to
 * handleVerifyResult. That method closes the dialog and passes only successful results to
 * resultListener. Nearly every member dereferences binding with !!, so onCreate must have run
 * before show, dismiss or a result touches it.
 */
package com.dalsalor.yiyuan.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.dalsalor.yiyuan.bean.userinfo.VerifyMachineBean
import com.dalsalor.yiyuan.databinding.DialogVerifyMachineBinding
import com.dalsalor.yiyuan.main.web.JsApi
import com.dalsalor.yiyuan.utils.TaskUtils
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.sq.analytics.ToastUtils2
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class VerifyMachineDialog(
    val activity: Activity,
    private val url: String
) : BTDialog(activity) {

    private var binding: DialogVerifyMachineBinding? = null

    var resultListener: VerifyResultListener? = null

    private var jsApi: JsApi? = null

    interface VerifyResultListener {
        fun onVerifyResult(bean: VerifyMachineBean)
    }

    /**
     * The MAIN thread mode delivers the bean on the main thread before it reaches
     * handleVerifyResult.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "verifymachine_result")
    private fun verifyMachine(verify: VerifyMachineBean) {
        handleVerifyResult(verify)
    }

    override fun dismiss() {
        super.dismiss()
        // The WebView is cleared and destroyed only after the dialog itself has closed, then
        // detached from any parent so the view tree stops holding it.
        binding!!.web.run {
            isFocusable = true
            removeAllViews()
            clearHistory()
            destroy()
            if (parent != null) {
                (parent as ViewGroup).removeView(this)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogVerifyMachineBinding.inflate(LayoutInflater.from(context))
        // With padding removed and MATCH_PARENT width, the content can reach both screen edges.
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp = window!!.attributes
        lp.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        window!!.attributes = lp
        setContentView(binding!!.root)
        (binding!!.web.layoutParams as FrameLayout.LayoutParams).apply {
            height = DensityUtils.getScreenHeight(activity)
            binding!!.web.layoutParams = this
        }

        binding!!.web.run {
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                }

                override fun onReceivedTitle(view: WebView, title: String) {
                    super.onReceivedTitle(view, title)
                }
            }
            settings.run {
                javaScriptEnabled = true//是否支持Js
                useWideViewPort = true
                loadWithOverviewMode = true
                // 支持与js交互
                // 注册
                jsApi = JsApi.addJavascriptObject(binding!!.web, activity,"1Yuan.VerifyMachine", null)
                // 设置缩放
                builtInZoomControls = true
                // 文字比例
                textZoom = 100
                // 排版适应屏幕
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            }
            requestFocus()
            setLayerType(WebView.LAYER_TYPE_HARDWARE, null)
            settings.javaScriptCanOpenWindowsAutomatically = true
            setBackgroundColor(0) // Sets its background color to be fully transparent

        }
        // Outside touches do not close the dialog, so it normally ends through dismiss after a
        // result.
        setCanceledOnTouchOutside(false)
        binding!!.web.loadUrl(url)

    }

    override fun onStop() {
        super.onStop()
        // The safe call covers a stop before onCreate ever registered the bridge.
        jsApi?.unregister()
    }


    override fun show() {
        super.show()
        // Both background changes are skipped once the activity is destroyed.
        if (!activity.isDestroyed) {
            // 延迟2秒将WebView背景设为全透明
            TaskUtils.postDelayed2({ binding!!.web.background.alpha = 0 }, 2000)
            // Posting runs the color reset on the view's message queue, after show has finished
            // its current pass.
            binding!!.web.post {
                binding!!.web.setBackgroundColor(0)
            }
        }
    }

    /**
     * Example: ret 1 shows the failure toast and dismisses without calling the listener; ret 0
     * dismisses, then calls the listener. On the UI thread runOnUiThread dismisses at once, but
     * from another thread it only queues dismiss, so the listener may run first. Dismissal is
     * skipped when there is no window.
     */
    fun handleVerifyResult(bean: VerifyMachineBean) {
        if (bean.ret != 0) {
            ToastUtils2.showToastWithContext(activity, "验证失败")
        }
        if (!activity.isDestroyed) {
            window?.let {
                activity.runOnUiThread { dismiss() }
            }
        }
        if (bean.ret == 0) {
            resultListener?.onVerifyResult(bean)
        }
    }
}
