/*
 * Shows an offline mini-app page inside the host activity: it inflates a page view with a
 * navigation bar, puts a FinHTMLWebLayout into that view's web container, and loads the entry file
 * named in packageExtConfig.json from the app's source directory. The web layout is added to the
 * view tree only in initNavigation, while loadContent loads the URL into it either way. The more
 * menu is added to the page on its first open and is then repositioned on each orientation change
 * reported by the web container. Web history and title callbacks keep the navigation bar's back
 * button and title in step with the page.
 */
package com.syvonix.lib.applet.main.offline

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.utils.ext.getScreenOrientation
import com.syvonix.lib.applet.utils.ext.setLandscapeStatusBar
import com.syvonix.lib.applet.utils.ext.setStatusBarColor
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.view.CapsuleView
import com.syvonix.lib.applet.page.view.NavigationBar
import com.syvonix.lib.applet.page.view.moremenu.MoreMenu
import com.syvonix.lib.applet.page.view.webview.FinHTMLWebLayout
import com.syvonix.lib.applet.widget.OrientationListenLayout
import java.io.File
import org.json.JSONObject
import com.syvonix.lib.applet.api.ApisManager
import applet.core.runtime.base.util.FileUrlUtil
import applet.core.runtime.base.web.ext.captureScreenshot

/**
 * 离线 Web 页面管理器
 */
class OfflineWebManager(
    private val activity: FinAppHomeActivity,
    private val apisManager: ApisManager
) : OrientationListenLayout.OnOrientationChangedListener {

    /**
     * Set once by attachMoreMenu; it stops the menu from being added twice, and until it is set
     * applyOrientation returns at once because the menu has no layout params yet.
     */
    private var moreMenuAttached = false
    /**
     * Ensures the cold_start launch event is tracked at most once per manager, even if loadContent
     * runs again.
     */
    private var hasColdStarted = false

    val container: ViewGroup by lazy {
        (activity.findViewById<View>(R.id.container) as ViewGroup).let {
            // Inflated with attachToRoot false, so the page view is not added to R.id.container
            // here, and the lazy value is the page root, not the activity container.
            val offlinePageView = activity.layoutInflater.inflate(R.layout.fin_applet_offline_web, it, false) as ViewGroup
            offlinePageView.findViewById<NavigationBar>(R.id.navigationBar).run {
                setAdaptToCapsule(true)
                // The back button starts hidden; updateLeftButtonVisibility shows it once the web
                // history allows going back.
                setLeftButtonVisible(false)
            }
            offlinePageView
        }
    }
    private val navigationBar: NavigationBar
            by lazy { container.findViewById(R.id.navigationBar) }
    private val webLayout: FinHTMLWebLayout by lazy {
        FinHTMLWebLayout(activity, activity.mAppConfig, apisManager, null, null,
            object : FinHTMLWebLayout.Callback {
                override fun onHistoryChanged() {
                    updateLeftButtonVisibility()
                }

                override fun onReceivedTitle(title: String) {
                    navigationBar.title = title
                }
            })
    }
    private val capsuleView: CapsuleView by lazy {
        activity.findViewById<CapsuleView>(R.id.capsuleView)
    }
    private val moreMenu: MoreMenu by lazy {
        MoreMenu.create(activity)
    }

    /**
     * 初始化容器视图
     */
    fun initNavigation() {
        if (getScreenOrientation(activity) == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscapeStatusBar(activity, Color.BLACK, null)
        } else {
            setStatusBarColor(activity, Color.BLACK, null)
        }

        capsuleView.setButtonStyle("dark")
        capsuleView.setOnMoreButtonClickListener(View.OnClickListener {
            attachMoreMenu()
            moreMenu.show()
        })

        navigationBar.setTitleTextColor(Color.BLACK)
        navigationBar.setOnLeftButtonClickListener(View.OnClickListener {
            webLayout.goBack()
        })

        // In landscape the top inset is replaced by 0, so the bar gets no status-bar padding; the
        // insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(navigationBar) { v, insets ->
            var top = insets.systemWindowInsetTop
            if (getScreenOrientation(activity) == Configuration.ORIENTATION_LANDSCAPE) {
                top = 0
            }
            v.setPadding(v.paddingLeft, top, v.paddingRight, v.paddingBottom)
            insets
        }
        // Asks for a fresh inset pass so the listener runs now instead of waiting for the next
        // window change.
        ViewCompat.requestApplyInsets(navigationBar)

        // Routes the web container's orientation changes to onOrientationChanged and then to
        // applyOrientation.
        container.findViewById<OrientationListenLayout>(R.id.webContainer).setOnOrientationChangedListener(this)
        container.findViewById<OrientationListenLayout>(R.id.webContainer).addView(webLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun attachMoreMenu() {
        if (moreMenuAttached) {
            return
        }
        moreMenuAttached = true

        // applyOrientation later casts the menu's params back to RelativeLayout.LayoutParams, so
        // they must stay that type.
        val lp =
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        container.addView(moreMenu, lp)
        moreMenu.setMoreMenuListener(object : MoreMenu.MoreMenuListener {
            override fun getMenuTitle(): String {
                return ""
            }

            override fun onVisibilityChanged(show: Boolean) {
                // Capsule buttons are hidden while the menu is open only in landscape, but closing
                // the menu shows them again in any orientation.
                if (show) {
                    if (getScreenOrientation(activity) == Configuration.ORIENTATION_LANDSCAPE) {
                        capsuleView.hideButtons()
                    }
                } else {
                    capsuleView.showButtons()
                }
            }

            override fun getMenuType(): Int {
                return 0
            }

            override fun getMenuSubtitle(): String {
                return ""
            }
        })

        // Applies the current orientation right away, because the listener only reports later
        // changes.
        applyOrientation(getScreenOrientation(activity))
    }

    override fun onOrientationChanged(to: Int) {
        applyOrientation(to)
    }

    /**
     * 加载内容
     */
    fun loadContent() {
        // 读取 packageExtConfig.json 配置
        val sourcePath = activity.mAppConfig.getMiniAppSourcePath(activity)

        // Example: with source path /data/app1, miniprogramRoot "web" and entryFile "index.html",
        // the URL is built from /data/app1/web/index.html. A missing key gives an empty string
        // through optString, and a malformed file makes JSONObject throw out of this method.
        val file = File("${sourcePath}/packageExtConfig.json")
        if (file.exists()) {
            val moduleConfig = JSONObject(file.readText())

            val miniprogramRoot = moduleConfig.optString("miniprogramRoot")
            val entryFile = moduleConfig.optString("entryFile")
            FLog.d(TAG, "loadContent miniprogramRoot:$miniprogramRoot entryFile:$entryFile")

            val url = FileUrlUtil.toUrl(File(
                "$sourcePath/${miniprogramRoot}",
                entryFile))

            // 加载内容
                val webView = webLayout.webView
            webView.loadUrl(url)

                val appConfig = activity.mAppConfig
            // Each capsule button is shown unless the app config hides it.
            capsuleView.setButtonsVisible(!appConfig.isHideNavigationBarMoreButton(), !appConfig.isHideNavigationBarCloseButton())
            navigationBar.layoutWithCapsule(capsuleView, null)

            // Tracked only after a config file was found and its URL was loaded, never on the
            // missing-file path.
            if (!hasColdStarted) {
                FLog.d(TAG, "transitionToSuccessState, cold start")
                hasColdStarted = true
                activity.finAppletContainer.getAppletMonitor().getLaunchTracker().track("cold_start", "")
            }
        }
        else {
            FLog.e(TAG, "loadContent config file not exists")
        }
    }

    /**
     * 获取页面渲染的 Activity
     */
    fun getActivity(): FinAppHomeActivity {
        return activity
    }

    /***
     * 截取webView当前界面的屏幕截图
     */
    fun captureWebView(saveToLocal: Boolean): Bitmap? {
        return webLayout.webView.captureScreenshot(saveToLocal)
    }

    private fun applyOrientation(orientation: Int) {
        if (!moreMenuAttached) {
            return
        }
        moreMenu.updateOrientation(orientation)
        val lp = moreMenu.layoutParams as RelativeLayout.LayoutParams
        val isFloatModel = activity.appContext.finAppConfig.isFloatModel
        // In portrait or float mode, the menu's top is pinned to the web container's top.
        // Otherwise the rule is removed and only the bottom alignment set in attachMoreMenu
        // remains.
        if (orientation == Configuration.ORIENTATION_PORTRAIT || isFloatModel) {
            lp.addRule(RelativeLayout.ALIGN_TOP, R.id.webContainer)
        } else {
            lp.removeRule(RelativeLayout.ALIGN_TOP)
        }
        // Setting the params again makes the view lay itself out with the changed rules.
        moreMenu.layoutParams = lp
    }

    private fun updateLeftButtonVisibility() {
        // Called from onHistoryChanged, so the button tracks each history change, such as a
        // navigation or goBack.
        if (webLayout.canGoBack()) {
            navigationBar.setLeftButtonVisible(true)
        } else {
            navigationBar.setLeftButtonVisible(false)
        }
    }

    companion object {
        private const val TAG = "OfflineWebManager"
    }
}
