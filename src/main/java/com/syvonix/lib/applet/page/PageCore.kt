/*
 * Hosts one applet page as a FrameLayout: a pooled page web view sits inside a pull-to-refresh
 * layout, with native layers stacked over it or placed inside it (inputs, keyboards, camera, live
 * players, canvas, map, covers, an HTML web layer, an error view and a toast). The secondary
 * constructor must set every lateinit field before initView builds the tree. When the web view
 * reports ready and the package loader is enabled, the page packages load off the main thread.
 * After that the page HTML is injected, and any onAppRoute event held in pendingOnAppRouteEvent is
 * flushed through runWhenReady. Calls from page scripts arrive through invoke and publish. They
 * are dispatched by event name to the layer managers and then always forwarded to PageCallback.
 */
package com.syvonix.lib.applet.page

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.widget.EditText
import android.widget.FrameLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.db.entity.RenderingCache
import com.syvonix.lib.applet.remotedebug.RemoteDebugManager
import com.syvonix.lib.applet.engine.async.doAsync
import com.syvonix.lib.applet.engine.web.WebViewClientEvent
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.media.video.VideoPlayerContainer
import com.syvonix.lib.applet.media.video.live.LivePlayerContainer
import com.syvonix.lib.applet.media.video.live.LivePusherContainer
import com.syvonix.lib.applet.media.video.server.PlayerWindowManager
import com.syvonix.lib.applet.model.Event
import com.syvonix.lib.applet.model.WebViewEvent
import com.syvonix.lib.applet.modules.common.getEventRecorder
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.report.model.ExtDataEventInfo
import com.syvonix.lib.applet.page.components.canvas.CanvasLayout
import com.syvonix.lib.applet.page.layers.accessory.KeyboardAccessory
import com.syvonix.lib.applet.page.layers.accessory.KeyboardAccessoryLayout
import com.syvonix.lib.applet.page.layers.accessory.KeyboardAccessoryManagerImpl
import com.syvonix.lib.applet.page.layers.camera.CameraLayout
import com.syvonix.lib.applet.page.layers.cover.CoverLayout
import com.syvonix.lib.applet.page.layers.cover.CoversManager
import com.syvonix.lib.applet.page.layers.embedded.EmbeddedManager
import com.syvonix.lib.applet.page.layers.input.InputsLayout
import com.syvonix.lib.applet.page.layers.input.TextAreaConfirmBar
import com.syvonix.lib.applet.page.layers.input.TextAreaConfirmBarManagerImpl
import com.syvonix.lib.applet.page.layers.input.TextAreasLayout
import com.syvonix.lib.applet.page.layers.input.TextEditorManagerImpl
import com.syvonix.lib.applet.page.layers.keyboard.IdKeyboard
import com.syvonix.lib.applet.page.layers.map.MapLayout
import com.syvonix.lib.applet.page.layers.picker.dialog.PickerDialogs
import com.syvonix.lib.applet.page.layers.webrtc.WebRTCLayout
import com.syvonix.lib.applet.page.view.ErrorView
import com.syvonix.lib.applet.page.view.refresh.FinRefreshLayout
import com.syvonix.lib.applet.page.view.refresh.RefreshHeader
import com.syvonix.lib.applet.page.view.webview.FinWebView
import com.syvonix.lib.applet.page.view.webview.HtmlWebLayout
import com.syvonix.lib.applet.page.view.webview.PageWebView
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.sdk.model.Performance
import com.syvonix.lib.applet.jsengine.AppService
import com.syvonix.lib.applet.storage.manager.StoreManager
import com.syvonix.lib.applet.tbs.IWebView
import com.syvonix.lib.applet.tbs.WebChromeClient
import com.syvonix.lib.applet.utils.hideSoftInput
import com.syvonix.lib.applet.utils.runDelayed
import com.syvonix.lib.applet.widget.ToastView
import org.json.JSONException
import org.json.JSONObject
import sdk.runtime.core.base.api.WebApisManager
import sdk.runtime.core.base.api.performance.PerformanceApi
import sdk.runtime.core.base.extensions.common.hasContent
import sdk.runtime.core.base.extensions.common.isDisplayed
import sdk.runtime.core.base.extensions.common.isNotTrue
import sdk.runtime.core.base.extensions.common.normalizePagePath
import sdk.runtime.core.base.extensions.common.optJsonString
import sdk.runtime.core.base.extensions.common.otherwiseEmpty
import sdk.runtime.core.base.extensions.common.otherwiseZero
import sdk.runtime.core.base.main.FinAppEnv
import sdk.runtime.core.base.page.HtmlWebSoftInput
import sdk.runtime.core.base.page.KeyboardHeightObserver
import sdk.runtime.core.base.page.OnPageDisplayListener
import sdk.runtime.core.base.page.PageBridge
import sdk.runtime.core.base.page.component.accessory.KeyboardAccessoryManager
import sdk.runtime.core.base.page.component.input.TextAreaConfirmBarManager
import com.syvonix.lib.applet.page.textedit.TextEditorManager
import sdk.runtime.core.base.page.component.nativeview.NativeViewManager
import sdk.runtime.core.base.page.webview.client.PageWebViewClient
import sdk.runtime.core.base.page.webview.client.WebViewClientCallbacks
import sdk.runtime.core.base.util.FileUtil
import sdk.runtime.core.base.util.MD5Utils
import sdk.runtime.core.base.util.StorageUtil
import sdk.runtime.core.base.util.ThemeUtil
import java.io.File

/**
 * 页面显示容器
 */
class PageCore(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), PageBridge.Listener {

    /**
     * Set only by the secondary constructor. The data source, container, state manager and store
     * manager getters all reach through it, so none of them can be used before that constructor
     * has run.
     */
    lateinit var activity: FinAppHomeActivity
    /**
     * Page settings read throughout: pull-down refresh per path, page path mapping, dark mode and
     * the app id used in rendering cache keys. Outside code can read it, but only the constructor
     * assigns it.
     */
    lateinit var appConfig: AppConfig
        private set
    /**
     * Consulted only by runWhenReady, through isStarted(), to decide whether queued work may run
     * yet.
     */
    private lateinit var appService: AppService
    private lateinit var webApisManager: WebApisManager
    /**
     * Supplies webViewId for pageId, stores the orientation chosen by setPageOrientation, and acts
     * as the web view's swipe listener.
     */
    lateinit var page: Page
    /**
     * Page route as given by the caller. It may carry a query after '?', which notifyAppRoute
     * parses when no launch params are pending. Package loading and HTML injection use its
     * normalized form.
     */
    lateinit var path: String
    /**
     * Decides how onAppRoute is dispatched: appLaunch and reLaunch go through once-only guards.
     * reLaunch and redirectTo also clear web view history. loadContent overwrites it.
     */
    var openType: String? = null
    /**
     * Read only by onPause. It is passed to hide listeners (empty when null), and the value
     * switchTab pauses a player in picture-in-picture mode.
     */
    var closeType: String? = null
    /**
     * Built in the constructor from appConfig, this page core and the event listener. Service
     * events, package loading and image base64 requests all go through it.
     */
    private lateinit var pageEventHandler: PageEventHandler
    /**
     * Receives every invoke and publish call after this class has handled it locally.
     */
    private lateinit var callback: PageCallback
    private lateinit var htmlWebLayoutCallback: HtmlWebLayout.Callback

    // 上一次通知 onResize 时的宽高
    private val lastSizeForOnResize by lazy { arrayOfNulls<Int>(2) }

    // 只对当前显示的页面通知尺寸变化，并记录本次尺寸
    private val onResizeRunnable by lazy {
        // Runs either directly from notifyResizeIfChanged or 100 ms after onSizeChanged.
        // resizePending is cleared first, so a later size change can schedule again even when this
        // page turns out not to be current.
        Runnable {
            resizePending = false
            // A page that is not current returns without recording the size. Its next check
            // therefore still sees a difference and notifies once it becomes current.
            if (finAppletContainer.currentPage()?.currentPageCore != this) {
                return@Runnable
            }
            finAppletContainer.notifyPageResize(pageWebView.viewId)
            // Recording the size after notifying is what lets notifyResizeIfChanged return early.
            // For example, with 1080x1920 stored and the view still 1080x1920, nothing is sent.
            lastSizeForOnResize[0] = width
            lastSizeForOnResize[1] = height
        }
    }

    /**
     * Becomes true on the first onResume and is never reset in this class. Until then,
     * onSizeChanged only records sizes and notifyResizeIfChanged does nothing.
     */
    private var shown = false
    /**
     * True while a delayed resize notification is posted. It stops onSizeChanged from posting
     * duplicates and stops notifyResizeIfChanged from running another notification in the
     * meantime.
     */
    private var resizePending = false
    /**
     * Guards dispatchOnAppLaunch, so the launch event reaches the service at most once while the
     * flag stays set. It also makes dispatchAppRoute skip buffering after launch.
     */
    var isAppLaunched = false
    /**
     * Same once-only guard as isAppLaunched, but for reLaunch dispatch through dispatchReLaunch.
     */
    private var reLaunched = false
    /**
     * Set when pageEventHandler reports the package script as loaded. From then on runWhenReady
     * runs its action even without force.
     */
    private var packageLoaded = false
    /**
     * Set by loadContent for reLaunch and redirectTo. The next doUpdateVisitedHistory consumes it
     * and clears the web view history exactly once.
     */
    private var needClearHistory = false
    /**
     * Makes checkViewReady call onViewReady at most once, although it is checked both from
     * initView and from every viewReady event.
     */
    private var viewReadyHandled = false
    /**
     * Keeps injectPageHtml to a single successful injection into the document head. Nothing in
     * this class resets it.
     */
    private var pageHtmlInjected = false
    /**
     * Limits the automatic reload after a console error, raised before DOM content has loaded, to
     * one attempt per page core.
     */
    private var reloadedOnConsoleError = false
    /**
     * Tracks onPageCoreResume and onPageCorePause. It is also handed to a video player container
     * created later, so that container starts in the matching state.
     */
    var isPageCoreResumed = false
    var isVideoEmbeddedFullScreen = false
    /**
     * When true, a successful package load injects the HTML even while the web view is hidden, and
     * DOMContentLoaded does not trigger onDomContentLoaded.
     */
    var isPreload = false
    /**
     * Mirrors the page's pageContainerState event. While it is true, back presses send
     * closePageContainer and report the press as handled.
     */
    var isPageContainerShown = false
        private set
    /**
     * Created on first registration, and duplicates are rejected. Listeners get openType on resume
     * and closeType on pause, or an empty string when either is null.
     */
    private var pageDisplayListeners: MutableList<OnPageDisplayListener>? = null

    /**
     * Hidden when created, and only clearError hides it again in this class. Its retry button runs
     * reloadIfError.
     */
    lateinit var errorView: ErrorView
    /**
     * Direct child of this view that wraps the inner content layout. It is enabled per path from
     * config and turned off by scrolling away from the top or by opening an HTML web view.
     */
    lateinit var finRefreshLayout: FinRefreshLayout
    private lateinit var canvasLayout: CanvasLayout
    private lateinit var inputsLayout: InputsLayout
    private lateinit var textAreasLayout: TextAreasLayout
    lateinit var textAreaConfirmBarManager: TextAreaConfirmBarManager
    /**
     * Given the scroll and fixed cover layouts plus the native layer views listed in initView.
     * Every cover insert, update, remove and animate call from the page goes to it.
     */
    private lateinit var coversManager: CoversManager
    private lateinit var scrollCoversLayout: CoverLayout
    private lateinit var fixedCoversLayout: CoverLayout
    private lateinit var cameraLayout: CameraLayout
    /**
     * Created lazily by ensureVideoPlayerContainer, so direct access elsewhere must first check
     * isInitialized, as the pause and resume methods do.
     */
    lateinit var videoPlayerContainer: VideoPlayerContainer
    lateinit var livePlayerContainer: LivePlayerContainer
    private lateinit var webRTCLayout: WebRTCLayout
    lateinit var livePusherContainer: LivePusherContainer
    internal lateinit var mapLayout: MapLayout
    lateinit var htmlWebLayout: HtmlWebLayout
    lateinit var keyboardAccessoryManager: KeyboardAccessoryManager
    /**
     * Handles show, hide, update and task calls for native views. Its layout is placed inside the
     * web view's inner view.
     */
    private lateinit var mNativeView: NativeViewManager
    lateinit var embeddedManager: EmbeddedManager
    /**
     * Taken from the data source's pool in initView. Its viewId tags every service event and names
     * the document title.
     */
    lateinit var pageWebView: PageWebView
    lateinit var toastView: ToastView
    /**
     * Starts hidden. The keyboard heights it reports are forwarded unchanged to the shared
     * keyboard height provider.
     */
    lateinit var idKeyboard: IdKeyboard
    lateinit var textEditorManager: TextEditorManager

    /**
     * Set by reportError and cleared by clearError. isPageNotFound compares its title with the two
     * not-found strings, and while it is non-null, resume and retry reload packages.
     */
    var error: com.syvonix.lib.applet.model.Error? = null
        private set
    /**
     * Holds at most one onAppRoute event that could not be sent yet; a newer one replaces it.
     * dispatchPendingEvent clears it just before sending.
     */
    var pendingOnAppRouteEvent: WebViewEvent? = null

    //记录活跃态
    var startShowTimestamp: Long = 0L
    /**
     * Set by onPause. showDuration is end minus the start recorded by onResume; for example, a
     * start of 1000 and an end of 4500 give 3500 ms. onResume resets the duration to 0.
     */
    var endShowTimestamp: Long = 0L
    var showDuration: Long = 0L

    // 滚动结束通知
    private var scrollDoneHandler: Handler? = null
    /**
     * The handler, runnable and scroll id work as one unit: scheduleScrollDone sets them, and all
     * three are nulled when the pending notification fires.
     */
    private var scrollDoneRunnable: Runnable? = null
    /**
     * Within one scroll burst the first non-null id wins. Later ids are ignored until the
     * notification fires and clears it.
     */
    private var scrollId: String? = null

    /**
     * Read through the activity's container on every access rather than stored.
     */
    private val appDataSource
        get() = activity.finAppletContainer.appDataSource()

    private val finAppletContainer
        get() = activity.finAppletContainer

    private val finAppletStateManager
        get() = finAppletContainer.appletManager().stateManager()

    private val storeManager
        get() = StoreManager.getInstance(activity.application)

    val keyboardHeightProvider
        get() = finAppletContainer.keyboardHeightProvider()

    val currentInputId: Long
        get() = textEditorManager.getCurrentInputId()

    val selectedTextRange: Pair<Int, Int>?
        get() = textEditorManager.getSelectedTextRange()

    /**
     * Comes from the page, whereas pageCoreId comes from the web view. tracePageRoute uses pageId;
     * service events and bridge replies use the web view id.
     */
    val pageId: Int
        get() = page.webViewId

    val pageCoreId: Int
        get() = pageWebView.viewId

    val curentPageUserAgent: String?
        get() = pageWebView.settings.userAgentString

    /**
     * Null whenever the HTML web layer is hidden, even if it still holds a URL.
     */
    val htmlWebViewUrl: String?
        get() = if (isHtmlWebLayoutVisible()) htmlWebLayout.url else null

    val htmlWebViewUserAgent: String?
        get() = if (isHtmlWebLayoutVisible()) htmlWebLayout.userAgent else null

    val textAreaConfirmBar: TextAreaConfirmBar
        get() = textAreaConfirmBarManager.getConfirmBar()

    /**
     * Delegates to the primary constructor with the activity as context, then assigns every
     * lateinit field before initView. initView reads appConfig, path, the activity and both
     * callbacks, so calling it earlier would throw on uninitialized properties.
     */
    constructor(
        activity: FinAppHomeActivity,
        appConfig: AppConfig,
        appService: AppService,
        webApisManager: WebApisManager,
        page: Page,
        path: String,
        openType: String,
        onEventListener: OnEventListener,
        callback: PageCallback,
        htmlWebLayoutCallback: HtmlWebLayout.Callback
    ) : this(activity) {
        this.activity = activity
        this.appConfig = appConfig
        this.appService = appService
        this.webApisManager = webApisManager
        this.page = page
        this.path = path
        this.openType = openType
        this.pageEventHandler = PageEventHandler(appConfig, this, onEventListener)
        this.callback = callback
        this.htmlWebLayoutCallback = htmlWebLayoutCallback
        initView()
    }

    /**
     * 请求 page 的 package
     */
    private fun getPackages() {
        // The loader is called off the main thread. Every callback switches back with
        // runOnUiThread before touching views or flags.
        doAsync {
            // Lets the loading toast appear only on the first progress report, however many
            // reports arrive.
            var hasShow = false
            appDataSource.pagePackageLoader().loadPackages(path.normalizePagePath(), object : FinCallback<List<Package>> {
                override fun onSuccess(result: List<Package>) {
                    activity.runOnUiThread {
                        toastView.hide()
                        // Once the service reports the package script loaded, packageLoaded lets
                        // runWhenReady proceed, and any buffered onAppRoute is flushed at once.
                        pageEventHandler.loadPackages(result, ValueCallback<String> { value ->
                            FLog.d("PageCore", String.format("notifyServiceLoadPackageJs, $value"))
                            packageLoaded = true
                            dispatchPendingEvent()
                        })

                        // HTML goes in now only if the web view is visible or the page is
                        // preloaded. Otherwise setVisibility(VISIBLE) triggers injectPageHtml
                        // later.
                        if (pageWebView.visibility == View.VISIBLE || isPreload) {
                            injectPageHtml()
                        }
                        // Success removes any earlier error, so later resumes and retries stop
                        // reloading packages.
                        clearError()
                    }
                }

                override fun onProgress(status: Int, info: String?) {
                    if (!hasShow) {
                        hasShow = true
                        activity.runOnUiThread {
                            toastView.show(true, "{\"title\":\"${activity.getString(R.string.fin_applet_loading)}\"}")
                        }
                    }
                }

                override fun onError(errCode: Int, errMsg: String?) {
                    activity.runOnUiThread {
                        toastView.hide()
                        val notFoundMsg = activity.getString(R.string.fin_applet_page_not_found)
                        // The reported text becomes the error title, which isPageNotFound compares
                        // with the not-found strings to force dispatch of the route event.
                        val reportedMsg = if (errMsg != notFoundMsg) errMsg.otherwiseEmpty() else notFoundMsg
                        reportError(errCode, reportedMsg)
                    }
                }
            })
        }
    }

    /**
     * The directory is keyed by store name, framework version and app id. injectPageHtml resolves
     * the normalized page path under it.
     */
    private fun getSourceDir(): File {
        val finAppInfo = appDataSource.finAppInfo
        return StorageUtil.getMiniAppSourceDir(
            activity,
            finAppInfo.finStoreConfig.storeName,
            finAppInfo.frameworkVersion,
            finAppInfo.appId
        )
    }

    /**
     * Public entry for flushing the buffered onAppRoute. It follows the same readiness rules as
     * the flush after a package load.
     */
    fun dispatchPendingOnAppRouteEvent() {
        dispatchPendingEvent()
    }

    /**
     * Order matters here. The show clock restarts first. The resize check runs before shown turns
     * true, so the very first resume sends no resize. Reloading after an error comes last.
     */
    fun onResume() {
        startShowTimestamp = System.currentTimeMillis()
        showDuration = 0L
        notifyResizeIfChanged()
        shown = true

        // The WebRTC layer is visible only between onResume and onPause.
        webRTCLayout.visibility = View.VISIBLE

        // For remote debugging, every resume selects this page's web view id as the debug target.
        if (appDataSource.finAppInfo.appType == "remoteDebug") {
            RemoteDebugManager.selectPage(pageWebView.viewId.toString())
        }
        adjustHtmlWebSoftInput()
        textEditorManager.onResume()
        pageDisplayListeners?.forEach {
            it.onPageShow(openType ?: "")
        }
        reloadIfError()
    }

    fun closePageContainer() {
        sendClosePageContainer()
    }

    fun clearInputFocus() {
        textEditorManager.clearFocus()
    }

    /**
     * Returns true only when a page container was open and a close request was sent. False lets
     * the caller apply its own back handling.
     */
    fun handleBackPressed(): Boolean {
        return closePageContainerIfShown()
    }

    fun restoreHtmlWebSoftInput() {
        if (isHtmlWebLayoutVisible()) {
            HtmlWebSoftInput.restore(activity)
        }
    }

    /**
     * Does nothing before an openType is known. loadContent itself returns early when the package
     * loader is enabled.
     */
    fun reloadContent() {
        val type = openType
        if (type != null) {
            loadContent(type)
        }
    }

    fun resetHoldKeyboard() {
        setHoldKeyboard(null)
    }

    fun adjustHtmlWebSoftInput() {
        if (isHtmlWebLayoutVisible()) {
            HtmlWebSoftInput.adjust(activity)
        }
    }

    /**
     * Acts only after DOM content has loaded, after the first resume and once a size has been
     * recorded. With 1080x1920 recorded and 1080x1000 now, it notifies at once unless a delayed
     * notification is still pending.
     */
    fun notifyResizeIfChanged() {
        if (pageWebView.isDomContentLoaded() && shown && lastSizeForOnResize[0] != null) {
            if (width == lastSizeForOnResize[0] && height == lastSizeForOnResize[1]) {
                //Size not changed
                return
            }
            if (!resizePending) {
                onResizeRunnable.run()
            }
        }
    }

    /**
     * Builds the tree. This view holds the refresh layout, the fixed covers and the toast, in that
     * drawing order. The refresh content is an inner FrameLayout that stacks the web view, input
     * layers, ID keyboard, confirm bar, accessory bar, HTML layer and error view. Native layers go
     * inside the web view.
     */
    fun initView() {
        finRefreshLayout = FinRefreshLayout(context)
        addView(finRefreshLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        finRefreshLayout.isEnabled = appConfig.isEnablePullDownRefresh(path)
        finRefreshLayout.setOnRefreshListener(object : FinRefreshLayout.OnRefreshListener {
            // refreshType is "manual" for a user pull and empty otherwise; the event carries this
            // page's web view id.
            override fun onRefresh(manual: Boolean) {
                FLog.d("PageCore", "start onPullDownRefresh")
                val json = JSONObject().put("webViewId", pageWebView.viewId)
                    .put("refreshType", if (manual) "manual" else "")
                sendToService("onPullDownRefresh", json.toString())
            }
        })

        val layout = FrameLayout(activity)
        // The web view comes from a shared pool and is not created here; onDetachedFromWindow
        // destroys it.
        pageWebView = appDataSource.pageWebViewPool().obtain()
        // Must exist before injectNativeConfig, which asks it for the same-layer support value.
        embeddedManager = EmbeddedManager(this)
        injectNativeConfig()
        // Titles the document with the view id. onReceivedTitle restores that title whenever the
        // page sets another one.
        pageWebView.evaluateJavascript("document.title = '${pageWebView.viewId}'", null)
        // From here on, invoke and publish calls made by page scripts arrive in this class.
        pageWebView.pageWebViewBridge.setListener(this)
        pageWebView.tag = path
        pageWebView.setWebViewClient(PageWebViewClient(appConfig, object : WebViewClientCallbacks.Listener {
            override fun doUpdateVisitedHistory(webView: IWebView, url: String, isReload: Boolean) {
                FLog.d("PageCore", "doUpdateVisitedHistory url : $url")
                // Consumes the flag set by loadContent, so only the first history update after a
                // reLaunch or redirectTo load clears history.
                if (needClearHistory) {
                    pageWebView.clearHistory()
                    needClearHistory = false
                }
            }

            // The native config globals are injected at page start, at page finish and on every
            // progress change, so they exist again after a load replaces the window object.
            override fun onPageStarted(webView: IWebView, url: String) {
                injectNativeConfig()
            }

            override fun onReceivedHttpError(
                webView: IWebView,
                request: WebResourceRequest,
                response: WebResourceResponse
            ) {
                FLog.d("PageCore", "pageWebView webViewClient onReceivedHttpError")
            }

            override fun onPageFinished(webView: IWebView, url: String) {
                injectNativeConfig()
            }

            override fun onReceivedError(
                webView: IWebView,
                description: String?,
                mainFrame: Boolean,
                errorCode: Int,
                failingUrl: String?
            ) {
                FLog.d(
                    "PageCore",
                    "pageWebView webViewClient onReceivedError : $description, $mainFrame, $errorCode, $failingUrl"
                )
            }

            override fun onClientEvent(event: WebViewClientEvent?, message: String?) {}
        }))
        pageWebView.setWebChromeClient(object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                val lineNumber = consoleMessage.lineNumber()
                val message = consoleMessage.message()
                val level = consoleMessage.messageLevel()
                val sourceId = consoleMessage.sourceId()
                // Only error-level console messages are logged or can trigger a reload; everything
                // else goes straight to the default handling.
                if (level == ConsoleMessage.MessageLevel.ERROR) {
                    FLog.d(
                        "PageCore",
                        "onConsoleMessage $lineNumber, $message, $level, $sourceId, ${pageWebView.isDomContentLoaded()}, ${pageWebView.isViewReady()}"
                    )
                    // 页面未加载完成时出错则重新加载页面内容
                    if (!pageWebView.isDomContentLoaded() && !reloadedOnConsoleError) {
                        // The flag is set before reloading, so a reload that fails again does not
                        // loop.
                        reloadedOnConsoleError = true
                        reloadContent()
                    }
                }
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onProgressChanged(view: IWebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                injectNativeConfig()
            }

            override fun onReceivedTitle(view: IWebView, title: String?) {
                // Any title other than the view id string, for example "12", is overwritten, which
                // keeps document.title equal to the id.
                val viewId = pageWebView.viewId.toString()
                if (title != viewId) {
                    view.evaluateJavascript("document.title = '$viewId'", null)
                }
            }
        })
        pageWebView.setOnScrollListener(object : FinWebView.OnScrollListener {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                // Once the page scrolls away from the top, refresh is disabled. Returning to 0
                // does not turn it back on because the old value is ANDed in;
                // enablePullDownRefreshIfNeeded restores it.
                finRefreshLayout.isEnabled = t == 0 && finRefreshLayout.isEnabled
                // Scroll events only extend a scroll-done wait that is already pending. They pass
                // null so the stored scroll id is kept.
                if (scrollDoneHandler != null && scrollDoneRunnable != null) {
                    scheduleScrollDone(null)
                }
                // Shifts the native input and text-area layers by the same vertical offset t as
                // the web view content.
                inputsLayout.scrollY = t
                textAreasLayout.scrollY = t
            }
        })
        pageWebView.setSwipeListener(page)
        pageWebView.setOnPassivityTouchListener(object : PageWebView.OnPassivityTouchListener {
            // Dispatch sets this on every down event, and onTouchEvent clears it when the down
            // reaches it. A move, up or cancel that finds the flag still set hides the keyboard
            // once.
            private var touchDown = false

            override fun onTouchEvent(event: MotionEvent?) {
                if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                    touchDown = false
                }
            }

            override fun onDispatchTouchEvent(event: MotionEvent?) {
                if (event != null) {
                    val action = event.action
                    if (action != MotionEvent.ACTION_DOWN) {
                        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_CANCEL) && touchDown) {
                            // 触摸未被页面消费时收起输入框的软键盘
                            val currentFocus = activity.currentFocus
                            if (currentFocus is EditText) {
                                currentFocus.context.hideSoftInput()
                            }
                            touchDown = false
                        }
                    } else {
                        touchDown = true
                    }
                }
            }

            override fun onInterceptTouchEvent(event: MotionEvent?) {}
        })
        // Force dark applies only on Android Q and later. It is allowed only when the system UI
        // mode is dark and the config enables dark mode, with 2 passed in that case and 0
        // otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val isDarkUiMode = ThemeUtil.getUiMode(activity) == "dark"
            val darkMode = appConfig.darkMode
            if (isDarkUiMode && darkMode) {
                pageWebView.isForceDarkAllowed = true
                pageWebView.settings.setForceDark(2)
            } else {
                pageWebView.isForceDarkAllowed = false
                pageWebView.settings.setForceDark(0)
            }
        }
        layout.addView(pageWebView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The pooled web view may already report ready, so it is checked right after adding. Later
        // viewReady events from the page cover the other case.
        checkViewReady()

        inputsLayout = InputsLayout(this)
        layout.addView(inputsLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        textAreasLayout = TextAreasLayout(this)
        layout.addView(textAreasLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Starts hidden. Its height changes are forwarded unchanged to the same provider that
        // keyboardHeightProvider exposes.
        idKeyboard = IdKeyboard(activity)
        idKeyboard.visibility = View.GONE
        idKeyboard.setKeyboardHeightObserver(object : KeyboardHeightObserver {
            override fun onKeyboardHeightChanged(height: Int, offset: Int, visible: Boolean) {
                keyboardHeightProvider.onKeyboardHeightChanged(height, offset, visible)
            }
        })
        layout.addView(idKeyboard, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Needs both input layers, so it is built only after they have been added.
        textEditorManager = TextEditorManagerImpl(activity, this, inputsLayout, textAreasLayout)

        val nativeViewLayout = FrameLayout(activity)
        // Native views, camera, live players, canvas, WebRTC, map and scroll covers are added to
        // the web view's inner view, not to the content layout.
        pageWebView.addToInnerView(nativeViewLayout, -1, -2)
        mNativeView = NativeViewManager(activity, this, nativeViewLayout)

        cameraLayout = CameraLayout(activity)
        cameraLayout.id = R.id.fin_applet_camera_layout
        cameraLayout.init(this, appConfig)
        pageWebView.addToInnerView(cameraLayout, -1, -2)

        livePlayerContainer = LivePlayerContainer(context)
        livePlayerContainer.init(this, appConfig)
        pageWebView.addToInnerView(livePlayerContainer, -1, -2)

        livePusherContainer = LivePusherContainer(context)
        livePusherContainer.init(this, appConfig)
        pageWebView.addToInnerView(livePusherContainer, -1, -2)

        canvasLayout = CanvasLayout(activity)
        canvasLayout.initWith(this)
        pageWebView.addToInnerView(canvasLayout, -1, -2)

        webRTCLayout = WebRTCLayout(activity, this)
        // Hidden until onResume shows it.
        webRTCLayout.visibility = View.GONE
        pageWebView.addToInnerView(webRTCLayout, -1, -2)

        mapLayout = MapLayout(activity, this)
        mapLayout.visibility = View.GONE
        pageWebView.addToInnerView(mapLayout, -1, -2)

        // Hidden here; its manager shows it through onKeyboardShow and hides it on keyboard hide.
        val confirmBarLayout = FrameLayout(activity)
        confirmBarLayout.visibility = View.GONE
        layout.addView(confirmBarLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        textAreaConfirmBarManager = TextAreaConfirmBarManagerImpl(this, confirmBarLayout)

        val accessoryLayout = KeyboardAccessoryLayout(activity)
        accessoryLayout.visibility = View.GONE
        layout.addView(accessoryLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        keyboardAccessoryManager = KeyboardAccessoryManagerImpl(this, accessoryLayout)

        // Scroll covers live inside the web view's inner view. Fixed covers are added to this view
        // above the refresh layout.
        scrollCoversLayout = CoverLayout(activity)
        scrollCoversLayout.visibility = View.GONE
        pageWebView.addToInnerView(scrollCoversLayout, -1, Int.MAX_VALUE)

        fixedCoversLayout = CoverLayout(activity)
        fixedCoversLayout.visibility = View.GONE
        addView(fixedCoversLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // The manager is told about every native layer view except the canvas and WebRTC layers.
        coversManager = CoversManager(this, scrollCoversLayout, fixedCoversLayout, ArrayList<View>().apply {
            add(cameraLayout)
            add(nativeViewLayout)
            add(livePlayerContainer)
            add(livePusherContainer)
            add(accessoryLayout)
            add(mapLayout)
        })

        // Shares the page web view and the web APIs manager. It starts hidden until an
        // insertHTMLWebView call opens it.
        htmlWebLayout = HtmlWebLayout(context, appConfig, null, webApisManager, pageWebView, htmlWebLayoutCallback)
        htmlWebLayout.visibility = View.GONE
        layout.addView(htmlWebLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        errorView = ErrorView(activity)
        errorView.visibility = View.GONE
        errorView.setCallback(object : ErrorView.Callback {
            override fun onRetry() {
                reloadIfError()
            }
        })
        layout.addView(errorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Added last to this view, so it draws above everything else, fixed covers included.
        toastView = ToastView(context)
        addView(toastView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        finRefreshLayout.setHeader(RefreshHeader(context))
        finRefreshLayout.setContent(layout)
        // Tells the package loader this path now has a page, before any package request is made.
        appDataSource.pagePackageLoader().onPageCreated(path)
    }

    /**
     * Sends the launch event only while isAppLaunched is false, then sets it. A repeat call with
     * another event name is dropped.
     */
    fun dispatchOnAppLaunch(event: String?, params: String?) {
        if (!isAppLaunched) {
            isAppLaunched = true
            sendToService(event, params)
        }
    }

    fun isHtmlWebLayoutVisible(): Boolean {
        return htmlWebLayout.visibility == View.VISIBLE
    }

    /**
     * Stores openType first so reloadContent can repeat it. With the loader enabled it returns,
     * and the HTML instead arrives through injectPageHtml. Otherwise it reads the page file and
     * loads it with a file URL base, so relative resources resolve under the source path.
     */
    fun loadContent(openType: String) {
        this.openType = openType
        if (isServiceReady()) {
            return
        }
        val pagePath = appConfig.getPath(path, true)
        val miniAppSourcePath = appConfig.getMiniAppSourcePath(context)
        val baseUrl = FileUtil.toFileUrl(miniAppSourcePath) + File.separator
        val file = File(miniAppSourcePath, pagePath)
        if (file.exists()) {
            val content = FileUtil.readContent(file)
            FLog.d("PageCore", "loadContent $pageWebView, BaseURL: $baseUrl, ${content.length}")
            // Set before loading, so the history update caused by this very load clears the back
            // stack.
            if ("reLaunch" == openType || "redirectTo" == openType) {
                needClearHistory = true
            }
            pageWebView.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null)
            if ("reLaunch" == openType || "redirectTo" == openType) {
                htmlWebLayout.setNeedClearWebViewHistory(true)
            }
        } else {
            // A missing file is reported with the not-found notice text, which isPageNotFound also
            // recognises.
            reportError(13001, activity.getString(R.string.fin_applet_page_not_found_notice))
        }
    }

    fun disablePullDownRefresh() {
        finRefreshLayout.isEnabled = false
    }

    /**
     * 向页面注入原生能力相关的全局变量
     */
    fun injectNativeConfig() {
        // Builds at most two statements: the live component flag when uiConfig asks for it, and
        // the same-layer support value when it is non-blank. Nothing is evaluated when neither
        // applies.
        val uiConfig = FinAppEnv.finAppConfig.uiConfig
        var script: StringBuilder? = if (uiConfig.isUseNativeLiveComponent) {
            StringBuilder().append("javascript:window.__fcjs_liveComponetUseNative=true; ")
        } else {
            null
        }
        val sameLayerSupport = embeddedManager.getSameLayerSupport()
        if (!sameLayerSupport.isNullOrBlank()) {
            if (script == null) {
                script = StringBuilder()
            }
            script.append("javascript:window.isSupportFinclipTongceng = $sameLayerSupport")
        }
        if (script != null) {
            pageWebView.evaluateJavascript(script.toString(), ValueCallback<String> { })
        }
    }

    /**
     * 滚动停止 1 秒后通知 onScrollDone
     */
    fun scheduleScrollDone(scrollId: String?) {
        // Works as a debounce. Each call cancels the pending runnable and posts a new one 1000 ms
        // out, so calls at 0, 400 and 900 ms produce one onScrollDone at 1900 ms.
        if (scrollDoneHandler == null) {
            scrollDoneHandler = Handler(Looper.getMainLooper())
        }
        val runnable = scrollDoneRunnable
        if (runnable != null) {
            scrollDoneHandler?.removeCallbacks(runnable)
        }
        // Keeps the first non-null id of the burst; the null passed from scroll callbacks never
        // overwrites it.
        if (this.scrollId == null && scrollId != null) {
            this.scrollId = scrollId
        }
        val scrollDone = Runnable {
            // The payload is the apiOk result for "scrollTop" plus the stored scroll id.
            val json = "scrollTop".apiOk()
            json.put("scrollId", this.scrollId)
            pageEventHandler.sendToService("onScrollDone", json.toString(), pageWebView.viewId)
            // All three fields are reset, so the next scroll starts a new burst with a new
            // handler.
            scrollDoneHandler = null
            scrollDoneRunnable = null
            this.scrollId = null
        }
        scrollDoneHandler?.postDelayed(scrollDone, 1000L)
        scrollDoneRunnable = scrollDone
    }

    /**
     * Every service event from this class carries the page web view id.
     */
    fun sendToService(event: String?, params: String?) {
        pageEventHandler.sendToService(event, params, pageWebView.viewId)
    }

    fun operateLivePlayer(params: String?, callback: ICallback?) {
        // Both arguments are asserted with !!, so a null from the caller throws
        // NullPointerException here.
        livePlayerContainer.invokeMethod(params!!, callback!!)
    }

    fun operateLivePusher(params: String?, callback: ICallback?) {
        livePusherContainer.invokeMethod(params!!, callback!!)
    }

    /**
     * The accessory bar wins. If one is shown for this input, the confirm bar is hidden; otherwise
     * the confirm bar appears only when requested, at the keyboard height.
     */
    fun onKeyboardShow(inputId: Long, keyboardHeight: Int, showConfirmBar: Boolean) {
        if (keyboardAccessoryManager.showAccessory(inputId, keyboardHeight)) {
            textAreaConfirmBarManager.hide()
        } else if (showConfirmBar) {
            textAreaConfirmBarManager.show(keyboardHeight)
        } else {
            textAreaConfirmBarManager.hide()
        }
    }

    fun dispatchReLaunch(event: String?, params: String?) {
        // Once-only guard like dispatchOnAppLaunch, keyed on reLaunched.
        if (!reLaunched) {
            reLaunched = true
            sendToService(event, params)
        }
    }

    fun reportError(errCode: Int, errMsg: String) {
        // errMsg fills both title and message. Because error is now non-null, the next resume or
        // retry reloads packages.
        val error = com.syvonix.lib.applet.model.Error(errCode, errMsg, errMsg)
        this.error = error
        finAppletStateManager.onPageError(this, error)
    }

    fun subscribeHandler(event: String?, params: String?) {
        // The event name is quoted but params are pasted in as a raw script expression, so they
        // must already be valid JSON; null becomes the literal null.
        pageWebView.loadJavaScript("javascript:FinChatJSBridge.subscribeHandler('$event',$params)")
    }

    fun withVideoPlayerContainer(block: (VideoPlayerContainer) -> Unit) {
        // Creates the container on first use, so the block always gets an initialized one.
        ensureVideoPlayerContainer()
        block(videoPlayerContainer)
    }

    /**
     * 获取初始化渲染缓存，根据path获取
     * @param params     含有path字段的入参字符串
     * @param callbackId callbackId
     */
    fun getInitialRenderingCache(params: String?, callbackId: String?) {
        FLog.d("PageCore", "getInitialRenderingCache params : $params")
        try {
            // A missing or malformed path raises JSONException and leads to the fail reply. A path
            // with no stored cache still succeeds and sends null data.
            val path = JSONObject(params.otherwiseEmpty()).getString("path")
            val cacheManager = storeManager.renderingCacheManager()
            // The key is the MD5 of app id + "render-cache:" + path, built the same way as in
            // saveInitialRenderingCache so the two calls meet.
            val cache: RenderingCache? = cacheManager.get(MD5Utils.getMD5String(appConfig.appId + "render-cache:" + path))
            // The cached data reaches the page before the ok callback fires.
            subscribeHandler("onInitialRenderingCacheReady", cache?.data)
            invokeCallbackHandler(callbackId, JSONObject().put("errMsg", "getInitialRenderingCache:ok").toString())
        } catch (e: JSONException) {
            e.printStackTrace()
            // The fail reply is built in its own try. If even that throws, a fixed JSON string is
            // sent, so a JSONException still ends with a fail reply.
            try {
                invokeCallbackHandler(callbackId, JSONObject().put("errMsg", "getInitialRenderingCache:fail").toString())
            } catch (e: JSONException) {
                e.printStackTrace()
                invokeCallbackHandler(callbackId, "{\"errMsg\":\"getInitialRenderingCache:fail\"}")
            }
        }
    }

    fun subscribeHtmlWebViewHandler(event: String, params: String) {
        val webView = htmlWebLayout.webView
        // Same call shape as subscribeHandler, but evaluated in the HTML web layer's web view,
        // with params inserted raw.
        webView.loadJavaScript(String.format("javascript:FinChatJSBridge.subscribeHandler('%s',%s)", event, params))
    }

    /**
     * 缓存初始化页面渲染缓存，传入path和data
     * @param params     含有path, data字段的入参字符串
     * @param callbackId callbackId
     */
    fun saveInitialRenderingCache(params: String?, callbackId: String?) {
        FLog.d("PageCore", "saveInitialRenderingCache params : $params")
        try {
            val jsonObject = JSONObject(params.otherwiseEmpty())
            // Both path and data are required; either missing fails through the JSONException
            // branch.
            val path = jsonObject.getString("path")
            val data = jsonObject.getString("data")
            val cacheManager = storeManager.renderingCacheManager()
            // The same key scheme as getInitialRenderingCache; saving again for the same app and
            // path is handled by the cache manager.
            val key = MD5Utils.getMD5String(appConfig.appId + "render-cache:" + path)
            cacheManager.save(RenderingCache(key, data))
            invokeCallbackHandler(callbackId, JSONObject().put("errMsg", "saveInitialRenderingCache:ok").toString())
        } catch (e: JSONException) {
            e.printStackTrace()
            try {
                invokeCallbackHandler(callbackId, JSONObject().put("errMsg", "saveInitialRenderingCache:fail").toString())
            } catch (e: JSONException) {
                e.printStackTrace()
                invokeCallbackHandler(callbackId, "{\"errMsg\":\"saveInitialRenderingCache:fail\"}")
            }
        }
    }

    fun showToast(isLoading: Boolean, data: String?) {
        toastView.show(isLoading, data)
    }

    fun recordElementClick(
        timestamp: Long,
        latestScene: String,
        elementId: String,
        elementName: String,
        elementContent: String,
        elementType: String
    ) {
        // App identity comes from the activity's app info, with absent values passed through
        // otherwiseEmpty or otherwiseZero. The reporting server comes from the container's store
        // config.
        val appInfo = activity.mFinAppInfo
        val scene = appInfo.startParams?.scene.otherwiseEmpty()
        val extDataInfo = ExtDataEventInfo.createExtElementClickInfo(
            activity, latestScene, scene, elementId, elementName, elementContent, elementType
        )
        getEventRecorder().recordElementClick(
            appInfo.appId.otherwiseEmpty(), appInfo.appVersion.otherwiseEmpty(),
            appInfo.sequence.otherwiseZero(), appInfo.isGrayVersion, appInfo.frameworkVersion.otherwiseEmpty(),
            appInfo.groupId.otherwiseEmpty(), finAppletContainer.storeConfig().apiServer, timestamp, extDataInfo
        )
    }

    @SuppressLint("SourceLockedOrientationActivity")
    fun setPageOrientation(params: String?, callbackId: String?) {
        // A non-empty orientation is stored on the page even when unsupported. Landscape, portrait
        // and auto map to user landscape, portrait and user; any other value, empty included,
        // forces portrait and replies fail.
        val orientation = params.optJsonString("orientation", "")
        if (!orientation.isNullOrEmpty()) {
            page.orientation = orientation
        }
        when (orientation) {
            "landscape" -> {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
                invokeCallbackHandler(callbackId, "setPageOrientation".apiOkString())
            }
            "portrait" -> {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                invokeCallbackHandler(callbackId, "setPageOrientation".apiOkString())
            }
            "auto" -> {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
                invokeCallbackHandler(callbackId, "setPageOrientation".apiOkString())
            }
            else -> {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                invokeCallbackHandler(callbackId, "setPageOrientation".apiFailString())
            }
        }
    }

    /**
     * Tears down both web views and clears their tags. The unload event is sent to the HTML web
     * view before that view is destroyed.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pageWebView.tag = null
        pageWebView.destroy()
        val webView = htmlWebLayout.webView
        subscribeHtmlWebViewHandler("pageonunload", "{}")
        webView.tag = null
        webView.destroy()
        toastView.clearCallbacks()
        keyboardAccessoryManager.onDestroy()
        textEditorManager.onDestroy()
    }

    /**
     * Before DOM load or before the first resume, only the size is recorded. Afterwards only the
     * current, focused page posts a resize 100 ms later, once per pending window; other pages
     * return without recording, so a later focus or resume still sees the change.
     */
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (pageWebView.isDomContentLoaded() && shown) {
            if (finAppletContainer.currentPage()?.currentPageCore != this) {
                return
            }
            if (!hasWindowFocus()) {
                return
            }
            if (!resizePending) {
                resizePending = true
                postDelayed(onResizeRunnable, 100L)
            }
            return
        }
        lastSizeForOnResize[0] = width
        lastSizeForOnResize[1] = height
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Regaining focus catches size changes that onSizeChanged skipped while unfocused.
        if (hasWindowFocus) {
            notifyResizeIfChanged()
        }
    }

    fun closePageContainerIfShown(): Boolean {
        return if (isPageContainerShown) {
            sendClosePageContainer()
            true
        } else {
            false
        }
    }

    fun invokeCallbackHandler(callbackId: String?, result: String?) {
        // callbackId and result are inserted raw, so callbackId must already be a valid script
        // value, such as a number or quoted string.
        pageWebView.loadJavaScript("javascript:FinChatJSBridge.invokeCallbackHandler($callbackId,$result)")
    }

    /**
     * 服务未启动时执行 otherwise；否则在 package 已加载、无需 package 或 force 时执行 action
     */
    fun runWhenReady(force: Boolean, action: () -> Unit, otherwise: (() -> Unit)? = null) {
        // Cases in order: service not started runs otherwise, loader disabled runs action, package
        // loaded runs action, force runs action, anything else runs otherwise. For example,
        // started, loader enabled, package not loaded and no force run otherwise, which
        // dispatchAppRoute uses to buffer.
        if (!appService.isStarted()) {
            otherwise?.invoke()
            return
        }
        if (!isServiceReady()) {
            action()
            return
        }
        if (packageLoaded) {
            action()
            return
        }
        if (force) {
            action()
            return
        }
        otherwise?.invoke()
    }

    fun getKeyboardAccessoryItem(inputId: Long): KeyboardAccessory? {
        return keyboardAccessoryManager.getAccessory(inputId)
    }

    fun ensureVideoPlayerContainer() {
        // Created on the first video call. It receives the current resumed state, is placed inside
        // the web view and is registered as a cover view.
        if (::videoPlayerContainer.isInitialized) {
            return
        }
        videoPlayerContainer = VideoPlayerContainer(context)
        videoPlayerContainer.setPageResumedBeforeLifeOnPause(isPageCoreResumed)
        videoPlayerContainer.init(this, appConfig)
        pageWebView.addToInnerView(videoPlayerContainer, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        coversManager.addCoverView(videoPlayerContainer)
    }

    /**
     * True when the page package loader is enabled. In that mode the HTML comes through
     * injectPageHtml after packages load; otherwise loadContent reads the page file directly.
     */
    fun isServiceReady(): Boolean = appDataSource.pagePackageLoader().isEnabled()

    /**
     * 组装路由参数并分发 onAppRoute
     */
    fun notifyAppRoute() {
        // Computed once, so the payload flag and the forced dispatch agree.
        val notFound = isPageNotFound()
        val params = try {
            val json = JSONObject()
            json.put("webviewId", pageWebView.viewId)
            json.put("openType", openType)
            if (!TextUtils.isEmpty(path)) {
                json.put("path", appConfig.getPath(path, true))
                val query = JSONObject()
                val startParams = appDataSource.launchStartParams()
                val launchParams = startParams?.launchParams
                val referrerInfo = startParams?.referrerInfo
                // Launch params take precedence over the path's query and are cleared after one
                // use. For example, "a=1&b=x=y" gives a=1 and b="x=y"; pairs without "=" or
                // starting with "=" are dropped.
                if (!launchParams.isNullOrEmpty()) {
                    val pairs = launchParams.split("&").toTypedArray()
                    for (pair in pairs) {
                        if (pair.indexOf("=") > 0) {
                            val keyValue = Regex("=").split(pair, 2)
                            query.put(keyValue[0], keyValue[1])
                        }
                    }
                    // 启动参数只使用一次
                    startParams!!.launchParams = null
                } else {
                    // substringAfter returns the whole path when there is no "?", so a plain path
                    // is parsed as one pair and dropped unless it contains "=".
                    val queryString = path.substringAfter("?")
                    if (queryString.isNotEmpty()) {
                        val pairs = queryString.split("&").toTypedArray()
                        for (pair in pairs) {
                            if (pair.indexOf("=") > 0) {
                                val keyValue = Regex("=").split(pair, 2)
                                query.put(keyValue[0], keyValue[1])
                            }
                        }
                    }
                }
                json.put("query", query)
                // referrerInfo is also sent once and then cleared from the start params.
                if (referrerInfo != null) {
                    json.put("referrerInfo", referrerInfo)
                    startParams!!.referrerInfo = null
                }
            }
            if (notFound) {
                json.put("notFound", true)
            }
            json.toString()
        } catch (e: JSONException) {
            FLog.e("PageCore", "onDomContentLoaded assembly params exception!")
            "{}"
        }
        // A JSON failure still dispatches "{}", with the notFound decision taken from the earlier
        // check.
        dispatchAppRoute(params, notFound)
        // Route performance is traced for every open type except appLaunch.
        if (openType != "appLaunch") {
            tracePageRoute(openType!!, path, pageId)
        }
    }

    private fun dispatchPendingEvent() {
        // force is true for not-found pages, so their route still goes out before packages load.
        // With no otherwise branch, a blocked event simply stays pending.
        runWhenReady(isPageNotFound(), {
            val event = pendingOnAppRouteEvent
            if (event != null) {
                // Cleared before sending so the event goes out once; appLaunch and reLaunch still
                // pass their once-only guards.
                pendingOnAppRouteEvent = null
                when (openType) {
                    "appLaunch" -> dispatchOnAppLaunch(event.name, event.params)
                    "reLaunch" -> dispatchReLaunch(event.name, event.params)
                    else -> sendToService(event.name, event.params)
                }
            }
        })
    }

    fun onDomContentLoaded() {
        val isDomContentLoaded = pageWebView.isDomContentLoaded()
        FLog.d("PageCore", "onDomContentLoaded path: $path, isDomContentLoaded : $isDomContentLoaded")
        // Returns if the web view does not yet report DOM content loaded, so the route is built
        // only once the page flags it.
        if (!isDomContentLoaded) {
            return
        }
        notifyAppRoute()
    }

    fun onPause() {
        // 暂停
        endShowTimestamp = System.currentTimeMillis()
        showDuration = endShowTimestamp - startShowTimestamp

        // Hides the WebRTC layer that onResume showed.
        webRTCLayout.visibility = View.GONE

        restoreHtmlWebSoftInput()

        textEditorManager.onPause()
        pageDisplayListeners?.forEach {
            it.onPageHide(closeType ?: "")
        }

        // Only a switchTab close pauses the picture-in-picture player, and it is first marked as
        // paused by switching tabs.
        if (this.closeType == "switchTab" && PlayerWindowManager.iPlayerInPipMode != null) {
            PlayerWindowManager.iPlayerInPipMode?.setPausedBySwitchTab(true)
            PlayerWindowManager.iPlayerInPipMode?.pause()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setHoldKeyboard(holdKeyboard: Boolean?) {
        pageWebView.setHoldKeyboard(holdKeyboard)
    }

    fun setOnPageDisplayListener(listener: OnPageDisplayListener) {
        if (pageDisplayListeners == null) {
            pageDisplayListeners = ArrayList()
        }
        // Uses contains, so registering the same listener twice has no effect.
        if (pageDisplayListeners?.contains(listener).isNotTrue()) {
            pageDisplayListeners?.add(listener)
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Becoming visible is one trigger for injectPageHtml; its guards make repeated calls
        // return early.
        if (visibility == View.VISIBLE) {
            injectPageHtml()
        }
    }

    /**
     * Handles page-to-native calls by event name. Unknown names are ignored locally, and every
     * call, handled or not, is then passed to callback.onInvoke.
     */
    override fun invoke(webView: PageWebView, event: String?, params: String?, callbackIds: String?) {
        FLog.d(
            "PageCore",
            String.format("view@%s invoke(), event=%s, params=%s, callbackIds=%s", webView.viewId, event, params, callbackIds)
        )
        when (event) {
            "saveInitialRenderingCache" -> saveInitialRenderingCache(params, callbackIds)
            "hideNativeView" -> mNativeView.hide(params, callbackIds)
            "insertKeyboardAccessory" -> keyboardAccessoryManager.insert(keyboardHeightProvider.getKeyboardHeight(), params, callbackIds)
            "showLivePlayer" -> livePlayerContainer.show(params, callbackIds)
            "showLivePusher" -> livePusherContainer.show(params, callbackIds)
            "buttonOpenTypeEvent" -> {
            }
            "showMultiPickerView" -> runDelayed(500L) {
                // Runs 500 ms after the call. Null params parse as an empty object, so mode is
                // empty and the call replies fail.
                when (JSONObject(params ?: "{}").optString("mode")) {
                    "region" -> PickerDialogs.showRegionPicker(context, params, callbackIds, this)
                    "multiSelector" -> PickerDialogs.showMultiSelector(context, params, callbackIds, this)
                    else -> invokeCallbackHandler(callbackIds, "showMultiPickerView".apiFailString())
                }
            }
            "updateCamera" -> cameraLayout.update(params, callbackIds)
            "updateCanvas" -> canvasLayout.updateCanvas(params, callbackIds)
            "removeCanvas" -> canvasLayout.removeCanvas(params, callbackIds)
            "removeVideoPlayer" -> withVideoPlayerContainer { it.removeVideoPlayer(params, callbackIds) }
            "updateScrollView" -> coversManager.updateScrollView(params, callbackIds)
            "pageContainerState" -> isPageContainerShown = Event(event, params, callbackIds).param.optBoolean("show")
            "updateKeyboardAccessory" -> keyboardAccessoryManager.update(params, callbackIds)
            "insertVideoPlayer" -> withVideoPlayerContainer { it.insertVideoPlayer(params, callbackIds) }
            "addPerformance" -> {
                // A new performance API object is built per call, and no reply goes back to the
                // page.
                val e = Event(event, params, callbackIds)
                val performanceApi = PerformanceApi(activity, appDataSource)
                val param = e.param
                performanceApi.invoke(event, param, null)
            }
            "invokeNativeViewTask" -> mNativeView.invokeTask(params, callbackIds)
            "operateVideoPlayer" -> withVideoPlayerContainer { it.operateVideoPlayer(params, callbackIds) }
            "removeKeyboardAccessory" -> keyboardAccessoryManager.remove(params, callbackIds)
            "elementClick" -> {
                // Missing fields default to 0 for the timestamp and to empty strings for the rest,
                // via opt getters.
                val param = Event(event, params, callbackIds).param
                val timestamp = param.optLong("timestamp")
                val latestScene = param.optString("latestScene")
                val elementId = param.optString("elementId")
                val elementName = param.optString("elementName")
                val elementContent = param.optString("elementContent")
                val elementType = param.optString("elementType")
                recordElementClick(timestamp, latestScene, elementId, elementName, elementContent, elementType)
            }
            "updateInput" -> textEditorManager.updateInput(params, callbackIds)
            "updateLivePlayer" -> livePlayerContainer.update(params, callbackIds)
            "updateLivePusher" -> livePusherContainer.update(params, callbackIds)
            "showKeyboard" -> textEditorManager.showKeyboard(params, callbackIds)
            "updateVideoPlayer" -> withVideoPlayerContainer { it.updateVideoPlayer(params, callbackIds) }
            "animateCoverView" -> coversManager.animateCoverView(params, callbackIds)
            "updateTextView" -> coversManager.updateTextView(params, callbackIds)
            "getInitialRenderingCache" -> getInitialRenderingCache(params, callbackIds)
            "updateMultiPickerView" -> PickerDialogs.updateMultiPicker(context, params, callbackIds, this)
            "showPickerView" -> runDelayed(500L) {
                PickerDialogs.showPicker(context, params, callbackIds, this)
            }
            "textarea_showKeyboard" -> textEditorManager.showTextAreaKeyboard(params, callbackIds)
            "setPageOrientation" -> setPageOrientation(params, callbackIds)
            "insertCamera" -> cameraLayout.insert(params, callbackIds)
            "insertCanvas" -> canvasLayout.insertCanvas(params, callbackIds)
            "insertScrollView" -> coversManager.insertScrollView(params, callbackIds)
            "insertTextView" -> coversManager.insertTextView(params, callbackIds)
            "updateImageView" -> coversManager.updateImageView(params, callbackIds)
            "showNativeView" -> mNativeView.show(params, callbackIds)
            "updateNativeInput" -> textEditorManager.updateNativeInput(params, callbackIds)
            "removeHTMLWebView" -> {
                // Loads a blank page before hiding. Pull-down refresh is not re-enabled here;
                // enablePullDownRefreshIfNeeded handles that.
                htmlWebLayout.loadUrl("about:blank")
                htmlWebLayout.visibility = View.GONE
            }
            "hideKeyboard" -> textEditorManager.hideKeyboard()
            "removeScrollView" -> coversManager.removeScrollView(params, callbackIds)
            "removeImageView" -> coversManager.removeImageView(params, callbackIds)
            "insertHTMLWebView" -> {
                // The header is an optional JSON object string whose values are all read as
                // strings. A parse or open failure is caught and replied with an errMsg.
                val param = Event(event, params, callbackIds).param
                val src = param.optString("src")
                val header = param.optString("header", "")
                try {
                    val headers: HashMap<String, String>? = if (header.hasContent()) {
                        val map = HashMap<String, String>()
                        val headerJson = JSONObject(header)
                        val keys = headerJson.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            map[key] = headerJson.optString(key)
                        }
                        map
                    } else {
                        null
                    }
                    // Soft input is prepared before open, and onPause later restores it through
                    // restoreHtmlWebSoftInput.
                    HtmlWebSoftInput.prepare(activity)
                    htmlWebLayout.open(src, headers)
                    // Refresh is disabled while the HTML layer covers the page, and the service is
                    // told with the original params.
                    disablePullDownRefresh()
                    sendToService("insertHTMLWebView", params)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    val json = JSONObject()
                    json.put("errMsg", "insertHTMLWebView: faile " + e.message)
                    invokeCallbackHandler(callbackIds, json.toString())
                }
            }
            "insertImageView" -> coversManager.insertImageView(params, callbackIds)
            "showDatePickerView" -> runDelayed(500L) {
                // Same 500 ms delay as the other pickers; the mode chooses time or date, and
                // anything else replies fail.
                when (JSONObject(params ?: "{}").optString("mode")) {
                    "time" -> PickerDialogs.showTimePicker(context, params, callbackIds, this)
                    "date" -> PickerDialogs.showDatePicker(context, params, callbackIds, this)
                    else -> invokeCallbackHandler(callbackIds, "showDatePickerView".apiFailString())
                }
            }
            "removeTextView" -> coversManager.removeTextView(params, callbackIds)
            "removeLivePlayer" -> livePlayerContainer.remove(params, callbackIds)
            "updateNativeView" -> mNativeView.update(params, callbackIds)
            "removeLivePusher" -> livePusherContainer.remove(params, callbackIds)
            "getRegionData" -> {
                // Region data is returned inline under "data" in an apiOk payload.
                val data = PickerDialogs.getRegionData(context)
                val json = "getRegionData".apiOk()
                json.put("data", data)
                invokeCallbackHandler(callbackIds, json.toString())
            }
            "textarea_updateInput" -> textEditorManager.updateTextAreaInput(params, callbackIds)
            "updateNativeTextArea" -> textEditorManager.updateNativeTextArea(params, callbackIds)
            "updateHTMLWebView" -> {
                // Parses headers and opens the URL like insertHTMLWebView, but leaves refresh
                // untouched and does not notify the service.
                val param = Event(event, params, callbackIds).param
                val src = param.optString("src")
                val header = param.optString("header", "")
                try {
                    val headers: HashMap<String, String>? = if (header.hasContent()) {
                        val map = HashMap<String, String>()
                        val headerJson = JSONObject(header)
                        val keys = headerJson.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            map[key] = headerJson.optString(key)
                        }
                        map
                    } else {
                        null
                    }
                    HtmlWebSoftInput.prepare(activity)
                    htmlWebLayout.open(src, headers)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    val json = JSONObject()
                    json.put("errMsg", "insertHTMLWebView: faile " + e.message)
                    invokeCallbackHandler(callbackIds, json.toString())
                }
            }
            "insertNativeMap", "updateNativeMap", "updateNativeMapMarkers", "removeNativeMap" ->
                mapLayout.handle(event, params, callbackIds)
            "insertWebRTCAudio", "insertWebRTCVideo", "updateWebRTCAudio", "updateWebRTCVideo",
            "removeWebRTCAudio", "removeWebRTCVideo" ->
                webRTCLayout.handle(event, params, callbackIds)
        }
        // Runs after every branch, including unknown events and those whose handling is delayed by
        // 500 ms.
        callback.onInvoke(this, event, params, callbackIds)
    }

    fun sendClosePageContainer() {
        // A no-op when no container is open; the flag is cleared only after the close request is
        // sent.
        if (!isPageContainerShown) {
            return
        }
        subscribeHandler("closePageContainer", null)
        isPageContainerShown = false
    }

    /**
     * A few custom events are handled here. PAGE_SHARE is renamed to onShareAppMessage, and
     * everything else goes to the service under its own name. callback.onPublish sees every event.
     */
    override fun publish(webView: PageWebView, event: String?, params: String?, viewIds: String?) {
        FLog.d(
            "PageCore",
            String.format("view@%s publish(), event=%s, params=%s, viewIds=%s", webView.viewId, event, params, viewIds)
        )
        when (event) {
            "custom_event_H5_LOG_MSG" -> FLog.d("PageCore", params)
            "custom_event_getImageBase64" -> pageEventHandler.handleImageBase64(event, params)
            "custom_event_viewReady" -> checkViewReady()
            "custom_event_PAGE_EVENT" -> sendToService(event, params)
            "custom_event_PAGE_SHARE" -> sendToService("onShareAppMessage", params)
            "custom_event_DOMContentLoaded" -> {
                FLog.d("PageCore", "custom_event_DOMContentLoaded")
                // When isDisplayed() is false or the page is preloaded, the route notification is
                // skipped here; the service still gets DOMContentLoaded.
                if (isDisplayed() && !isPreload) {
                    onDomContentLoaded()
                }
                sendToService("DOMContentLoaded", params)
                // Scrollbars are switched off on the page web view and on for the HTML layer's web
                // view.
                webView.setScrollBarEnabled(false, true)
                htmlWebLayout.webView.setScrollBarEnabled(true, true)
                // In remote debug mode, the page is selected only when it matches the web view the
                // debug target points at.
                if (appDataSource.finAppInfo.appType == "remoteDebug") {
                    val viewId = pageWebView.viewId.toString()
                    val debugTarget = finAppletContainer.remoteDebugTarget()
                    if (debugTarget?.pageWebViewId()?.toString() == viewId) {
                        RemoteDebugManager.selectPage(viewId)
                    }
                }
            }
            else -> sendToService(event, params)
        }
        callback.onPublish(this, event, params, viewIds)
    }

    fun enablePullDownRefreshIfNeeded() {
        // Does nothing while the HTML layer is visible. Otherwise it re-enables refresh only when
        // config allows it for this path, and it never disables it.
        if (isHtmlWebLayoutVisible()) {
            return
        }
        if (appConfig.isEnablePullDownRefresh(path)) {
            finRefreshLayout.isEnabled = true
        }
    }

    fun reloadIfError() {
        // With no error nothing happens. With the loader disabled the error stays set, because
        // there are no packages to refetch.
        if (error == null) {
            return
        }
        if (isServiceReady()) {
            getPackages()
        }
    }

    fun clearError() {
        error = null
        // Resets the title as well as hiding the view, so a later error does not show stale text.
        errorView.setTitle("")
        errorView.visibility = View.GONE
    }

    fun checkViewReady() {
        // Checked both from initView and on every viewReady event; only the first ready state
        // triggers onViewReady.
        if (viewReadyHandled) {
            return
        }
        if (pageWebView.isViewReady()) {
            viewReadyHandled = true
            onViewReady()
        }
    }

    fun hideToast(event: String, callbackId: String?) {
        toastView.hide(event, callbackId)
    }

    fun onKeyboardHide(inputId: Long) {
        // Hides both keyboard-attached bars, the confirm bar and the accessory for this input.
        textAreaConfirmBarManager.hide()
        keyboardAccessoryManager.hideAccessory(inputId)
    }

    /**
     * webview 初始化成功后加载 page 的 package
     */
    fun onViewReady() {
        // Without the package loader there is nothing to fetch; the HTML comes from loadContent
        // instead.
        if (!isServiceReady()) {
            return
        }
        FLog.d("PageCore", "onViewReady $path")
        getPackages()
    }

    fun tracePageRoute(openType: String, path: String, pageId: Int) {
        val performanceManager = activity.appContext.performanceManager
        val performance = Performance("navigation", "route")
        performance.setTag(path)
        // The start time and the navigation start read the clock separately, so they can differ by
        // a millisecond.
        performance.setStartTime(System.currentTimeMillis())
        performance.setNavigationType(openType)
        performance.setNavigationStart(System.currentTimeMillis())
        performance.setPath(path)
        performance.setPageId(pageId)
        performanceManager.traceEventEnd(performance)
    }

    /**
     * Has four guards: loader enabled, not yet injected, view ready and file present. The content
     * is wrapped in a JSON object so quotes and newlines reach window.injectHtml intact.
     */
    fun injectPageHtml() {
        if (!isServiceReady()) {
            FLog.d("PageCore", "injectPageHtml $path false")
            return
        }
        if (pageHtmlInjected) {
            FLog.d("PageCore", "injectPageHtml $path isPageHtmlInjected=$pageHtmlInjected")
            return
        }
        if (!pageWebView.isViewReady()) {
            FLog.d("PageCore", "injectPageHtml $path isViewReady=${pageWebView.isViewReady()}")
            return
        }
        val sourceDir = getSourceDir()
        val htmlPath = path.normalizePagePath()
        val file = File(sourceDir, htmlPath)
        // A missing file returns without setting the flag, so a later trigger tries again.
        if (!file.exists()) {
            return
        }
        val script = "javascript:window.injectHtml(document.head, " + JSONObject().put("content", file.readText()) + ")"
        FLog.d("PageCore", "injectPageHtml $htmlPath $script")
        pageWebView.loadJavaScript(script)
        // Set only after the script has been handed to the web view.
        pageHtmlInjected = true
    }

    fun isPageNotFound(): Boolean {
        // Matches either the loader's not-found text or the notice that loadContent reports for a
        // missing file.
        return error?.title == activity.getString(R.string.fin_applet_page_not_found) || error?.title == activity.getString(R.string.fin_applet_page_not_found_notice)
    }

    fun notifyAppRouteOnLaunch() {
        // Only appLaunch and reLaunch pages route here; other open types go through
        // onDomContentLoaded.
        if (openType == "appLaunch" || openType == "reLaunch") {
            notifyAppRoute()
        }
    }

    fun operateNativeView(params: String?, callback: ICallback?) {
        mNativeView.invokeMethod(params!!, callback!!)
    }

    fun onPageCorePause() {
        isPageCoreResumed = false
        // The video container may not exist yet, while the live containers are always built in
        // initView.
        if (::videoPlayerContainer.isInitialized) {
            videoPlayerContainer.onPagePause()
        }
        livePlayerContainer.onPagePause()
        livePusherContainer.onPagePause()
    }

    /**
     * 分发 onAppRoute，暂不能分发时缓存为待分发事件
     */
    fun dispatchAppRoute(params: String, notFound: Boolean) {
        // The view id is captured now, so a buffered event keeps the id of the web view that
        // produced it.
        val viewId = pageWebView.viewId
        // Not-found pages force dispatch. When blocked, appLaunch and reLaunch skip buffering once
        // already sent, since their dispatchers would drop the event anyway; other types always
        // replace the buffered event.
        runWhenReady(notFound, {
            when (openType) {
                "appLaunch" -> dispatchOnAppLaunch("onAppRoute", params)
                "reLaunch" -> dispatchReLaunch("onAppRoute", params)
                else -> sendToService("onAppRoute", params)
            }
        }, {
            if (openType == "appLaunch") {
                if (!isAppLaunched) {
                    pendingOnAppRouteEvent = WebViewEvent("onAppRoute", params, viewId)
                }
            } else if (openType == "reLaunch") {
                if (!reLaunched) {
                    pendingOnAppRouteEvent = WebViewEvent("onAppRoute", params, viewId)
                }
            } else {
                pendingOnAppRouteEvent = WebViewEvent("onAppRoute", params, viewId)
            }
        })
    }

    fun onPageCoreResume() {
        isPageCoreResumed = true
        // Resumes the video container only if it has already been created.
        if (::videoPlayerContainer.isInitialized) {
            videoPlayerContainer.onPageResume()
        }
        livePlayerContainer.onPageResume()
        livePusherContainer.onPageResume()
    }

    fun setLoadNetUrl(loadNetUrl: Boolean) {}

    /**
     * Lets the owner observe every bridge call after this class has handled it, with the same
     * event, params and ids.
     */
    interface PageCallback {
        fun onInvoke(pageCore: PageCore, event: String?, params: String?, callbackIds: String?)

        fun onPublish(pageCore: PageCore, event: String?, params: String?, viewIds: String?)
    }
}
