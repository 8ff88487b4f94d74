/*
 * Shows a web page whose URL and tracking data come from the arguments set by newInstance.
 * onCreateView inflates the binding and configures the WebView, and lazyLoad then loads the URL.
 * The JsApi bridge reports page scrolls to onScroll, which keeps the offset and posts a colour
 * event on the bus. The WebView's full-screen video view is hosted in a dialog. The page reloads
 * on the "refresh_web_fragment" bus tag, or on resume when login validity has changed since the
 * last check.
 */
package com.dalsalor.yiyuan.main.home.fragment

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
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.main.TopicColorEvent
import com.dalsalor.yiyuan.databinding.FragmentWebviewBinding
import com.dalsalor.yiyuan.dialog.VideoFullScreenDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.web.JsApi
import com.dalsalor.yiyuan.main.web.callback.WebOnScroll
import com.dalsalor.yiyuan.manager.UserManager
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import qsch.qtech.qtech.user.DensityUtils

/**
 * 显示网页的fragment
 *
 */
class WebFragment : BTBaseFragment(), WebOnScroll {

    /**
     * Assigned in onCreateView, so initWebView, lazyLoad, refresh and onResume all depend on the
     * view already existing.
     */
    private lateinit var mBinding: FragmentWebviewBinding

    /**
     * Latest scroll value reported through the JS bridge; only onScroll writes it.
     */
    var scrollOffset = 0
        private set
    /**
     * Non-null only while full-screen video is showing; showVideoFullScreen creates and clears it.
     */
    var videoDialog: VideoFullScreenDialog? = null

//  获取是否是登陆状态

    var isLoggedIn = UserManager.getInstance().hasValidToken()
    /**
     * Read lazily from the "key_trackdata" argument and handed to the JS bridge; null when no data
     * was passed.
     */
    private val mTrackData by lazy {
        arguments?.getParcelable<TrackData>("key_trackdata")
    }

    companion object {
        /**
         * The keys "jumpUrl" and "key_trackdata" must match those read in lazyLoad and mTrackData.
         */
        fun newInstance(jumpurl: String, data: TrackData?): WebFragment {
            val args = Bundle()
            args.putString("jumpUrl", jumpurl)
            args.putParcelable("key_trackdata", data)

            val fragment = WebFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Runs on the main thread for bus posts with this tag; the message text is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_web_fragment")
    private fun refresh(message: String) {
        mBinding.webView.reload()
    }

    /**
     * Called from onCreateView, so clients, settings and the bridge are in place before lazyLoad
     * loads anything.
     */
    fun initWebView() {
        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                mBinding.loadingView.visibility = View.GONE
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Also hides the loading view on error. This callback can fire for sub-resources
                // as well as the main page.
                mBinding.loadingView.visibility = View.GONE
            }
        }

        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback) {
                // The callback is kept so that onHideCustomView can tell the WebView the custom
                // view is gone.
                customViewCallback = callback
                showVideoFullScreen(true, view)
                super.onShowCustomView(view, callback)
            }

            override fun onHideCustomView() {
                customViewCallback?.onCustomViewHidden()
                showVideoFullScreen(false, null)
                super.onHideCustomView()
            }
        }
        mBinding.webView.settings.javaScriptEnabled = true
        mBinding.webView.settings.useWideViewPort = true
        mBinding.webView.settings.loadWithOverviewMode = true
        // Registers the JS bridge with the track data and makes this fragment its scroll listener,
        // so page scrolls reach onScroll.
        JsApi.addJavascriptObject(
            mBinding.webView,
            requireActivity(),
            mTrackData
        ).setWebOnScroll(this)
        mBinding.webView.settings.setBuiltInZoomControls(true)
        mBinding.webView.settings.textZoom = 100
        mBinding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        mBinding.webView.settings.savePassword = true // 设置WebView是否保存密码
        mBinding.webView.settings.saveFormData = true // 设置WebView是否保存表单数据
        mBinding.webView.settings.setGeolocationEnabled(true);
        mBinding.webView.settings.domStorageEnabled = true;
        mBinding.webView.requestFocus();
        mBinding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
    }

    /**
     * Set each time the page enters full screen and used when it leaves.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    override fun lazyLoad() {
        super.lazyLoad()
        // A missing URL argument becomes an empty string rather than a crash.
        val url = requireArguments().getString("jumpUrl") ?: ""
        mBinding.webView.loadUrl(url)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentWebviewBinding.inflate(inflater, container, false)
        initWebView()
        return mBinding.root
    }
    override fun onResume() {
        // Reloads only when the state flips: a user who logs in elsewhere changes false to true,
        // so the page reloads once. The cache is then updated, so the next resume does nothing.
        if (isLoggedIn != UserManager.getInstance().hasValidToken()) {
            mBinding.webView.reload()
        }
        isLoggedIn = UserManager.getInstance().hasValidToken()
        super.onResume()
    }

    /**
     * Posts a TopicColorEvent carrying a 300 dp threshold converted to pixels and the current
     * offset, under the "CHANGE_RECOMMEND_TOP_COLOR" tag.
     */
    override fun onScroll(canScroll: Int) {
        scrollOffset = canScroll
        EventBus.getDefault().post(
            TopicColorEvent(

                    DensityUtils.dp2px(requireContext(), 300),

                canScroll
            ),
            "CHANGE_RECOMMEND_TOP_COLOR"
        )
    }

    private fun showVideoFullScreen(show: Boolean, view: View?) {
        // A show request with a null view falls into the else branch and dismisses any open
        // dialog.
        if (show && view != null) {
            videoDialog = VideoFullScreenDialog(requireContext(), view)
            videoDialog?.show()
        } else {
            videoDialog?.dismiss()
            videoDialog = null
        }
    }
}
