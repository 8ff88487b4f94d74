/*
 * Receives callbacks from a cloud-play session through EventHandler and turns them into app
 * behaviour. Pay payloads become intents. Action messages in handleCode are first reported through
 * postCloudError and then dispatched on their "action" string against the private constants at the
 * end of the file. Control-panel clicks open a back-to-app dialog. The context field is set only
 * in onViewClick, so the failure-connect release path and the custom-message dialog path need an
 * earlier click, or they take their fallback. launchTime is shared state: launch success sets it,
 * and the back dialog reads and resets it for duration tracking.
 */
package com.dalsalor.yiyuan.utils.cloud

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.View
import qsch.qtech.qtech.qech.final_.ExitCallback
import qsch.qtech.qtech.qech.final_.ResultCallback
import qsch.qtech.qtech.user.AppManager
import qsch.qtech.qtech.user.KeyValueStore
import qsch.qtech.qtech.user.Logger2
import qsch.qtech.qtech.user.StringUtils2
import qsch.qtech.qtech.case_.cloud.CloudManager
import qsch.qtech.qtech.case_.cloud.ErrorCodes
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2
import cloud.torteren.session.EventHandler
import app.cloud.client.ClientReset
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.bean.cloud.CloudErrorBean
import com.dalsalor.yiyuan.bean.cloud.CloudErrorCodesBean
import com.dalsalor.yiyuan.dialog.CloseZennoRioDialog
import com.dalsalor.yiyuan.dialog.ZennoRioBackAppDialog
import com.dalsalor.yiyuan.main.web.pay.PayWeChatActivity
import com.welvezo.youxiaofugdtyz01.R
import com.sq.sdk.zennorio.ui.CloudPlayerActivity
import com.norteria.webgame.util.PackUtils
import org.json.JSONObject

/**
 * userPhoneId filters screenshot updates, deviceId is the session ended on kill codes, cloudId
 * keys stored screenshots and error events, and cloudErrorCodesList decides how connect failures
 * are handled.
 */
class CloudMessageListener(
    var userPhoneId: String,
    var deviceId: String,
    var cloudId: Int,
    var cloudErrorCodesList: ArrayList<CloudErrorCodesBean>,
    var callback: ResultCallback?
) : EventHandler {

    /**
     * Both dialogs are created on first need and then reused, so each is built only once.
     */
    private var closeGameDialog: CloseZennoRioDialog? = null

    private var backAppDialog: ZennoRioBackAppDialog? = null

    /**
     * Null until onViewClick has been called at least once.
     */
    private var context: Context? = null

    /**
     *  key: url
     * */
    private val urlKey: String = "url"

    private val tag = "---CloudMessageListener---"

    /**
     * Milliseconds of SystemClock.elapsedRealtime at launch success; 0 means no launch yet or the
     * back-to-app time was already reported.
     */
    private var launchTime: Long = 0

    /**
     * The payload is JSON whose "message" field is itself a JSON string; that string's "url" field
     * is JSON again, which handlePay parses. A null payload returns true, and any parse or start
     * failure returns false.
     */
    override fun onPay(context: Context?, payMessage: String?): Boolean {
        payMessage?.let {
            try {
                val json = JSONObject(it)
                val message = json.optString("message")
                val payString = JSONObject(message).optString(urlKey)
                // The application context is used instead of the passed one, which is why the
                // intents need FLAG_ACTIVITY_NEW_TASK.
                handlePay(BTApp.getContext(), payString)
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }
        return true
    }

    /** 处理调起对应支付程序 */
    private fun handlePay(context: Context, string: String) {
        try {
            val jsonObject = JSONObject(string)
            val payType = jsonObject.optInt("payType")
            val url = jsonObject.optString("param")
            // Only payType 1 and 2 do anything; a missing payType reads as 0 and falls through
            // silently.
            when (payType) {
                1 -> {
                    if (PackUtils.isZFBAvilible(context)) {
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.data = Uri.parse(url)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                    } else {
                        ToastUtils2.showToast("请先安装支付宝应用")
                    }
                }
                2 -> {
                    if (PackUtils.isWeixinAvilible(context)) {
                        if (StringUtils2.isNotEmpty(url) && url.startsWith("weixin://")) {
                            val intent = Intent()
                            intent.action = "android.intent.action.VIEW"
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent.data = Uri.parse(url)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            context.startActivity(intent)
                        } else {
                            PayWeChatActivity.jump(context, url, "")
                        }
                    } else {
                        ToastUtils2.showToast("请先安装微信应用")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Rethrown so that onPay sees the failure and returns false.
            throw e
        }
    }

    /**
     * Empty params returns false. The change-phone, upload, screenshot (when "data" is present),
     * failure-connect and launch-success branches return true. Custom messages, permission,
     * terminal and unknown actions fall through to false even after their handling runs.
     */
    override fun handleCode(code: Int, params: String?): Boolean {
        if (StringUtils2.isEmpty(params)){
            return false
        }
        Logger2.log(tag, "云游返回的参数 = $params")
        try {
            val json = JSONObject(params!!)
            val action = json.optString("action")
            //收集一下错误信息  然后上报
            postCloudError(json)
            // Error reporting happens for every action, before dispatch.
            when (action) {
                ACTION_ON_CHANGE_PHONE -> {
                    //切换云机
                    Logger2.log(tag, "切换云机")
                    return true
                }
                ACTION_ON_UPLOAD_LOCAL_APPS -> {
                    //上传本地应用
                    Logger2.log(tag, "上传本地应用")
                    return true
                }
                ACTION_ON_SCREENSHOT_UPDATE -> {
                    //获取到截图更新
                    val data: JSONObject = json.optJSONObject("data") ?: return false
                    val deviceId = data.optString("deviceId")
                    val screenShortPath = data.optString("path")
                    Logger2.log(tag, "ACTION_SCREENSHOT_UPDATE ---> $screenShortPath")
                    // Screenshots for other devices are ignored but still count as handled.
                    if (deviceId == userPhoneId) {
                        callback?.onResult(cloudId, deviceId, screenShortPath)
                        // Stored under cloudId as a string key, so a newer path replaces the older
                        // one.
                        KeyValueStore.saveString(BTApp.getContext(), cloudId.toString(), screenShortPath)//对应 {key,value} -> {cloudId,path}
                    }
                    return true
                }
                ACTION_ON_FAILURE_CONNECT -> {
                    val errorCode = json.optString("status")
                    Logger2.log(tag, "当前应用不存在,code = $errorCode")
                    // Type 0 entries form the kill list and type 1 entries the release list.
                    // Example: [{type 0, [E1]}, {type 1, [E2]}]. Status E1 calls prepareSession on
                    // deviceId. Status E2, with a context set, releases and closes the player. Any
                    // other status does nothing. The kill check runs first, so a code in both
                    // lists only takes the kill path.
                    if (!cloudErrorCodesList.isNullOrEmpty()) {
                        val killErrorCodes: MutableList<String> = ArrayList()
                        val codes: MutableList<String> = ArrayList()
                        for (errorCodes: CloudErrorCodesBean in cloudErrorCodesList) {
                            if (errorCodes.type == 1) {
                                codes.addAll(errorCodes.errorCodeList)
                            }

                            if (errorCodes.type == 0) {
                                killErrorCodes.addAll(errorCodes.errorCodeList)
                            }
                        }
                        if (errorCode.isNotEmpty() && killErrorCodes.isNotEmpty() && killErrorCodes.contains(errorCode)) {
                            CloudManager.getInstance().prepareSession(deviceId, object : ExitCallback{
                                override fun exitSuccess() {}

                                override fun onMessage(message: String) {}

                            })
                        } else if (errorCode.isNotEmpty() && codes.isNotEmpty() && codes.contains(errorCode) && context != null) {
                            CloudManager.getInstance().release(context!!)
                            finishCloudPlayer()
                        }
                    }
                    return true
                }
                ACTION_ON_CLOUD_TO_APP -> {
                    //获取到的自定义消息
                    dealCustomMessage(json)
                }
                ACTION_ON_USER_PERMISSION -> {
                    //云游SDK获取到权限信息
                }
                ACTION_ON_LAUNCH_SUCCESS -> {

                    //唤起成功
                    EventTracker.trackLaunchSuccess()
                    // Start point for the durations reported from showBackDialog.
                    launchTime = SystemClock.elapsedRealtime()
                    Logger2.log(tag, "启动云机成功")
                    return true
                }
                ACTION_ON_TERMINAL -> {
                    //游戏进程终止
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached for unconsumed actions and for any exception while parsing or handling.
        return false

    }

    /** 上传云机错误数据 */
    private fun postCloudError(json: JSONObject) {
        // Only statuses found in ErrorCodes.knownCodes are posted, tagged with cloudId and the raw
        // "message".
        try {
            val reportCode = json.optString("status")
            if (reportCode in ErrorCodes.knownCodes) {
                val message = json.optString("message")
                ClassifyEvent.instance.cloudErrorEvent.postValue(CloudErrorBean(cloudId, reportCode, message))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every click refreshes the stored context. Clicks on the space view are consumed with no
     * action, the hold-streaming button opens the back dialog, and anything else returns false so
     * the default handling runs.
     */
    override fun onViewClick(context: Context?, view: View?): Boolean {
        this.context = context
        if (view != null && view.id == R.id.cloud_player_space_view) {
            return true
        }
        if (view != null && view.id == R.id.sq_cloudplay_ctrl_panel_btn_holdstreaming && context != null ) {
            showBackDialog(context, view)
            return true
        }
        return false
    }

    /**
     * The float view found from the root view is clicked and then forced visible before the dialog
     * appears.
     */
    private fun showBackDialog(context: Context, view: View?) {
        val formatDuration =
            AppManager.formatDuration(SystemClock.elapsedRealtime() - launchTime)
        // With launchTime 0 the difference would be time since boot, so nothing is tracked then.
        if (launchTime != 0L && StringUtils2.isNotEmpty(formatDuration)) {
            EventTracker.trackHoldStreaming(formatDuration)
        }
        if (view != null) {
            val costButton =
                view.rootView.findViewById<View>(R.id.sq_cloudplay_ctrl_panel_float)
            costButton.callOnClick()
            val logo =
                view.rootView.findViewById<View>(R.id.sq_cloudplay_ctrl_panel_float)
            logo.visibility = View.VISIBLE
        }
        if (backAppDialog == null) {
            // Choosing to return resets launchTime to 0, so later dialogs stop reporting a
            // duration until the next launch success.
            backAppDialog = ZennoRioBackAppDialog(context) {
                if (it) { //返回APP
                    val fd = AppManager.formatDuration(SystemClock.elapsedRealtime() - launchTime)
                    if (launchTime != 0L && StringUtils2.isNotEmpty(fd)) {
                        EventTracker.trackBackToApp(fd)
                        launchTime = 0.toLong()
                    }
                } else {
                    EventTracker.trackStayInCloud()
                }
            }
        }
        // Prevents stacking a second show while the dialog is already open.
        if (backAppDialog!!.isShowing) {
            return
        }
        backAppDialog?.show()
    }

    /**
     * Only status 100023 in the nested "message" JSON is acted on. With a context, the user is
     * asked to confirm; on confirm the session is exited, then released, the dialog dismissed and
     * the player closed. Without a context, the exit runs directly and only a toast follows.
     */
    private fun dealCustomMessage(json: JSONObject) {
        val message = json.optString("message")
        try {
            val info = JSONObject(message)
            val status = info.optInt("status")
            val cloudDeviceId = info.optString("cloudDeviceId")
            when (status) {
                100023 -> {

                    if (context != null) {
                        // Because the dialog is built once, its lambda keeps the cloudDeviceId and
                        // message from the first 100023 message, even when later messages arrive.
                        if (closeGameDialog == null) { //告诉用户退出云机
                            closeGameDialog = CloseZennoRioDialog(
                                context!!
                            ) {
                                if (it) { //退出云机
                                    exitCloud(cloudDeviceId, message) {
                                        CloudManager.getInstance().release(context!!)
                                        closeGameDialog?.dismiss()
                                        finishCloudPlayer()
                                    }
                                }
                            }
                        }
                        if (closeGameDialog!!.isShowing) {
                            return
                        }
                        closeGameDialog?.show()

                    } else {
                        exitCloud(cloudDeviceId, message) {
                            ToastUtils2.showToast("登陆失败,请重新进入游戏~")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Looks up the running CloudPlayerActivity through ClientReset and finishes it.
     */
    private fun finishCloudPlayer() {
        val activity = ClientReset.findActivity(CloudPlayerActivity::class.java)
        activity.finish()
    }

    /**退出云机  */
    private fun exitCloud(cloudDeviceId: String, dataMsg: String, callback: () -> Unit) {
        // The caller's callback runs only from exitSuccess; onMessage shows the text as a toast
        // and logs it.
        CloudManager.getInstance()
            .prepareSession(cloudDeviceId, object : ExitCallback {
                override fun exitSuccess() {
                    callback.invoke()
                    Logger2.log(tag, "退出云机成功, message = $dataMsg")
                }

                override fun onMessage(message: String) {
                    ToastUtils2.showToast(message)
                    Logger2.log(tag, "退出云机成功, message = $message")
                }

            })
    }

}

/**
 * These strings are matched against the "action" field in handleCode.
 */
private const val ACTION_ON_USER_PERMISSION = "onUserPermission" //权限更新

private const val ACTION_ON_CLOUD_TO_APP = "onCloud2AppMessage" //自定义文本消息

private const val ACTION_ON_FAILURE_CONNECT = "onFailureConnect" //连接错误消息

private const val ACTION_ON_TERMINAL = "onTerminal" //游戏进程终止

private const val ACTION_ON_SCREENSHOT_UPDATE = "onScreenshotUpdate" //截图更新

private const val ACTION_ON_LAUNCH_SUCCESS = "onLaunchSuccess" //唤起应用成功

private const val ACTION_ON_UPLOAD_LOCAL_APPS = "onUploadLocalApps" //上传本地应用

private const val ACTION_ON_CHANGE_PHONE = "onChangePhone" //切换云机成功
