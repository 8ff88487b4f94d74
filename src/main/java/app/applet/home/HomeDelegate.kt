/*
 * Runs the applet home screen's loading lifecycle. onLoadApplet gets the AppConfig, from the
 * container the first time or from the stored one afterwards, and reports it through
 * onAppConfigReady once it is initialized. It also watches the loading page: attaching to a window
 * means loading has started, the failure layout turning visible means an error, and detaching
 * means success.
 */
package app.applet.home

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import app.applet.dispatch.EventDispatcher
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.g
import com.syvonix.lib.applet.modules.appletloadinglayout.IFinAppletLoadingPage
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.e
import com.syvonix.lib.applet.utils.MainThreadHandler

open class HomeDelegate(activity: FinAppHomeActivity) : ActivityDelegate(activity), EventDispatcher.Listener,
    e.goto__2 {
    val appHomeActivity = this.activity as FinAppHomeActivity
    /**
     * Set only inside the initialize callback; onLoadApplet checks isInitialized to choose its
     * path.
     */
    lateinit var appConfig: AppConfig
    private var lastLoadingVisibility = 0
    private var lastFailureVisibility = 0

    open fun applyOrientation() {
    }

    override fun onLoadApplet() {
        if (!::appConfig.isInitialized) {
            appHomeActivity.finAppletContainer.strictfp__2(object : g.sq {
                override fun sq(appConfig: AppConfig) {
                    // Registration with o0() is posted through MainThreadHandler; if o0() returns
                    // null, nothing is added.
                    MainThreadHandler.getHandler().post {
                        appHomeActivity.finAppletContainer.o0()?.addListener(this@HomeDelegate)
                    }
                    appConfig.addOnInitializeCallback(object : AppConfig.qtech_2 {
                        override fun sq(config: AppConfig) {
                            this@HomeDelegate.appConfig = config
                            onAppConfigReady(config)
                        }
                    })
                }
            })
        } else {
            // Later calls register a further callback on the stored config, which reassigns the
            // same field when it fires.
            appConfig.addOnInitializeCallback(object : AppConfig.qtech_2 {
                override fun sq(config: AppConfig) {
                    this@HomeDelegate.appConfig = config
                    onAppConfigReady(config)
                }
            })
        }

        // Removing first keeps a single registration when onLoadApplet runs more than once.
        loadingPage.removeOnAttachStateChangeListener(attachListener)
        loadingPage.addOnAttachStateChangeListener(attachListener)
    }

    open fun onAppConfigReady(appConfig: AppConfig) {
    }

    /**
     * Empty e.goto__2 callbacks; as overrides in an open class, subclasses can still override
     * them.
     */
    override fun qtech(page: e, topPage: e) {
    }

    override fun sq(page: e) {
    }

    override fun sqtech(page: e, toUrl: String, fromUrl: String) {
    }

    /**
     * Read from the container on every access rather than cached.
     */
    val loadingPage: IFinAppletLoadingPage
        get() = appHomeActivity.finAppletContainer.loadingPage

    open fun onAppletLoadingStart() {
        FLog.d("MainAdaptive", "onAppletLoadingStart")
    }

    open fun onAppletLoadingError() {
        FLog.d("MainAdaptive", "onAppletLoadingError")
    }

    open fun onAppletLoadingSuccess() {
        FLog.d("MainAdaptive", "onAppletLoadingSuccess")
    }

    val rootLayout: ViewGroup
        get() = appHomeActivity.findViewById<RelativeLayout>(R.id.root)

    /**
     * Reports an error only when the failure layout changes into VISIBLE. Later layouts while it
     * stays visible do not report again, because the stored value tracks the current visibility.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val failVisibility = loadingPage.failureLayout.visibility
        // Example: GONE then VISIBLE reports once, a further VISIBLE reports nothing, and GONE
        // followed by VISIBLE reports again.
        if (failVisibility != lastFailureVisibility && failVisibility == View.VISIBLE) {
            onAppletLoadingError()
        }
        lastFailureVisibility = failVisibility
    }

    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            val loadingVisibility = loadingPage.loadingLayout.visibility
            // Baselines are taken at attach, so a failure layout that is already visible then does
            // not count as a change.
            lastLoadingVisibility = loadingVisibility
            val failVisibility = loadingPage.failureLayout.visibility
            lastFailureVisibility = failVisibility
            onAppletLoadingStart()

            // The layout listener is active only while the view is attached; detaching removes it.
            v.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        }

        override fun onViewDetachedFromWindow(v: View) {
            // Detaching the loading page counts as success, even if an error was reported earlier.
            onAppletLoadingSuccess()

            v.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        }
    }
}
