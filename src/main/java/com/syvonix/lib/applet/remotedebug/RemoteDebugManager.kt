/*
 * Bridges a remote debugging server and this process's local WebView devtools endpoints, with all
 * session state kept in this singleton. startRemoteDebug checks its arguments, creates a
 * DevToolsClient, opens the network inspector socket and starts one server WebSocket per URL. The
 * first server socket to open wins and joins the channel. dispatchRemoteMessage routes server
 * frames to the runtime, DOM or network socket by target, and frames from those local sockets are
 * wrapped in a CdpEnvelope and sent back. Every confirm dialog calls stopRemoteDebug first, which
 * tears the session down.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.syvonix.lib.applet.remotedebug

import android.app.Dialog
import android.os.Handler
import android.os.Process
import com.syvonix.lib.applet.R
import applet.sdk.base.core.host.AppletHost
import okio.ByteString
import com.syvonix.lib.applet.debugger.Debugger
import app.runtime.js.debug.devtools.bridge.DebuggerNames
import app.runtime.js.debug.devtools.bridge.InspectorBridge
import com.syvonix.lib.applet.debugger.devtools.DevToolsClient
import app.runtime.js.debug.devtools.channel.message.MessageBuilder2
import com.syvonix.lib.applet.debugger.devtools.protocol.CdpEnvelope
import com.syvonix.lib.applet.debugger.devtools.protocol.CdpPayload
import com.syvonix.lib.applet.debugger.inspector.jsonrpc.protocol.JsonRpcRequest
import qsch.tsch.sq.sq.stech.ech.sq as ObjectMapper
import com.syvonix.lib.applet.debugger.socket.compatTracingId
import com.syvonix.lib.applet.utils.ext.formatWith
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.tbs.WebView
import com.syvonix.lib.applet.utils.MainThreadHandler
import com.syvonix.lib.applet.widget.ConfirmDialog
import java.io.EOFException
import java.io.IOException
import java.util.Collections
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

internal object RemoteDebugManager {

    private const val TAG = "RemoteDebugManager"

    /**
     * Built on first access, which is the first time a local devtools frame or a DOM update is
     * forwarded to the server.
     */
    private val objectMapperLazy = lazy { ObjectMapper() }
    private val objectMapper by objectMapperLazy
    /**
     * Shared client used only for server sockets; local devtools sockets use buildOkHttpClient
     * instead. The 20-second ping interval keeps the long-lived server socket alive and fails it
     * when pongs stop arriving, and the 10-second timeouts bound connect, read and write.
     */
    private val okHttpClientLazy = lazy {
        OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .pingInterval(20, TimeUnit.SECONDS)
                .build()
    }
    private val okHttpClient by okHttpClientLazy

    /**
     * Created by startRemoteDebug and nulled by stopRemoteDebug; connectToPage,
     * requestDebugPageList and connectNetworkSocket return silently while it is null.
     */
    private var devToolsClient: DevToolsClient? = null

    /**
     * Guards the one-time enabling of WebView debugging and Debugger.initialize for the life of
     * the process; stopRemoteDebug never resets it.
     */
    private var clientInitialized = false
    /**
     * Receives numbered messages 1, 3, 4 and 5 about runtime traffic and server connection state;
     * while it is unset they are dropped.
     */
    private var handler: Handler? = null
    /**
     * Set only after startRemoteDebug accepts its arguments; attachRuntime, attachDom,
     * connectServerSocket and stopRemoteDebug return early while it is false.
     */
    var debugStarted = false
    /**
     * Removed from the main handler when debugging starts; nothing in this object assigns it.
     */
    var delayedRunnable: Runnable? = null
    var confirmDialog: Dialog? = null
    /**
     * Assigned in startRemoteDebug, so it must not be read before the first accepted start;
     * dispatchRemoteMessage and handleServerSocketOpened read it.
     */
    lateinit var channelId: String
    var activity: FinAppHomeActivity? = null

    /**
     * Set only once a server socket has opened and the channel-join frame was accepted for
     * sending; while it is null, frames from local sockets are not forwarded.
     */
    var serverSocket: WebSocket? = null
    var domSocket: WebSocket? = null
    var runtimeSocket: WebSocket? = null
    var networkSocket: WebSocket? = null
    /**
     * Server sockets still racing to open. It is cleared when one wins or debugging stops, and a
     * failure dialog appears only when the last of them fails.
     */
    val connectingSockets = mutableListOf<WebSocket>()
    /**
     * WebView whose DOM socket was last connected; attachDom ignores a request for the same id.
     */
    var currentWebViewId: String? = null

    // DOM messages received before the DOM socket is connected
    var pendingDomMessages: MutableList<String> = Collections.synchronizedList(mutableListOf<String>())

    val appContext: FinAppContext?
        get() = activity?.appContext

    /**
     * Replaces the runtime socket with one for the devtools page whose title equals webViewId. The
     * old socket closes at once, the page list arrives asynchronously, and the first matching
     * entry is connected on the main thread. If no title matches, no runtime socket is left open.
     */
    fun attachRuntime(webViewId: String) {
        if (!debugStarted) {
            return
        }
        closeRuntimeSocket()
        requestDebugPageList(object : FinSimpleCallback<String>() {
            override fun onSuccess(result: String) {
                val jsonArr = JSONArray(result)
                for (i in 0 until jsonArr.length()) {
                    val jsonObj = jsonArr.optJSONObject(i)
                    // Entries that are not JSON objects give null and never match.
                    if (jsonObj?.optString("title") == webViewId) {
                        runOnMainThread {
                            connectToPage("runtime", jsonObj.optString("id"))
                        }
                        break
                    }
                }
            }
        })
    }

    fun closeRuntimeSocket() {
        // Code 1000 is the WebSocket normal-closure status.
        runtimeSocket?.close(1000, "close")
        runtimeSocket = null
    }

    /**
     * Routes one text frame from the server. Type 0 carries a CDP message in data.data addressed
     * by data.target, type 2 carries control events, and any other type, including a missing one
     * read as -1, is ignored. Example:
     * {type:0,data:{target:"dom",data:{id:3,method:"DOM.getDocument"}}} sends the inner object to
     * domSocket.
     */
    fun dispatchRemoteMessage(data: String) {
        val jsonObj = JSONObject(data)
        val type = jsonObj.optInt("type", -1)
        when (type) {
            0 -> { // proxy message
                val messageObj = jsonObj.optJSONObject("data")
                        ?: return
                val realCdpData = messageObj.optJSONObject("data")
                        ?: return
                val realCdpDataStr = realCdpData.toString()
                val target = messageObj.optString("target")
                        ?: return
                when (target) {
                    "network" -> {
                        // Sent whatever its method is; when networkSocket is null the logged
                        // result is null.
                        val result = networkSocket?.send(realCdpDataStr)
                        FLog.i(TAG, "write to networkSocket:$realCdpDataStr \n$result")
                        return
                    }
                    "runtime" -> {
                        // Network.* methods are kept from the runtime page, but every runtime
                        // frame, Network ones included, still goes to the handler as message 1.
                        val method = realCdpData.optString("method")
                        if (!method.startsWith("Network.")) {
                            val result = runtimeSocket?.send(realCdpDataStr)
                            FLog.i(TAG, "write to runtimeSocket:$realCdpDataStr \n$result")
                        }
                        handler?.let {
                            it.sendMessage(it.obtainMessage(1, realCdpDataStr))
                        }
                        // This reads the same inner object as realCdpData, so event is its method;
                        // a method equal to DebuggerNames.disconnectedName also posts message 4.
                        val nestedData = messageObj.optJSONObject("data")
                        val event = nestedData?.optString("method")
                        if (event == DebuggerNames.disconnectedName) {
                            handler?.let {
                                it.sendMessage(it.obtainMessage(4, realCdpDataStr))
                            }
                        }
                        return
                    }
                    "dom" -> {
                        val method = realCdpData.optString("method")
                        // Network.* methods with target dom fall out of the when and are dropped
                        // without being queued.
                        if (!method.startsWith("Network.")) {
                            // Queued frames go out before the current one so the page sees them in
                            // arrival order. Example: two frames arriving before the socket exists
                            // are queued, then a third flushes both and is sent last.
                            if (domSocket != null) {
                                if (pendingDomMessages.size > 0) {
                                    for (msgData in pendingDomMessages) {
                                        val result = domSocket?.send(msgData) ?: false
                                        FLog.i(TAG, "write to domSocket:$msgData \n$result")
                                    }
                                    pendingDomMessages.clear()
                                }
                                val result = domSocket?.send(realCdpDataStr) ?: false
                                FLog.i(TAG, "write to domSocket:$realCdpDataStr \n$result")
                            } else {
                                pendingDomMessages.add(realCdpDataStr)
                            }
                            return
                        }
                    }
                    else -> {
                        return
                    }
                }
            }
            2 -> { // control message
                // Only peerSocketClosed is handled. It posts message 5 whenever the nested data
                // object exists, and asks for the disconnected dialog only when that object's
                // channelId matches this session's.
                val messageObj = jsonObj.optJSONObject("data") ?: return
                val event = messageObj.optString("event")
                if (event == "peerSocketClosed") {
                    val dataObj = messageObj.optJSONObject("data")
                    if (dataObj != null) {
                        val dataChannelId = dataObj.optString("channelId")
                        handler?.let {
                            it.sendMessage(it.obtainMessage(5))
                        }
                        if (dataChannelId == channelId) {
                            runOnMainThread {
                                showDisconnectedDialog()
                            }
                        }

                        if (dataChannelId == channelId) {
                            runOnMainThread {
                                showDisconnectedDialog()
                            }
                        }
                    }
                }
            }
        }
    }

    fun showDisconnectedDialog() {
        showConfirmDialog(R.string.fin_applet_remote_debug_disconnected)
    }

    /**
     * Opens a WebSocket to a local devtools page and stores it as runtimeSocket when type is
     * "runtime", otherwise as domSocket. Incoming text frames other than Network.* methods are
     * wrapped with type as the CdpPayload target and sent to serverSocket. Nothing is sent while
     * serverSocket is null, and nothing connects while devToolsClient is null.
     */
    fun connectToPage(type: String, pageId: String) {
        val socketField = if (type == "runtime") "runtimeSocket" else "domSocket"
        // This local value shadows the session channelId property; the page endpoint is named by
        // process id, so pid 4321 gives webview_devtools_remote_4321.
        val channelId = "webview_devtools_remote_${Process.myPid()}"
        val devTools = devToolsClient ?: return
        val url = devTools.buildUrl(channelId, "devtools", "page", pageId)
        val alias = type
        FLog.i(TAG, "connectToSocket($alias) pageId=$pageId")
        // Connections and name lookups go through devToolsClient instead of the default socket
        // factory and resolver.
        val client = buildOkHttpClient(devTools)
        val request = Request.Builder().url(url).build()
        val webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                FLog.i(TAG, "$socketField onMessage bytes:$bytes")
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                FLog.i(TAG, "$socketField onClosed code:$code, reason:$reason")
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                FLog.i(TAG, "$socketField onClosing code:$code, reason:$reason")
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                FLog.i(TAG, "$socketField onOpen")
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                // An EOF means the peer ended the stream, so it is logged as info rather than as
                // an error.
                if (t is EOFException) {
                    FLog.i(TAG, "$socketField onFailure(EOF close)")
                } else {
                    FLog.e(TAG, "$socketField onFailure error:$t, response:$response")
                }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                FLog.i(TAG, "$socketField onMessage:$text")
                val jsonObj = JSONObject(text)
                val method = jsonObj.optString("method")
                // Network.* events from pages are not forwarded; network traffic reaches the
                // server only through networkSocket.
                if (!method.startsWith("Network.")) {
                    val cdpEnvelope = CdpEnvelope(CdpPayload(type, jsonObj))
                    val resultText = objectMapper.qtech(cdpEnvelope, JSONObject::class.java).toString()
                    val result = serverSocket?.send(resultText)
                    FLog.i(TAG, "sent to server:$resultText \n$result")
                }
            }
        })
        // The socket is stored before it opens, and OkHttp queues frames sent in the meantime.
        // From here on, dom frames are therefore no longer added to pendingDomMessages.
        if (type == "runtime") {
            runtimeSocket = webSocket
        } else {
            domSocket = webSocket
        }
    }

    fun showIllegalArgumentDialog() {
        showConfirmDialog(R.string.fin_applet_remote_debug_illegal_argument)
    }

    fun closeServerSocket() {
        serverSocket?.close(1000, "close")
        serverSocket = null
    }

    fun closeNetworkSocket() {
        networkSocket?.close(1000, "close")
        networkSocket = null
    }

    /**
     * Runs the action inline on the main thread and otherwise posts it to the main handler.
     * Callers on OkHttp threads therefore see it run later, after their callback has returned.
     */
    private fun runOnMainThread(runnable: () -> Unit) {
        if (Thread.currentThread() != MainThreadHandler.mainThread()) {
            MainThreadHandler.getHandler().post(runnable)
        } else {
            runnable()
        }
    }

    fun closeDomSocket() {
        domSocket?.close(1000, "close")
        domSocket = null
    }

    /**
     * Works like attachRuntime, but it ignores the current webViewId. After connecting on the main
     * thread, it records the id and tells the server the DOM document was updated.
     */
    fun attachDom(webViewId: String) {
        if (!debugStarted) {
            return
        }
        if (webViewId == currentWebViewId) {
            return
        }
        // The old DOM socket is closed before the lookup. If no page matches, no DOM socket
        // remains and currentWebViewId keeps its old value.
        closeDomSocket()
        requestDebugPageList(object : FinSimpleCallback<String>() {
            override fun onSuccess(result: String) {
                val jsonArray = JSONArray(result)
                for (i in 0 until jsonArray.length()) {
                    val jsonObj = jsonArray.optJSONObject(i)
                    if (jsonObj?.optString("title") == webViewId) {
                        runOnMainThread {
                            connectToPage("dom", jsonObj.optString("id"))
                            currentWebViewId = webViewId
                            notifyDomDocumentUpdated()
                        }
                        break
                    }
                }
            }
        })
    }

    fun showConnectFailureDialog() {
        showConfirmDialog(R.string.fin_applet_remote_debug_connect_failure)
    }

    /**
     * Does nothing without an activity or while a dialog is showing. Otherwise it stops debugging
     * first, which clears activity, so the dialog uses the captured local. When debugging was
     * never started, stopRemoteDebug returns early and activity stays set. Dismissal clears
     * confirmDialog so a later call can show again.
     */
    private fun showConfirmDialog(message: Int) {
        val activity = this.activity
        if (activity != null) {
            if (confirmDialog?.isShowing == true) {
                return
            }
            stopRemoteDebug()
            // The exit prompt is formatted with the host's configured applet text.
            val messageText = activity.getString(R.string.fin_applet_remote_debug_confirm_exit).formatWith(AppletHost.instance.config().appletText)
            val dialog = ConfirmDialog(activity)
            confirmDialog = dialog
            dialog.apply {
                setType(Int.MAX_VALUE)
                setTitle(message)
                setMessage(messageText)
                setPositiveButton(R.string.fin_applet_confirm, ExitConfirmListener(activity))
                setNegativeButton(R.string.fin_applet_cancel, null)
                setOnDismissListener { confirmDialog = null }
                // Not cancelable, so back presses and outside touches do not close it; only the
                // two buttons do.
                setCancelable(false)
                show()
            }
        }
    }

    /**
     * A new client is built per call, without the shared client's timeouts or ping interval, so
     * OkHttp's defaults apply.
     */
    private fun buildOkHttpClient(devToolsClient: DevToolsClient): OkHttpClient {
        return OkHttpClient.Builder()
                .socketFactory(devToolsClient)
                .dns(devToolsClient)
                .build()
    }

    /**
     * Returns at once when not started. Clearing activity and devToolsClient makes later dialog
     * requests and local connection attempts return early. handler, clientInitialized, channelId
     * and pendingDomMessages are left as they are.
     */
    fun stopRemoteDebug() {
        if (!debugStarted) {
            return
        }
        confirmDialog?.dismiss()
        confirmDialog = null
        activity = null
        devToolsClient = null
        // cancel drops a connection immediately without a close handshake, which suits attempts
        // that have not opened.
        for (webSocket in connectingSockets) {
            val originalUrl = webSocket.request().url()
            FLog.i(TAG, "cancel connecting serverSocket:$originalUrl")
            webSocket.cancel()
        }
        connectingSockets.clear()
        closeNetworkSocket()
        closeDomSocket()
        closeServerSocket()
        closeRuntimeSocket()
        currentWebViewId = null
        debugStarted = false
    }

    /**
     * Fetches the devtools JSON page list asynchronously and hands the raw body to callback on an
     * OkHttp thread. Transport failures and empty bodies go to onError with code 0. When
     * devToolsClient is null it returns without ever calling back.
     */
    fun requestDebugPageList(callback: FinSimpleCallback<String>) {
        val channelId = "webview_devtools_remote_${Process.myPid()}"
        val devTools = devToolsClient ?: return
        val url = devTools.buildUrl(channelId, "json", null, null)
        val client = buildOkHttpClient(devTools)
        val request = Request.Builder().url(url).header("Host", "").build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                FLog.e(TAG, "getDebugPageList onFailure error:$e")
                callback.onError(0, e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                val jsonString = response.body()?.string()
                if (jsonString.isNullOrEmpty()) {
                    callback.onError(0, "json is null or empty")
                } else {
                    callback.onSuccess(jsonString)
                }
            }
        })
    }

    fun setHandler(handler: Handler) {
        this.handler = handler
    }

    /**
     * Opens the inspector socket, with a channel id from compatTracingId, and forwards every text
     * frame, Network.* or not, to the server under target "network". Any previous network socket
     * is closed first, so with no devToolsClient the method returns with none open.
     */
    fun connectNetworkSocket() {
        closeNetworkSocket()
        val channelId = compatTracingId("_ide_remote")
        val devTools = devToolsClient ?: return
        val url = devTools.buildUrl(channelId, "inspector", null, null)
        FLog.i(TAG, "connectToNetworkSocket")
        val client = buildOkHttpClient(devTools)
        val request = Request.Builder().url(url).build()
        networkSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                FLog.i(TAG, "networkSocket onMessage bytes:$bytes")
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                FLog.i(TAG, "networkSocket onClosed code:$code, reason:$reason")
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                FLog.i(TAG, "networkSocket onClosing code:$code, reason:$reason")
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                FLog.i(TAG, "networkSocket onOpen")
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                FLog.e(TAG, "networkSocket onFailure error:$t, response:$response")
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                FLog.i(TAG, "networkSocket onMessage:$text")
                val cdpEnvelope = CdpEnvelope(
                        CdpPayload("network", JSONObject(text)))
                val resultText = objectMapper.qtech(cdpEnvelope, JSONObject::class.java).toString()
                val result = serverSocket?.send(resultText)
                FLog.i(TAG, "sent to server:$resultText \n$result")
            }
        })
    }

    /**
     * Sends a JsonRpcRequest for DOM.documentUpdated under target dom, with its other two
     * arguments null. Nothing is sent while the server socket is not yet set.
     */
    fun notifyDomDocumentUpdated() {
        FLog.i(TAG, "notifyDomDocumentUpdated")
        val cdpEnvelope = CdpEnvelope(
                CdpPayload("dom",
                        JsonRpcRequest(null, "DOM.documentUpdated", null)))
        val resultText = objectMapper.qtech(cdpEnvelope, JSONObject::class.java).toString()
        val result = serverSocket?.send(resultText)
        FLog.i(TAG, "sent to server:$resultText \n$result")
    }

    /**
     * Stores the activity before checking arguments, so the illegal-argument dialog has a window.
     * A null channelId or an empty URL list shows that dialog and leaves debugStarted false.
     * Example: two URLs start two racing server connections.
     */
    fun startRemoteDebug(activity: FinAppHomeActivity, channelId: String?, urls: List<String>?) {
        RemoteDebugManager.activity = activity
        if (channelId == null) {
            FLog.e(TAG, "channelId is null!")
            showIllegalArgumentDialog()
            return
        }
        if (urls.isNullOrEmpty()) {
            FLog.e(TAG, "serverUrls is null or empty!")
            showIllegalArgumentDialog()
            return
        }
        debugStarted = true
        // A pending delayed action is cancelled when a session starts.
        delayedRunnable?.let { MainThreadHandler.getHandler().removeCallbacks(it) }
        this.channelId = channelId
        devToolsClient = DevToolsClient()
        // Done once per process, even across stop and restart.
        if (!clientInitialized) {
            WebView.setWebContentsDebuggingEnabled(true)
            Debugger.initialize(activity.applicationContext)
            clientInitialized = true
        }
        // An existing network socket is kept across restarts.
        if (networkSocket == null) {
            connectNetworkSocket()
        }
        // connectServerSocket closes the current server socket on each call but keeps pending
        // attempts in connectingSockets, so all URLs race.
        for (url in urls) {
            connectServerSocket(url)
        }
    }

    fun connectServerSocket(url: String) {
        if (!debugStarted) {
            return
        }
        closeServerSocket()
        FLog.i(TAG, "connectToServerSocket url:$url")
        // Request.Builder.url throws for a malformed URL or an unsupported scheme. The failure
        // dialog is posted only if no other attempt is pending, so one bad URL among good ones
        // shows nothing.
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: Exception) {
            e.printStackTrace()
            FLog.e(TAG, "connectToServerSocket error:$e")
            MainThreadHandler.getHandler().post {
                if (connectingSockets.isEmpty()) {
                    showConnectFailureDialog()
                }
            }
            return
        }
        val socket = okHttpClient.newWebSocket(request, object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                FLog.i(TAG, "serverSocket onMessage bytes:$bytes")
            }

            // Closed and closing of the active socket both tear down and show the dialog. A second
            // call is ignored while the dialog is showing.
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                FLog.i(TAG, "serverSocket onClosed code:$code, reason:$reason")
                runOnMainThread {
                    // Only the active socket reacts; closes of cancelled losers or of sockets
                    // replaced by a later connect are ignored.
                    if (webSocket == serverSocket) {
                        closeServerSocket()
                        showDisconnectedDialog()
                    }
                }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                FLog.i(TAG, "serverSocket onClosing code:$code, reason:$reason")
                runOnMainThread {
                    if (webSocket == serverSocket) {
                        closeServerSocket()
                        showDisconnectedDialog()
                    }
                }
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                FLog.i(TAG, "serverSocket onOpen")
                runOnMainThread {
                    handleServerSocketOpened(webSocket)
                }
            }

            // Before any socket has won, a failure only removes this attempt, and the failure
            // dialog appears once the last attempt is gone. After a winner exists, only the
            // winner's failure ends the session. Example: with two URLs, the first failure shows
            // nothing and the second shows the dialog.
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                FLog.e(TAG, "serverSocket:$url onFailure error:$t, response:$response")
                runOnMainThread {
                    if (serverSocket == null) {
                        connectingSockets.remove(webSocket)
                        if (connectingSockets.isEmpty()) {
                            showConnectFailureDialog()
                        }
                    } else if (webSocket == serverSocket) {
                        closeServerSocket()
                        showDisconnectedDialog()
                    }
                }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                FLog.i(TAG, "serverSocket onMessage:$text")
                // Runs on OkHttp's reader thread; dispatchRemoteMessage switches to the main
                // thread only for dialogs and page connections.
                dispatchRemoteMessage(text)
            }
        })
        connectingSockets.add(socket)
    }

    /**
     * The first socket to open wins, but only while it is still pending; this rejects sockets that
     * open after another has won or after a stop cleared the list. Losers are cancelled, then the
     * join frame for channelId is sent. Only if send accepts it does the socket become
     * serverSocket, go to InspectorBridge and post message 3.
     */
    fun handleServerSocketOpened(webSocket: WebSocket) {
        if (!connectingSockets.contains(webSocket)) {
            return
        }
        for (socket in connectingSockets) {
            if (socket != webSocket) {
                val originalUrl = socket.request().url()
                FLog.i(TAG, "cancel connecting serverSocket:$originalUrl")
                socket.cancel()
            }
        }
        connectingSockets.clear()
        val sendMessage = MessageBuilder2.connectToChannelJson(channelId)
        val sendResult = webSocket.send(sendMessage)
        FLog.i(TAG, "serverSocket send:$sendMessage \n$sendResult")
        if (sendResult) {
            serverSocket = webSocket
            InspectorBridge.setSocket(webSocket)
            handler?.let {
                it.sendMessage(it.obtainMessage(3))
            }
        } else {
            showConnectFailureDialog()
        }
    }
}
