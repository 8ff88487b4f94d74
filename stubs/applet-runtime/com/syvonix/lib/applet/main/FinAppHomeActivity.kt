// Stand-in for the runtime's FinAppHomeActivity: the Activity one applet runs in. It builds the applet's context,
// its container and the app's loader (FinAppletLoader), and hands its lifecycle to the loader.
// Its home delegate follows the "orientation" extra (portrait, landscape, else standard).
// Extras: "appId" (required), "appType" (default "release"), "appTitle", "isGame", "isOfflineWeb", "pageURL", "orientation",
// "startTime".
package com.syvonix.lib.applet.main

import android.app.ActivityManager
import android.content.Intent
import android.content.res.Configuration
import app.applet.home.HomeDelegate
import app.applet.home.landscape.LandscapeHome
import app.applet.home.portrait.PortraitHome
import app.applet.home.standard.StandardHome
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.runtime.host.lifecycle.state.step.route.RouteHotLaunch
import com.syvonix.lib.applet.arch.lifecycle.LifecycleRegistry
import com.syvonix.lib.applet.arch.lifecycle.LifecycleState
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.context.FinAppContextHolder
import com.syvonix.lib.applet.main.load.IFinAppletLoader
import com.syvonix.lib.applet.main.loader.FinAppletLoader
import miniapp.sdk.core.runtime.context.AppContextWrapper

open class FinAppHomeActivity : FinAppBaseActivity() {

    lateinit var mFinAppInfo: FinAppInfo
    lateinit var mAppConfig: AppConfig
    lateinit var homeDelegate: HomeDelegate
    lateinit var finAppletContainer: FinAppletContainer
    lateinit var finAppletLoader: IFinAppletLoader
    val lifecycleRegistry = LifecycleRegistry()

    /** The state steps (main.state.a) run so far, by class name, in order. */
    val steps: MutableList<String> = mutableListOf()

    /** The page on top of the applet's page stack. */
    val currentPage: com.syvonix.lib.applet.page.e? get() = finAppletContainer.getTopPage()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appId = intent.getStringExtra("appId") ?: run { finish(); return }
        mFinAppInfo = FinAppInfo(appId).apply {
            appType = intent.getStringExtra("appType") ?: "release"
            appTitle = intent.getStringExtra("appTitle")
            isGame = intent.getBooleanExtra("isGame", false)
            isOfflineWeb = intent.getBooleanExtra("isOfflineWeb", false)
            launchTime = System.currentTimeMillis()
            startTime = intent.getLongExtra("startTime", launchTime)
            intent.getStringExtra("pageURL")?.let { startParams = FinAppInfo.StartParams(it, null, null, null) }
        }
        mAppConfig = AppConfig(this, appId)
        appContext = AppContextWrapper(this)
        FinAppContextHolder.manager.setCurrentContext(appContext)
        val root = RelativeLayout(this).apply { id = com.syvonix.lib.applet.R.id.root }
        root.addView(FrameLayout(this).apply { id = com.syvonix.lib.applet.R.id.container },
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
        setContentView(root)
        finAppletContainer = FinAppletContainer(this)
        root.addView(finAppletContainer.capsuleView, RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply { addRule(RelativeLayout.ALIGN_PARENT_TOP); addRule(RelativeLayout.ALIGN_PARENT_END) })
        finAppletLoader = FinAppletLoader(this)
        FinAppClient.appletApiManager.setCurrentAppletId(appId)
        lifecycleRegistry.moveTo(LifecycleState.CREATED)
        homeDelegate = when (intent.getStringExtra("orientation")) {
            "portrait" -> PortraitHome(this)
            "landscape" -> LandscapeHome(this)
            else -> StandardHome(this)
        }
        homeDelegate.onCreate(savedInstanceState)
        homeDelegate.applyOrientation()
        finAppletLoader.onCreate(mFinAppInfo)
        homeDelegate.onLoadApplet()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        homeDelegate.onConfigurationChanged(newConfig)
    }

    /** Brings the applet's task back to the front (after the host handled a more-menu click). */
    fun moveTaskToFront() {
        (getSystemService(ACTIVITY_SERVICE) as ActivityManager).moveTaskToFront(taskId, 0)
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.moveTo(LifecycleState.STARTED)
        finAppletLoader.onStart()
    }

    override fun onResume() {
        super.onResume()
        lifecycleRegistry.moveTo(LifecycleState.RESUMED)
        finAppletLoader.onResume()
    }

    override fun onPause() {
        finAppletLoader.onPause()
        lifecycleRegistry.moveTo(LifecycleState.STARTED)
        super.onPause()
    }

    override fun onStop() {
        finAppletLoader.onStop()
        lifecycleRegistry.moveTo(LifecycleState.CREATED)
        super.onStop()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        RouteHotLaunch(this)
        finAppletLoader.onNewIntent(intent)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        finAppletLoader.onActivityResult(requestCode, resultCode, data, null)
    }

    override fun onDestroy() {
        if (::finAppletLoader.isInitialized) {
            homeDelegate.onDestroy()
            finAppletLoader.onDestroy()
            lifecycleRegistry.moveTo(LifecycleState.DESTROYED)
            if (FinAppClient.appletApiManager.currentAppletId == mFinAppInfo.appId) {
                FinAppClient.appletApiManager.setCurrentAppletId(null)
            }
            if (FinAppContextHolder.manager.currentContext() === appContext) {
                FinAppContextHolder.manager.setCurrentContext(null)
            }
        }
        super.onDestroy()
    }

    /** An event from the service to the page layer (no page script runs here: kept on the page host). */
    fun subscribeHandler(event: String?, data: String?, viewId: Int, callback: android.webkit.ValueCallback<String>?) {
        finAppletContainer.getAppletPageHost()?.notifyPageSubscribeHandler(event, data, intArrayOf(viewId))
        callback?.onReceiveValue(null)
    }
}
