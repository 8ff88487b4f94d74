// Stand-in for the runtime's WebSocket task manager: one OkHttp WebSocket a socketId; each state change goes to the
// applet's service as "onSocketTaskStateChange" {socketTaskId, state: open|message|close|error, data}.
package com.syvonix.lib.applet.api.t.i

import com.syvonix.lib.applet.main.FinAppHomeActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONObject
import qsch.tsch.sq.sq.sqtech.api.socket.ClosedBean
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class c(private val activity: FinAppHomeActivity) {

    private val sockets = ConcurrentHashMap<String, WebSocket>()

    private fun notify(socketId: String, state: String, extra: JSONObject.() -> Unit = {}) {
        val json = JSONObject().put("socketTaskId", socketId).put("state", state).apply(extra).toString()
        activity.runOnUiThread {
            activity.finAppletLoader.notifyServiceSubscribeHandler("onSocketTaskStateChange", json, 0)
        }
    }

    /** Connects; null when started, else the error. */
    fun ste(socketId: String, url: String, header: JSONObject, protocols: List<String>?, timeout: Long): String? {
        if (sockets.containsKey(socketId)) return "socket $socketId exists"
        val builder = Request.Builder().url(url)
        header.keys().forEach { builder.header(it, header.optString(it)) }
        if (!protocols.isNullOrEmpty()) builder.header("Sec-WebSocket-Protocol", protocols.joinToString(","))
        val client = OkHttpClient.Builder().connectTimeout(timeout, TimeUnit.MILLISECONDS).build()
        sockets[socketId] = client.newWebSocket(builder.build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) = notify(socketId, "open") {
                put("header", JSONObject(response.headers.toMap()))
            }
            override fun onMessage(webSocket: WebSocket, text: String) = notify(socketId, "message") { put("data", text) }
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) = notify(socketId, "message") {
                put("data", bytes.base64()).put("isBuffer", true)
            }
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(code, reason)
            }
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                if (sockets.remove(socketId) != null) qech(socketId, ClosedBean(code, reason))
            }
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                sockets.remove(socketId)
                notify(socketId, "error") { put("errMsg", t.message.orEmpty()) }
            }
        })
        return null
    }

    /** Closes; null when closed, else the error. */
    fun qch(socketId: String, code: Int, reason: String?): String? {
        val socket = sockets.remove(socketId) ?: return "socket $socketId not found"
        return if (socket.close(code, reason)) null else "socket $socketId is closing"
    }

    fun qech(socketId: String, closed: ClosedBean) = notify(socketId, "close") {
        put("code", closed.code).put("reason", closed.reason.orEmpty())
    }

    fun qsech(socketId: String, bytes: ByteString): String? =
        sockets[socketId]?.let { if (it.send(bytes)) null else "send fail" } ?: "socket $socketId not found"

    fun tch(socketId: String, text: String): String? =
        sockets[socketId]?.let { if (it.send(text)) null else "send fail" } ?: "socket $socketId not found"

    fun sqch() {
        sockets.values.forEach { it.cancel() }
        sockets.clear()
    }
}
