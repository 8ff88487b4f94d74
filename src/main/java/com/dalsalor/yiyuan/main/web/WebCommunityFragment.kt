/*
 * Hosts a web community page in a fragment: the URL from the arguments is loaded on lazy load, and
 * a JsApi bridge feeds page scroll events and title bar height queries back into the fragment.
 * Scroll and page-finished events update oldScrollProgress, which getVerticalScrollProgress
 * exposes, and each update posts a title bar refresh event on the EventBus. Browsing time is
 * measured by a DurationTimer held in the companion object. onResume starts a new timer keyed by
 * the current URL, and onPause stops it and reports the duration through JsApi. initWebView needs
 * the binding that onCreateView inflates first, and onDestroyView detaches and destroys the
 * WebView and drops the bridge.
 */
package com.dalsalor.yiyuan.main.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.databinding.FragmentWebCommunityBinding
import com.dalsalor.yiyuan.dialog.VideoFullScreenDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.web.callback.TitleBarHeightListen
import com.dalsalor.yiyuan.main.web.callback.WebOnScroll
import com.dalsalor.yiyuan.manager.UserManager

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.DurationTimer
import app.core.module.feature.chat.title.ScrollProgressProvider

class WebCommunityFragment: BTBaseFragment(), TitleBarHeightListen, WebOnScroll, ScrollProgressProvider {
    private val pagePause by lazy { PagePauseLifecycleObserver() }
    private val mTrackData : TrackData? by lazy{arguments?.getParcelable(KEY_TRACKDATA)}
    lateinit var mBinding: FragmentWebCommunityBinding
    private var mCallback: WebChromeClient.CustomViewCallback? = null
    private var dialog: VideoFullScreenDialog? = null
    /**
     * Captured when the fragment is created and refreshed on each resume, so onResume can tell
     * whether the login state changed while the page was away.
     */
    private var lastLoginStatus: Boolean = UserManager.getInstance().hasValidToken()
    var mJsApi : JsApi? = null
    /**
     * A value of 1 or more means the page has scrolled at least 300 px (see onScroll); page loads
     * reset it to 0.
     */
    var oldScrollProgress : Float = 1.0f
    var lastSelectPosition: Int = 1
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        mBinding.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                mBinding.loadingLayout.visibility = View.GONE
                // Resetting to 0 before posting the refresh makes the title bar treat a newly
                // loaded page as scrolled to the top.
                oldScrollProgress = 0f
                refreshTitleBar()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                mBinding.loadingLayout.visibility = View.GONE
            }
        }

        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            override fun onHideCustomView() {
                // The callback saved in onShowCustomView is told first, then the full-screen
                // dialog is dismissed.
                mCallback?.onCustomViewHidden()
                showVideoFullScreen(false, null)
                super.onHideCustomView()
            }

            override fun onShowCustomView(
                view: View?,
                callback: CustomViewCallback
            ) {
                // Kept so that onHideCustomView can notify the WebView when the full-screen video
                // closes.
                mCallback = callback
                showVideoFullScreen(true, view)
                super.onShowCustomView(view, callback)
            }

        }
        mBinding.webView.settings.javaScriptEnabled = true
        mBinding.webView.settings.useWideViewPort = true
        mBinding.webView.settings.loadWithOverviewMode = true
        // The fragment itself is registered as the scroll and title bar listener, and a close
        // request from the page finishes the host activity.
        mJsApi = JsApi.addJavascriptObject(mBinding.webView, requireActivity(), mTrackData)
        mJsApi?.setWebOnScroll(this)
        mJsApi?.setTitleBarListener(this)
        mJsApi?.setCloseWeb{
            activity?.finish()
        }
        mBinding.webView.settings.builtInZoomControls = true// 设置出现缩放工具
        mBinding.webView.settings.setTextZoom(100)
        mBinding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        mBinding.webView.settings.savePassword = true
        mBinding.webView.settings.saveFormData = true
        mBinding.webView.settings.setGeolocationEnabled(true)
        mBinding.webView.settings.domStorageEnabled = true
        mBinding.webView.requestFocus()
        mBinding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
    }
    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_web_fragment")
    private fun refresh(s: String) {
        mBinding.webView.reload()
    }
    private fun refreshTitleBar() {
        // The payload is an empty string, so the event carries meaning only through its tag.
        EventBus.getDefault().post("", "refresh_gamers_circle_title_bar")
    }
    private fun reportCommunityBrowseData() {
        // If no timer exists yet because onResume has not run, the duration falls back to 0 and 0
        // is reported.
        communityPagerTimeUtils?.stop(mUrl)
        val duration = communityPagerTimeUtils?.takeLast(mUrl) ?: 0L
        mJsApi?.reportCommunityStatTime(duration, false)
    }
    private fun showVideoFullScreen(show: Boolean, view: View?) {
        // The dialog is shown only when both conditions hold; any other call dismisses and clears
        // whatever dialog is open.
        if (show && view != null) {
            dialog = VideoFullScreenDialog(requireContext(), view)
            dialog?.show()
        } else {
            dialog?.dismiss()
            dialog = null
        }
    }
    companion object {
        const val KEY_TRACKDATA = "key_trackdata"
        const val JUMP_URL = "jumpUrl"

        fun newInstance(jumpurl: String, track: TrackData?): WebCommunityFragment {
            val args = Bundle()
            args.putString(JUMP_URL, jumpurl)
            args.putParcelable(KEY_TRACKDATA,track)
            val fragment = WebCommunityFragment()
            fragment.arguments = args
            return fragment
        }
        
        /**
         * These companion fields are shared by every instance, so the most recently loaded or
         * resumed fragment overwrites the URL and timer that the others read.
         */
        var mUrl = ""
        var communityPagerTimeUtils : DurationTimer? = null
    }
    override fun getVerticalScrollProgress(): Float {
        return oldScrollProgress
    }
    override fun lazyLoad() {
        super.lazyLoad()
        // A missing argument makes the WebView load an empty string.
        val url = requireArguments().getString(JUMP_URL) ?: ""
        mBinding.webView.loadUrl(url)
        mUrl = url
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentWebCommunityBinding.inflate(inflater, container, false)
        initWebView()
        lifecycle.addObserver(pagePause)
        return mBinding.root
    }

    override fun onPause() {
        super.onPause()
        reportCommunityBrowseData()
    }

    override fun onDestroyView() {
        (mBinding.webView.parent as? ViewGroup)?.removeView(mBinding.webView)
        mBinding.webView.destroy()
        mJsApi?.unregister()
        // Clearing the bridge turns later mJsApi?. calls into no-ops.
        mJsApi = null
        super.onDestroyView()
    }

    override fun onResume() {
        if (lastLoginStatus != UserManager.getInstance().hasValidToken()){
            mBinding.webView.reload()
        }
        lastLoginStatus = UserManager.getInstance().hasValidToken()
        // Each resume replaces the previous timer with a new one keyed by mUrl.
        communityPagerTimeUtils = DurationTimer().apply {
            start(true, true, mUrl)
        }
        super.onResume()
    }

    override fun onScroll(scrollY: Int) {
        // Progress is scrollY divided by 300. For example, 150 px gives 0.5 and 600 px gives 2.0.
        // If the stored value is 1.2, a scroll to 450 px (1.5) is skipped, while 240 px (0.8) is
        // stored. The initial value of 1.0 is not above 1, so the first scroll always updates.
        var tempERnum: Float? = scrollY / 300.toFloat()
        // only update while either the new or the previous progress is still within the title bar range
        if (tempERnum!! > 1f && oldScrollProgress > 1f) {
            tempERnum = null
        }
        tempERnum?.let {
            oldScrollProgress = it
            refreshTitleBar()
        }
    }

    override fun onTitleBarHeight(): Int {
        val statusBarHeight = BTApp.getStatusBarHeight(requireContext())
        // Returns the status bar height passed through DensityUtils.px2dp, plus 50.
        return DensityUtils.px2dp(requireContext(), statusBarHeight) + 50
    }
}
