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
import org.json.JSONObject

class AppletPageHost(private val activity: FinAppHomeActivity) {

    class Page(@JvmField val id: Int, @JvmField val pagePath: String?) {
        @JvmField var title: String? = null
        @JvmField var path: String? = pagePath
        val events: MutableList<Pair<String?, String?>> = mutableListOf()
        @JvmField var scrollTop: Int = 0

        /** pageScrollTo: no page is drawn here, so the page keeps where it was scrolled to. */
        fun private__2(scrollTop: Int, duration: Int, scrollId: String?) {
            this.scrollTop = scrollTop
        }
    }

    interface Player {
        fun resume()
    }

    private val pages = ArrayList<Page>()
    private var nextId = 1
    private var toast: Toast? = null
    private var loading: ProgressDialog? = null

    fun topPage(): Page? = pages.lastOrNull()
    fun pages(): List<Page> = pages
    fun getCurrentPageId(): Int? = topPage()?.id
    fun getCurrentPlayer(): Player? = null
    fun getPage(viewId: Int): Page? = pages.firstOrNull { it.id == viewId }
    fun getPageWebView(viewId: Int): Page? = getPage(viewId)

    fun push(path: String): Page = Page(nextId++, path).also { pages.add(it) }

    fun reLaunch(path: String) {
        pages.clear()
        push(path)
    }

    fun notifyPageSubscribeHandler(event: String?, data: String?, viewIds: IntArray?) {
        pages.filter { viewIds == null || viewIds.isEmpty() || it.id in viewIds }.forEach { it.events.add(event to data) }
    }

    fun notifyWebSubscribeHandler(event: String?, data: String?, viewIds: IntArray?) = notifyPageSubscribeHandler(event, data, viewIds)

    fun onServiceReady() {}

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
