// Stand-in for the runtime's TCP socket manager: one java.net.Socket a socketId; what arrives goes to the applet's
// service as "onTCPSocketStateChange" {socketId, state: connect|message (base64)|close|error}.
package com.syvonix.lib.applet.api.t.g

import android.util.Base64
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap

class b(private val activity: FinAppHomeActivity) {

    private val sockets = ConcurrentHashMap<String, Socket>()

    private fun notify(socketId: String, state: String, extra: JSONObject.() -> Unit = {}) {
        val json = JSONObject().put("socketId", socketId).put("state", state).apply(extra).toString()
        activity.runOnUiThread {
            activity.finAppletLoader.notifyServiceSubscribeHandler("onTCPSocketStateChange", json, 0)
        }
    }

    /** Creates; null when made, else the error. */
    fun tsch(socketId: String): String? = if (sockets.putIfAbsent(socketId, Socket()) == null) null else "socket $socketId exists"

    /** Connects in the background; null when started, else the error. */
    fun ste(socketId: String, address: String, port: Int): String? {
        val socket = sockets[socketId] ?: return "socket $socketId not found"
        if (address.isEmpty() || port !in 1..65535) return "invalid address $address:$port"
        Thread {
            try {
                socket.connect(InetSocketAddress(address, port), 60_000)
                notify(socketId, "connect")
                val input = socket.getInputStream()
                val buf = ByteArray(8192)
                while (true) {
                    val n = input.read(buf)
                    if (n < 0) break
                    val data = Base64.encodeToString(buf, 0, n, Base64.NO_WRAP)
                    notify(socketId, "message") { put("message", data) }
                }
                notify(socketId, "close")
            } catch (e: Exception) {
                if (sockets.containsKey(socketId)) notify(socketId, "error") { put("errMsg", e.message.orEmpty()) }
            }
        }.start()
        return null
    }

    /** Sends; null when sent, else the error. */
    fun qtech(socketId: String, data: ByteArray): String? {
        val socket = sockets[socketId] ?: return "socket $socketId not found"
        if (!socket.isConnected) return "socket $socketId not connected"
        return try {
            socket.getOutputStream().apply { write(data); flush() }
            null
        } catch (e: Exception) {
            e.message ?: "send fail"
        }
    }

    /** Closes; null when closed, else the error. */
    fun qech(socketId: String): String? {
        val socket = sockets.remove(socketId) ?: return "socket $socketId not found"
        socket.close()
        return null
    }

    fun stech() {
        sockets.values.forEach { it.close() }
        sockets.clear()
    }
}
