/*
 * Serves three socket events, each keyed by socketId: creating a socket task, closing it and
 * sending a message. invoke builds one webSocketManager from the activity on first use and then
 * routes the event. Each manager call returns null on success or an error string, which goes to
 * fail. createSocketTask checks the domain checker, the URL and the domain before calling ste,
 * adds a Referer header and bounds the timeout. onDestroy calls sqch only if the manager was
 * built.
 */
@file:Suppress("DEPRECATION_ERROR")

package qsch.tsch.sq.sq.sqtech.api.socket

import android.util.Base64
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.api.illegalDomain
import com.syvonix.lib.applet.api.t.i.c
import okio.ByteString.Companion.toByteString
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.getReferer
import org.json.JSONObject
import miniapp.sdk.core.runtime.context.AppContextWrapper
import miniapp.sdk.core.runtime.common.utils.ParamUtils
import miniapp.sdk.core.runtime.common.utils.UrlChecker

class WebSocketApi(val activity: FinAppHomeActivity) : BaseApi(activity) {

    override fun apis(): Array<out String> {
        return arrayOf(
            "createSocketTask",
            "closeSocket",
            "sendSocketMessage"
        )
    }

    /**
     * Built on the first invoke rather than in the constructor, so the three handlers must be
     * reached through invoke or after it.
     */
    lateinit var webSocketManager: c

    val timeoutMillis: Long = 60_000
    val appContext = activity.appContext

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FLog.d(TAG, "invoke event:$event, param:$param")
        if (!::webSocketManager.isInitialized) {
            webSocketManager = c(activity)
        }
        when (event) {
            "createSocketTask" -> createSocketTask(param, callback)
            "closeSocket" -> closeSocket(param, callback)
            "sendSocketMessage" -> sendSocketMessage(param, callback)
        }
    }

    override fun onDestroy() {
        if (::webSocketManager.isInitialized) {
            webSocketManager.sqch()
        }
    }

    fun createSocketTask(param: JSONObject, callback: ICallback) {
        val context = appContext as AppContextWrapper
        // With no domain checker the call fails through onFail before the URL is read.
        val entryPath = context.getDomainChecker()
        if (entryPath == null) {
            callback.onFail()
            return
        }

        val url = param.optString("url")
        // URL syntax is checked first and reported with the raw URL; the domain check follows and
        // is reported with its result under the createSocketTask name.
        if (!UrlChecker.isValidUrl(url)) {
            illegalDomain(callback, url)
            return
        }
        val checkValidDomain = entryPath.checkDomain(url)
        if (!checkValidDomain.isValid()) {
            illegalDomain(callback, API_CREATE_SOCKET_TASK, checkValidDomain)
            return
        }
        val socketId = param.optString("socketId")
        val headerJsonObject = param.optJSONObject("header")
        val header = headerJsonObject ?: JSONObject()
        // put replaces any Referer the caller supplied, so the value from the app info is the one
        // sent.
        header.put(HTTP_HEADER_REFERER, appContext.finAppInfo.getReferer())
        val protocols = param.optJSONArray("protocols")
        // optLong yields 0 when timeout is absent, so 0 falls back to 60000, 5000 is kept, and
        // 60000 or 90000 both become 60000.
        val requestedTimeout = param.optLong("timeout")
        // Fall back to the default timeout when the requested one is out of range
        val timeout = if (1 > requestedTimeout || timeoutMillis <= requestedTimeout) {
            timeoutMillis
        } else {
            requestedTimeout
        }

        try {
            // An exception thrown here is also reported through fail, with an empty message when
            // the exception carries none.
            val error = webSocketManager.ste(
                socketId,
                url,
                header,
                ParamUtils.toStringList(protocols),
                timeout
            )
            if (error == null) {
                callback.onSuccess(null)
            } else {
                fail(callback, error)
            }
        } catch (e: Exception) {
            fail(callback, e.message ?: "")
        }
    }

    fun closeSocket(param: JSONObject, callback: ICallback) {
        val socketId = param.optString("socketId")
        // code defaults to 1000; only 1000 or 3000 to 4999 pass, so 1001 is rejected while 3500 is
        // accepted.
        val code = param.optInt("code", 1000)
        if (code != 1000 && (3000 > code || 4999 < code)) {
            fail(
                callback,
                "$API_CLOSE_SOCKET:fail wcwss invalid code, the code must be either 1000, or between 3000 and 4999"
            )
            return
        }
        val reason = param.optString("reason")
        val error = webSocketManager.qch(socketId, code, reason)
        // qech receives the ClosedBean only after qch returned no error, and before success is
        // reported.
        if (error == null) {
            webSocketManager.qech(socketId, ClosedBean(code, reason))
            callback.onSuccess(null)
        } else {
            fail(callback, error)
        }
    }

    fun sendSocketMessage(param: JSONObject, callback: ICallback) {
        val socketId = param.optString("socketId")
        val data = param.optString("data")
        val decodeString: String?
        if (param.optBoolean("isBase64")) {
            val decode = try {
                Base64.decode(data, Base64.DEFAULT)
            } catch (e: IllegalArgumentException) {
                fail(callback, e.message ?: "")
                return
            }
            val byteString = decode.toByteString(0, decode.size)
            decodeString = webSocketManager.qsech(socketId, byteString)
        } else {
            decodeString = webSocketManager.tch(socketId, data)
        }
        if (decodeString == null) {
            callback.onSuccess(null)
        } else {
            fail(callback, decodeString)
        }
    }

    companion object {
        private const val TAG = "WebSocketModule"
        private const val HTTP_HEADER_REFERER = "Referer"
        private const val API_CREATE_SOCKET_TASK = "createSocketTask";
        private const val API_CLOSE_SOCKET = "closeSocket"
    }
}
