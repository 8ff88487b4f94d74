// Stand-in for the runtime's FinAppletContainer: what one open applet is made of (its info, settings, folders,
// pages and service), the page events its pages answer and its capsule's close. Its page layer draws no web page
// here (no WebView runs an applet page): pages are kept as a stack of paths with their title.
package com.syvonix.lib.applet.main

import android.view.View
import android.view.ViewGroup
import com.syvonix.lib.applet.main.offline.OfflineWebManager
import com.syvonix.lib.applet.modules.appletloadinglayout.FinAppletLoadingPage
import com.syvonix.lib.applet.page.view.CapsuleView
import sdk.core.applet.runtime.host.AppletInfo
import sdk.core.applet.runtime.host.service.AppletServices
import app.applet.dispatch.EventDispatcher
import app.autostart.AutoStart
import app.launch.AppLaunch
import qsch.tsch.sq.sq.do_.qsch.sqch.ServiceReady
import qsch.tsch.sq.sq.do_.qsch.sqch.ServiceStart
import app.runtime.host.lifecycle.state.step.route.RouteAppLaunch
import app.runtime.host.lifecycle.state.step.route.RouteAutoReLaunch
import com.syvonix.lib.applet.api.ApisManager
import com.syvonix.lib.applet.api.AppletApisManager
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.core.packages.PackageHelper
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.jsengine.AppService
import com.syvonix.lib.applet.main.load.IFinAppletLoader
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.page.view.vconsole.StandaloneVConsole

class FinAppletContainer(private val activity: FinAppHomeActivity) {

    /** The service's start and ready events run the ServiceStart and ServiceReady steps. */
    inner class ServiceLifecycle {
        fun onServiceReady(listener: IFinAppletLoader, params: String?) = ServiceReady(activity, listener, params).try__2()
        fun onServiceStart(listener: IFinAppletLoader, params: String?) = ServiceStart(activity, listener, params).try__2()
    }

    inner class ServiceManager {
        private val lifecycle = ServiceLifecycle()
        fun getServiceLifecycle(): ServiceLifecycle = lifecycle
    }

    class ContainerRuntime(private val container: FinAppletContainer) {
        private var startParams: FinAppInfo.StartParams? = null
        private val helper by lazy { PackageHelper(container.getAppletPath()) }
        fun setStartParams(params: FinAppInfo.StartParams?) { startParams = params }
        fun getStartParams(): FinAppInfo.StartParams? = startParams
        fun getPackageHelper(): PackageHelper = helper
        fun getWebView(): Any? = null
    }

    private var finAppInfo: FinAppInfo = activity.mFinAppInfo
    private val finAppConfig: FinAppConfig = FinAppClient.finAppConfig ?: FinAppConfig()
    private val pageHost = AppletPageHost(activity)
    private val runtime = AppletRuntime(this)
    private val loadingManager = AppletLoadingManager()
    private val serviceManager = ServiceManager()
    private val containerRuntime = ContainerRuntime(this)
    private val vConsole = StandaloneVConsole()
    private val monitor = AppletMonitor(activity)
    private val eventDispatcher = EventDispatcher()
    private var watermarkView: View? = null
    val mainHelper = MainHelper(activity)
    val services = AppletServices(this)
    val loadingPage: FinAppletLoadingPage by lazy { FinAppletLoadingPage(activity) }
    val capsuleView: CapsuleView by lazy {
        CapsuleView(activity).apply {
            id = com.syvonix.lib.applet.R.id.capsuleView
            setOnCloseButtonClickListener { close() }
        }
    }

    /** The applet record the container shows, once the loader switched to one. */
    val appletInfo: AppletInfo? get() = services.appletDataSource.applet?.let { AppletInfo(it) }
    private var appletPath: String = activity.mAppConfig.getMiniAppSourcePath(activity)
    private var launchPath: String = appletPath
    private var relaunched = false
    var created = false
        private set
    var apisManager: ApisManager? = null
        private set
    var appletApisManager: AppletApisManager? = null
        private set
    var appService: AppService? = null
        private set
    var offlineWebManager: OfflineWebManager? = null
        private set

    fun getFinAppInfo(): FinAppInfo = finAppInfo
    fun getFinAppConfig(): FinAppConfig = finAppConfig
    fun getFinStoreConfig(): FinStoreConfig = finAppInfo.finStoreConfig ?: FinStoreConfig()

    /** The applet's store settings as JSON text (getFinstoreConfig); empty when it came from no store. */
    fun Y(): String = finAppInfo.finStoreConfig?.let { gSon.toJson(it) }.orEmpty()
    fun getAppConfig(): AppConfig = activity.mAppConfig
    fun getAppletPath(): String = appletPath
    fun getLaunchPath(): String = launchPath
    fun getAppletPageHost(): AppletPageHost? = pageHost
    fun getAppletLoadingManager(): AppletLoadingManager? = loadingManager
    fun getAppletRuntime(): AppletRuntime = runtime
    fun getTopPage(): com.syvonix.lib.applet.page.e? = pageHost.topPage()
    fun getServiceManager(): ServiceManager = serviceManager
    fun getContainerRuntime(): ContainerRuntime = containerRuntime
    fun getStandaloneVConsole(): StandaloneVConsole = vConsole
    fun getAppletMonitor(): AppletMonitor = monitor

    /** The applet's settings, handed to the caller. */
    fun strictfp__2(callback: g.sq) = callback.sq(getAppConfig())

    /** The container's event dispatcher. */
    fun o0(): EventDispatcher? = eventDispatcher

    /** The watermark view laid over the pages (set, read). */
    fun static__2(view: View?) { watermarkView = view }
    fun qsch(): View? = watermarkView
    fun isGame(): Boolean = finAppInfo.isGame

    /** The mini-game side of this applet. */
    fun M(): GameManager = GameManager.getInstance(activity)
    fun isPreloaded(): Boolean = false
    fun isRelaunch(): Boolean = relaunched

    fun prepare(appId: String?, appletPath: String, launchPath: String, config: FinAppConfig) {
        this.appletPath = appletPath
        this.launchPath = launchPath
    }

    fun prepareWebViews() {
    }

    fun setupApplet(appletApisManager: AppletApisManager, apisManager: ApisManager, appService: AppService) {
        this.appletApisManager = appletApisManager
        this.apisManager = apisManager
        this.appService = appService
    }

    fun setupGame(appService: AppService, apisManager: ApisManager) {
        this.apisManager = apisManager
        this.appService = appService
    }

    fun setupOfflineWeb(apisManager: ApisManager) {
        this.apisManager = apisManager
        offlineWebManager = OfflineWebManager(activity, apisManager)
    }

    /** An offline web applet: its page (the package's entry file) shows in the offline web layout. */
    fun showOfflineWeb() {
        pageHost.push(finAppInfo.startParams?.pageURL ?: getAppConfig().rootPath)
        val manager = offlineWebManager ?: return
        manager.initNavigation()
        activity.findViewById<ViewGroup>(com.syvonix.lib.applet.R.id.container).addView(manager.container)
        manager.loadContent()
    }

    fun onCreated() {
        created = true
        AutoStart(activity)
        getAppConfig().initialize()
        RouteAppLaunch(activity)
        AppLaunch(activity).try__2()
        pageHost.push(finAppInfo.startParams?.pageURL ?: getAppConfig().rootPath)
    }

    fun onPageReady(path: String?) {
    }

    fun onPageEvent(event: String?, data: String?, isWeb: Boolean, callback: ICallback?) {
        pageHost.onPageEvent(event, data, callback)
    }

    /** A loading state hands over the applet's info; the container shows it from the UI thread (updateViews). */
    fun postRunOnUiThread(info: FinAppInfo) = reloadFinAppInfo(info)

    fun updateViews() {
        activity.title = finAppInfo.appTitle
        loadingPage.showLoading(finAppInfo.appTitle)
    }

    fun updateLayout() {
        activity.findViewById<View>(com.syvonix.lib.applet.R.id.root)?.requestLayout()
    }

    fun relaunch() {
        relaunched = true
        RouteAutoReLaunch(activity)
        pageHost.reLaunch(getAppConfig().rootPath)
        eventDispatcher.dispatchLoadApplet()
    }

    fun relaunchWith(info: FinAppInfo) {
        reloadFinAppInfo(info)
        relaunch()
    }

    /** The capsule's close: a game goes to the host's closeMiniGame (to the back, its float entry shown); an applet ends. */
    private fun close() {
        if (!isGame()) return activity.finish()
        FinAppProcessClient.appletProcessApiManager.callInMainProcess("closeMiniGame", finAppInfo.appId,
            object : FinSimpleCallback<String>() { override fun onSuccess(result: String?) {} })
    }

    fun reloadFinAppInfo(info: FinAppInfo) {
        finAppInfo = info
        activity.mFinAppInfo = info
    }
}
