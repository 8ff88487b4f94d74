// Stand-in for the runtime's page host: the applet's page stack and the page events (toast, loading, title,
// navigation) its pages answer. No page script runs: what the service publishes to a page is kept on it.
package com.syvonix.lib.applet.main

import android.app.ProgressDialog
import android.content.Intent
import android.widget.Toast
import app.runtime.host.lifecycle.state.step.route.RouteNavigateBack
import app.runtime.host.lifecycle.state.step.route.RouteNavigateTo
import app.runtime.host.lifecycle.state.step.route.RouteReLaunch
import app.runtime.host.lifecycle.state.step.route.RouteRedirectTo
import app.runtime.host.lifecycle.state.step.route.RouteSwitchTab
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.page.e
import org.json.JSONObject

class AppletPageHost(private val activity: FinAppHomeActivity) {

    interface Player {
        fun resume()
    }

    private val pages = ArrayList<e>()
    var webViewBackgroundColor: Int? = null
        private set
    var themeMode: String = "light"
    private var nextId = 1
    private var toast: Toast? = null
    private var loading: ProgressDialog? = null

    fun topPage(): e? = pages.lastOrNull()

    /** Whether a page is already open (launched before the service). */
    fun tch(): Boolean = pages.isNotEmpty()

    fun setWebViewBackgroundColor(color: Int) { webViewBackgroundColor = color }
    fun pages(): List<e> = pages
    fun getCurrentPageId(): Int? = topPage()?.id
    fun getCurrentPlayer(): Player? = null
    fun getPage(viewId: Int): e? = pages.firstOrNull { it.id == viewId }
    fun getPageWebView(viewId: Int): e? = getPage(viewId)

    fun push(path: String): e = e(activity, nextId++, path).also { pages.add(it) }

    fun reLaunch(path: String) {
        pages.clear()
        push(path)
    }

    fun notifyPageSubscribeHandler(event: String?, data: String?, viewIds: IntArray?) {
        pages.filter { viewIds == null || viewIds.isEmpty() || it.id in viewIds }.forEach { it.events.add(event to data) }
    }

    fun notifyWebSubscribeHandler(event: String?, data: String?, viewIds: IntArray?) = notifyPageSubscribeHandler(event, data, viewIds)

    /** The service is ready with the applet's settings: a launch page opened before them (no page asked for) opens on their root page. */
    fun onServiceReady() {
        val launch = pages.singleOrNull() ?: return
        val root = activity.mAppConfig.rootPath
        if (activity.mFinAppInfo.startParams?.pageURL == null && launch.pagePath != root) pages[0] = e(activity, launch.id, root)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    fun onDestroy() {
        toast?.cancel()
        loading?.dismiss()
    }

    fun onPageEvent(event: String?, data: String?, callback: ICallback?) {
        val params = if (data.isNullOrBlank()) JSONObject() else JSONObject(data)
        val url = params.optString("url").substringBefore("?").removePrefix("/")
        when (event) {
            "showToast" -> {
                toast?.cancel()
                toast = Toast.makeText(activity, params.optString("title"), Toast.LENGTH_SHORT).also { it.show() }
            }
            "hideToast" -> toast?.cancel()
            "showLoading" -> {
                loading?.dismiss()
                loading = ProgressDialog(activity).apply { setMessage(params.optString("title")); show() }
            }
            "hideLoading" -> loading?.dismiss()
            "setNavigationBarTitle" -> {
                topPage()?.title = params.optString("title")
                activity.title = params.optString("title")
            }
            "navigateTo" -> { RouteNavigateTo(activity); push(url) }
            "redirectTo" -> { RouteRedirectTo(activity); pages.removeLastOrNull(); push(url) }
            "reLaunch" -> { RouteReLaunch(activity); reLaunch(url) }
            "switchTab" -> { RouteSwitchTab(activity); reLaunch(url) }
            "navigateBack" -> {
                val delta = params.optInt("delta", 1).coerceAtLeast(1)
                if (pages.size <= 1) {
                    callback?.onFail(JSONObject().put("errMsg", "$event:fail cannot navigate back at first page"))
                    return
                }
                RouteNavigateBack(activity)
                repeat(minOf(delta, pages.size - 1)) { pages.removeAt(pages.size - 1) }
            }
        }
        callback?.onSuccess(JSONObject().put("errMsg", "$event:ok"))
    }
}
