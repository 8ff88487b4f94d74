/*
 * Exposes a JavaScript bridge object named "1Yuan" on a DWebView, so page scripts can redirect
 * into the host app, read user and device info, start payment, query and create shortcuts, and
 * close or background the activity. Most bridge calls take a JSON string that transJson parses,
 * and a null parse result means the call has no data. The host first registers the object with
 * addJavascriptObject, then passes in a JumpToAppBean through setJumpAppBean; that bean supplies
 * the game fields used for redirects and shortcut lookups. Results go back to the page through
 * webView.callHandler, using handler names the page sent earlier (realnamecall,
 * shortCutCallMethod).
 */
package com.norteria.webgame.util

import android.content.Context
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.webkit.JavascriptInterface
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.norteria.webgame.WebPayActivity
import com.norteria.webgame.bean.JumpToAppBean
import com.norteria.webgame.domin.ServiceListener
import com.norteria.webgame.helper.ShortCutHelper
import com.norteria.webgame.helper.ShortcutCore
import com.norteria.webgame.helper.UserInfoHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

import wendu.dsbridge.DWebView

class JsApi(activity: AppCompatActivity, webView: DWebView, shareInfoInterface: ServiceListener?) {

    var webView: DWebView = webView
    var activity: AppCompatActivity = activity
    var shareInfoInterface: ServiceListener? = shareInfoInterface
    private val TAG = "JsApi_web"

    private var actionCallBack: ActionCallBack? = null
    private var mJumpBean: JumpToAppBean? = null
    /**
     * Page handler name saved by the jumpauthid redirect; callAuthCallBack calls it once and then
     * resets it to empty.
     */
    private var realnamecall = ""
    /**
     * Handler that receives shortcut status reports; getShortCutId replaces it with the
     * callHandler the page sends.
     */
    var shortCutCallMethod = "1Yuan.shortPinCutStatus"

    companion object {
        fun addJavascriptObject(
            webView: DWebView,
            activity: AppCompatActivity,
            shareInfoInterface: ServiceListener?
        ): JsApi {
            val api = JsApi(activity, webView, shareInfoInterface)
            // Registered under the "1Yuan" namespace, which is also the prefix of the default
            // shortCutCallMethod.
            webView.addJavascriptObject(api, "1Yuan")
            return api
        }
    }


    /**
     * Routes a page redirect by its name: login and jumpauthid go straight to the listener, and
     * any other name is merged with the jump bean and offered to the listener's jumpAppPager on
     * the IO dispatcher.
     */
    @JavascriptInterface
    fun redirectPage(msg: Any?) {
        val obj = transJson(msg) ?: return
        Log.e("H5GameRedirectPage", obj.toString())

        val callHandler = obj.optString("callHandler")
        val jumpName = obj.optString("name")

        val bodyString = obj.optString("params")

        val download_track = obj.optJSONObject("download_track")

        if (jumpName == "login") {
            shareInfoInterface?.login()
        } else if (jumpName == "jumpauthid") {
            shareInfoInterface?.auth()
            activity.moveTaskToBack(true)
            // Stored so callAuthCallBack can notify the page once the host reports the auth
            // result.
            realnamecall = callHandler
        } else {
            var isRequest = false

            val baseJson = getBaseJumpInfo(jumpName, obj, bodyString)
            // the params string after the missing game fields were filled in
            val realBody = baseJson.optString("params")

            // The redirect is dropped while the activity is finishing.
            if (!activity.isFinishing) {
                activity.lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        try {
                            isRequest = shareInfoInterface?.jumpAppPager(
                                baseJson.toString()
                            ) ?: false
                            Log.e(
                                "H5GameRedirectPage",
                                "bodyString=$realBody, respondRequest = $isRequest"
                            )
                            // When the listener declines (it returns false, or there is no
                            // listener) and the params body is not empty, the body is opened as an
                            // app after a 500 ms delay.
                            if (!TextUtils.isEmpty(realBody) && !isRequest) {
                                delay(500)
                                HostAppUtils.openApp(activity, realBody)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // If the listener call throws, realBody is opened directly, without
                            // the delay or the empty check.
                            HostAppUtils.openApp(activity, realBody)
                        }
                    }
                }
            }
        }
    }

    /**
     * Puts the jump params into srcJson, filling missing game fields from the current jump bean.
     */
    private fun getBaseJumpInfo(
        jumpName: String,
        srcJson: JSONObject,
        bodyString: String
    ): JSONObject {
        var obj = JSONObject()
        mJumpBean?.let {
            // An empty params string is replaced by the bean's game fields plus jumpName.
            if (TextUtils.isEmpty(bodyString)) {
                obj.put("h5JumpUrl", it.jumpUrl)
                obj.put("gameId", it.gameId)
                obj.put("gameName", it.gameName)
                obj.put("gameIcon", it.gameIcon)
                obj.put("gameScreen", it.gameScreen)
                obj.put("jumpName", jumpName)
            } else {
                // Otherwise page values take priority and only missing ones are filled: params
                // {"gameId":0,"gameName":"x"} get gameId, h5JumpUrl, gameIcon and gameScreen from
                // the bean but keep gameName "x"; gameScreen is added only when its key is absent.
                obj = JSONObject(bodyString)
                if (TextUtils.isEmpty(obj.optString("h5JumpUrl", "")))
                    obj.put("h5JumpUrl", it.jumpUrl)
                if (obj.optInt("gameId", 0) == 0)
                    obj.put("gameId", it.gameId)
                if (TextUtils.isEmpty(obj.optString("gameName", "")))
                    obj.put("gameName", it.gameName)
                if (TextUtils.isEmpty(obj.optString("gameIcon", "")))
                    obj.put("gameIcon", it.gameIcon)
                if (!obj.has("gameScreen"))
                    obj.put("gameScreen", it.gameScreen)
                // jumpName always overwrites any value the page sent.
                obj.put("jumpName", jumpName)


            }
        }

        // Without a bean the params pass through unchanged; srcJson is modified in place and
        // returned.
        srcJson.put("params", if (mJumpBean == null) bodyString else obj.toString())
        return srcJson
    }

    /**
     * Forwards giftStatus to the ActionCallBack, using 0 when msg is not valid JSON or has no such
     * field.
     */
    @JavascriptInterface
    fun shortPinCut(msg: Any?) {
        var giftStatus: Int
        transJson(msg)?.let {
            Log.e("---h5JsApi---", it.toString())
            giftStatus = it.optInt("giftStatus")
        } ?: run {
            giftStatus = 0
        }

        actionCallBack?.shortCut(giftStatus)
    }

    /**
     * True when an id could be built for the current bean; as a side effect, the lookup also sends
     * the shortcut status to the page.
     */
    @JavascriptInterface
    fun hasShortCut(msg: Any?): Boolean {
        return !TextUtils.isEmpty(getShortCutId(msg))
    }

    /**
     * Sends status true to the page's shortcut handler, falling back to the default handler name
     * when the stored one is empty.
     */
    fun shortCutCreateSuccessCallback() {
        if (TextUtils.isEmpty(shortCutCallMethod))
            shortCutCallMethod = "1Yuan.shortPinCutStatus"

        val statusJson = JSONObject()
        statusJson.put("status", true)
        webView.callHandler<Any>(shortCutCallMethod, arrayOf(statusJson), null)
    }

    /**
     * Looks up the shortcut id and reports its status to the page; the calling (bridge) thread
     * waits for the lookup, so the id returned is the one found.
     */
    private fun getShortCutId(msg: Any?): String {
        var shortcutId = ""
        runBlocking(activity.lifecycleScope.coroutineContext) {
            // With no bean the block does nothing and the empty id is returned, so hasShortCut
            // answers false.
            mJumpBean?.let {
                shortcutId = ShortCutHelper.getShortcutId(activity, it.jumpUrl, it.gameId,
                        it.gameName, it.gameIcon, it.token, it.gameScreen)
                val statusJson = JSONObject()

                try {
                    // Status is true only when an id exists and fetchExitShortcut returns true for
                    // it.
                    if (!TextUtils.isEmpty(shortcutId) && ShortcutCore.INSTANCE.fetchExitShortcut(activity, shortcutId)) {
                        statusJson.put("status", true)
                    } else {
                        statusJson.put("status", false)
                    }

                    WebLogUtils.e(TAG, "getShortCutId")
                    transJson(msg)?.let {
                        // The handler named here is kept and reused by later reports from
                        // promptShortcut.
                        shortCutCallMethod = it.optString("callHandler")
                    }
                    webView.callHandler<Any>(shortCutCallMethod, arrayOf(statusJson), null)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        return shortcutId
    }

    /**
     * Finishes the activity and then kills the whole process, so everything else running in this
     * process ends as well.
     */
    @JavascriptInterface
    fun killGameProcess() {
        if (!activity.isFinishing) {
            activity.finish()
        }

        Process.killProcess(Process.myPid())
    }

    /**
     * Tells the listener which activity class is closing before removing the task.
     */
    @JavascriptInterface
    fun closeAppFloatProcess(msg: Any?) {
        activity.let {
            shareInfoInterface?.finishAct(it.javaClass.simpleName)
            it.finishAndRemoveTask()
        }
    }

    @JavascriptInterface
    fun closeWebView(msg: Any?) {
        activity.finish()
    }

    @JavascriptInterface
    fun backToApp(msg: Any?) {
        // Moves the task to the background without finishing the activity, then notifies the
        // listener.
        activity.moveTaskToBack(true)
        shareInfoInterface?.backToApp()
    }

    @JavascriptInterface
    fun openWebView(msg: Any?) {
        transJson(msg)?.let {
            val url = it.optString("url")
            val download_track = it.optJSONObject("download_track")
        }
    }

    @JavascriptInterface
    fun getUser(msg: Any?): Any {
        // A missing listener or null user becomes an empty string before UserInfoHelper builds the
        // JSON returned to the page; only its length is logged.
        var userInfo = shareInfoInterface?.getUser()
        if (userInfo == null)
            userInfo = ""
        Log.d(TAG, "getUser user length:${userInfo.length} ")

        return JSONObject(UserInfoHelper.getAndSaveUerInfo(activity, userInfo))
    }

    @JavascriptInterface
    fun getDevice(msg: Any?): Any {
        // Same null-to-empty handling as getUser, but the device string is logged in full.
        var deviceInfo = shareInfoInterface?.getDevice()

        if (deviceInfo == null)
            deviceInfo = ""

        Log.d(TAG, " getDevice device:$deviceInfo ")

        return JSONObject(UserInfoHelper.getAndSaveDevices(activity, deviceInfo))
    }

    @JavascriptInterface
    fun h5GamePay(msg: Any?) {
        transJson(msg)?.let {
            val url = it.optString("url")
            val payType = it.optInt("payType")
            // Only payType 2 is handled; any other type does nothing.
            if (payType == 2) {
                if (!PackUtils.isWeixinAvilible(activity)) {
                    // When the package check fails, a toast is posted on the UI thread and the
                    // method returns without starting WebPayActivity.
                    activity.runOnUiThread {
                        Toast.makeText(activity, "未安装微信！", Toast.LENGTH_LONG).show()
                    }
                    return
                }
                WebPayActivity.jump(activity, url)
            }
        }
    }


    /**
     * Parses the string form of msg; null or non-JSON input yields null, which callers treat as
     * having no data.
     */
    fun transJson(msg: Any?): JSONObject? {
        if (msg == null) {
            return null
        }

        val data = msg.toString()

        try {
            return JSONObject(data)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Tells the page how pinning went: a null id means the launcher took the shortcut, an id
     * means the shortcut with that id could not be pinned.
     */
    fun promptShortcut(context: Context, url: String, failedShortcutId: String?) {
        WebLogUtils.e(TAG, "promptShortcut url=$url failed=$failedShortcutId")
        if (failedShortcutId == null) {
            shortCutCreateSuccessCallback()
        } else {
            val statusJson = JSONObject()
            statusJson.put("status", false)
            // Failure is sent to the handler last stored by getShortCutId.
            webView.callHandler<Any>(shortCutCallMethod, arrayOf(statusJson), null)
        }
    }

    fun setActionCallBack(action: ActionCallBack) {
        actionCallBack = action
    }

    fun setJumpAppBean(jumpBean: JumpToAppBean) {
        mJumpBean = jumpBean
    }

    /**
     * Invokes the handler saved by the jumpauthid redirect once, with no arguments, then clears it
     * so repeated calls do nothing.
     */
    fun callAuthCallBack() {
        if (!TextUtils.isEmpty(realnamecall)) {
            webView.callHandler<Any>(realnamecall, null, null)
            realnamecall = ""
        }
    }


    /**
     * Implemented by the host to receive the giftStatus from shortPinCut.
     */
    interface ActionCallBack {
        fun shortCut(status: Int)
    }

}
