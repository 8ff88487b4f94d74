/*
 * Routes DevTools Debugger messages to a DebuggerDomain and wires that domain, together with an
 * ExecutorBinder, to the V8 Handler and messenger. The state is process-wide. initialize creates
 * the engine and binder and replays any socket stored earlier, while attach stores the Handler and
 * messenger as weak references. Both call tryBind, so they can run in either order, and binding
 * happens as soon as all four pieces exist. dispatch handles four Debugger methods and ignores the
 * rest.
 */
package app.runtime.js.debug.devtools.bridge

import android.os.Handler
import okhttp3.WebSocket as DebugSocket
import com.syvonix.lib.applet.debug.inspector.DebuggerDomain
import com.syvonix.lib.applet.debug.inspector.V8Messenger
import java.lang.ref.WeakReference
import org.json.JSONException
import org.json.JSONObject
import qsch.tsch.sq.sq.stech.ech.sq

object InspectorBridge {

    private val objectMapper = sq()

    private var engine: DebuggerDomain? = null

    private var executorBinder: ExecutorBinder? = null

    private var socket: DebugSocket? = null

    // Appended to UrlUtils.BASE_URL to form the prefix stripped from script URLs
    var params = ""
        private set

    /**
     * Weak, so the bridge does not keep the messenger or Handler alive; if either has been
     * collected, tryBind skips binding.
     */
    private var messengerRef: WeakReference<V8Messenger>? = null
    private var handlerRef: WeakReference<Handler>? = null

    @JvmStatic
    fun initialize(scriptSourceProvider : ScriptSourceProvider) {
        engine = DebuggerDomain(scriptSourceProvider)
        executorBinder = ExecutorBinder()
        // A socket set before initialize is held in the socket field and is pushed to the new
        // engine and binder here.
        socket?.let { setSocket(it) }
        tryBind()
    }

    fun release() {
        engine?.disconnect()
    }

    fun bindAll(engine: DebuggerDomain, executorBinder: ExecutorBinder, v8Executor: Handler, v8Messenger: V8Messenger) {
        engine.bindExecutor(v8Executor, v8Messenger)
        executorBinder.bindExecutor(v8Executor, v8Messenger)
    }
    fun setSocket(socket : DebugSocket) {
        engine?.setSocket(socket)
        executorBinder?.setSocket(socket)
        // Kept so that a later initialize can hand it to a freshly created engine.
        this.socket = socket
    }

    @Throws(JSONException::class)
    fun dispatch(method: String, params: JSONObject?) {
        when (method) {
            DebuggerNames.enableName -> {
                engine?.enable()
                return
            }
            DebuggerNames.disconnectedName -> {
                engine?.disconnect()
                return
            }
            DebuggerNames.setBreakpointByUrlName -> {
                engine?.setBreakpointByUrl(params)
                return
            }
            DebuggerNames.removeBreakpointName -> engine?.removeBreakpoint(params)
        }
    }
    fun sendParams(params : String) {
        socket?.send(params)
    }

    fun attach(v8Messenger: V8Messenger, handler: Handler) {
        messengerRef = WeakReference(v8Messenger)
        handlerRef = WeakReference(handler)
        tryBind()
    }

    fun tryBind() {
        val m = messengerRef?.get()
        val h = handlerRef?.get()
        val e = engine
        val eb = executorBinder

        if (m != null && h != null && e != null && eb != null) {
            bindAll(e, eb, h, m)
        }
    }

}
