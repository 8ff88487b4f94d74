/*
 * Hosts the welfare center page in a WebView. onCreateView runs initView, which sets up the
 * WebView and bridge and loads the URL built from Constants2.welfareTab. It then watches user data
 * so the page reloads when login validity flips. Resume, pause and hidden changes become EventBus
 * posts, with the reload post throttled to once per 200 ms. The JsApi bridge is kept in a field so
 * it can be unregistered before re-registration and in onDestroy.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.databinding.FragmentHome3Binding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.web.JsApi
import com.dalsalor.yiyuan.manager.UserManager
import org.simple.eventbus.EventBus
import qsch.qtech.qtech.user.ListenerHolder
import qsch.qtech.qtech.user.Logger2
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.sq.analytics.Constants2

class WelfareCenterFragment : BTBaseFragment() {

    /**
     * Assigned in onCreateView before initView and observeUserInfo use it.
     */
    private lateinit var mBinding: FragmentHome3Binding

    companion object {
        fun newInstance() = WelfareCenterFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Kept so the previous bridge is unregistered before a new one is added, and again in
     * onDestroy.
     */
    private var jsApi: JsApi? = null
    /**
     * Starts at 0, so the first postPagerEvents call always posts the reload event.
     */
    private var lastReloadTime = 0L

    private var isLoggedIn = UserManager.getInstance().hasValidToken()

    fun observeUserInfo() {
        // Observes with viewLifecycleOwner, so observation ends with the view. Every user data
        // emission runs the check, but only a change in token validity reloads.
        UserManager.getInstance().getUserLiveData().observe(viewLifecycleOwner) {
            onUserInfoChanged()
        }
    }

    fun onUserInfoChanged() {
        reloadOnLoginChange()
    }

    fun reloadOnLoginChange() {
        if (isLoggedIn != UserManager.getInstance().hasValidToken()) {
            // Rebuilds the URL instead of calling reload, so the current welfareTab value is read
            // again.
            mBinding.webView.loadUrl(buildWelfareUrl())
        }
        isLoggedIn = UserManager.getInstance().hasValidToken()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initView() {
        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                mBinding.loading.visibility = View.GONE
                super.onPageFinished(view, url)

            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Shown at every page start and hidden again in onPageFinished.
                mBinding.loading.visibility = View.VISIBLE
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Any SSL error cancels the load instead of proceeding.
                handler?.cancel()
            }
        }
        mBinding.webView.webChromeClient = WelfareChromeClient()
        mBinding.webView.settings.javaScriptEnabled = true
        mBinding.webView.settings.useWideViewPort = true
        mBinding.webView.settings.loadWithOverviewMode = true
        val trackData = createTrackData()
        // Unregisters a bridge left from an earlier initView call before adding a new one.
        this.jsApi?.unregister()
        this.jsApi = JsApi.addJavascriptObject(
            mBinding.webView,
            requireActivity(),
            trackData
        )
        mBinding.webView.settings.setBuiltInZoomControls(true)
        mBinding.webView.settings.textZoom = 100
        mBinding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        mBinding.webView.settings.savePassword = true // 设置WebView是否保存密码
        mBinding.webView.settings.saveFormData = true // 设置WebView是否保存表单数据
        mBinding.webView.settings.setGeolocationEnabled(true);
        mBinding.webView.settings.domStorageEnabled = true;
        mBinding.webView.requestFocus();
        mBinding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // The first load happens here, during onCreateView.
        mBinding.webView.loadUrl(buildWelfareUrl())
    }

    fun createTrackData(): TrackData {
        val trackData = TrackData.newListTrackBuilder().build()
        trackData.withName("福利中心")
        return trackData
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentHome3Binding.inflate(inflater, container, false)
        initView()
        observeUserInfo()
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The bridge is released in onDestroy, not when the view is destroyed.
        this.jsApi?.unregister()
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Shown through fragment show/hide, the page gets the same resume events as onResume;
        // hiding posts the pause event.
        if (!hidden) {
            postPagerEvents()
        } else {
            EventBus.getDefault().post("", "welfare_pager_onpause")
        }
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().post("", "welfare_pager_onpause")
    }

    override fun onResume() {
        super.onResume()
        postPagerEvents()
        // When the session is not logged in, the listener held in ListenerHolder is cleared.
        if (!SessionUtils.isLoggedIn()) {
            ListenerHolder.getInstance().setListener(null)
        }
    }
    fun postPagerEvents() {
        val now = System.currentTimeMillis()
        // Example: resume at 1000 ms and show at 1150 ms posts the reload only once (150 ≤ 200),
        // while "welfare_pager_onresume" is posted both times.
        if (now - lastReloadTime > 200L) {
            lastReloadTime = now
            org.simple.eventbus.EventBus.getDefault().post("", "reload_welfare_center")
        }
        EventBus.getDefault().post("", "welfare_pager_onresume")
    }

    fun buildWelfareUrl(): String {
        // The tab value is appended as the tab query parameter, and the final URL is logged.
        val channel = Constants2.welfareTab
        val url = "https://welfare.example/welfare/center?&tab=" + channel
        Logger2.log("---WelfareCenterFragment---", "跳转的url = $url")
        return url
    }

    /**
     * Uses the default WebChromeClient behaviour, with no overrides.
     */
    private class WelfareChromeClient : WebChromeClient()
}
