/*
 * Hosts a web page in a WebView inside a fragment and keeps the page in step with the user's login
 * state. onCreateView inflates the binding, sets up the WebView, attaches a JsApi bridge carrying
 * tracking data and loads url, then observes user data so that a change in token validity reloads
 * the page. Each time the fragment resumes or is shown again, it posts a throttled event tagged
 * reload_focus_game on the default EventBus. The bridge is unregistered before it is registered
 * again, and once more in onDestroy.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.databinding.FragmentHomeFocusActivitiesBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.web.JsApi
import com.dalsalor.yiyuan.manager.UserManager
import org.simple.eventbus.EventBus

class FocusActivityFragment : BTBaseFragment() {

    private lateinit var binding: FragmentHomeFocusActivitiesBinding
    private var jsApi: JsApi? = null
    /**
     * initView loads this only once, during onCreateView, so it must be assigned before the view
     * is created. Later changes take effect only if the view is rebuilt.
     */
    var url: String = ""

    /**
     * Token validity seen at the last check. It is compared with the current value so that only a
     * real login or logout triggers a reload.
     */
    private var cachedLoginState = UserManager.getInstance().hasValidToken()

    /**
     * Time of the last posted reload event, in milliseconds, used to throttle reloadFocusGame.
     */
    private var lastReloadTime = 0L

    companion object {
        fun newInstance(): FocusActivityFragment {
            val fragment = FocusActivityFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    class FocusWebChromeClient : WebChromeClient()

    fun observeUserData() {
        /**
         * The observer is bound to the view lifecycle, so it is removed when the view is
         * destroyed. Any emission reaches reloadIfLoginChanged, which ignores those that leave
         * login state unchanged.
         */
        UserManager.getInstance().getUserLiveData().observe(viewLifecycleOwner) {
            onLoginStateChanged()
        }
    }


    // 登录状态变化事件 触发webview刷新
    fun onLoginStateChanged() {


        reloadIfLoginChanged()
    }

    /**
     * For example, the cache holds false and the user logs in, so hasValidToken is now true: the
     * page reloads and the cache becomes true. A later emission while the user is still logged in
     * sees equal values and does nothing.
     */
    fun reloadIfLoginChanged() {
        // 登录状态变化时重新加载
        if (cachedLoginState != UserManager.getInstance().hasValidToken()) {
            binding.webView.reload();
        }

        cachedLoginState = UserManager.getInstance().hasValidToken();
    }

    fun reloadFocusGame() {
        // Drops calls made within 200 ms of the last post. A call at 1000 followed by one at 1150
        // posts only once, since 150 is not over 200.
        if (System.currentTimeMillis() - lastReloadTime > 200) {
            lastReloadTime = System.currentTimeMillis()
            EventBus.getDefault().post("", "reload_focus_game")
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initView() {
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // The loading overlay is shown at each page start and hidden when the page
                // finishes, so reloads show it too.
                binding.loadingLayout.visibility = View.GONE
                super.onPageFinished(view, url)

            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.loadingLayout.visibility = View.VISIBLE
                super.onPageStarted(view, url, favicon)
            }
        }
        val trackData = createTrackData()


        binding.webView.webChromeClient = FocusWebChromeClient()
        val webSettings: WebSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        // initView runs on every onCreateView, so the previous bridge is unregistered before a new
        // one is attached to this WebView.
        jsApi?.unregister()
        jsApi = JsApi.addJavascriptObject(binding.webView, requireActivity(), trackData)
        //设置webView可双击缩放页面,默认为false
        webSettings.builtInZoomControls = true
        //设置web视图的字体大小百分比,默认为100
        webSettings.textZoom = 100;
        //设置网页布局来重设内容
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        //设置视图是否应该支持用来指示要保存表单数据的 save-password 回调
        webSettings.savePassword = true
        //设置WebView是否应该保存表单数据
        webSettings.saveFormData = true
        webSettings.setGeolocationEnabled(true)
        //设置是否开启DOM存储API权限，默认false未开启，设为true会开启
        webSettings.domStorageEnabled = true

        binding.webView.requestFocus()
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.loadUrl(url)

    }

    fun createTrackData(): TrackData {
        val instance = TrackData.newListTrackBuilder()
        val trackData = instance.build()
        // The list tracking data gets a fixed name before it is passed to the JsApi bridge.
        trackData.withName("\u91cd\u70b9\u6d3b\u52a8")
        return trackData
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeFocusActivitiesBinding.inflate(inflater, container, false)
        initView()
        observeUserData()

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Final unregister, pairing with the registration done in initView.
        jsApi?.unregister()
    }

    /**
     * Showing a hidden fragment does not call onResume, so this path posts the reload event as
     * well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            reloadFocusGame()
        }
    }

    override fun onResume() {
        super.onResume()

        reloadFocusGame()
    }
}
