// Stand-in for the runtime's V8 Debugger domain: keeps the debugger's state (enabled, breakpoints by url and line,
// the bound executor, messenger and socket); no V8 runs a script here, so no breakpoint is ever hit.
package com.syvonix.lib.applet.debug.inspector

import android.os.Handler
import app.runtime.js.debug.devtools.bridge.ScriptSourceProvider
import okhttp3.WebSocket
import org.json.JSONObject
import qsch.tsch.sq.sq.stech.sqch.tsch.sq as ChromeDevtoolsDomain

class DebuggerDomain(val scriptSourceProvider: ScriptSourceProvider) : ChromeDevtoolsDomain {
    var executor: Handler? = null
        private set
    var messenger: V8Messenger? = null
        private set
    var socket: WebSocket? = null
        private set
    var enabled = false
        private set
    val breakpoints = LinkedHashMap<String, JSONObject>()

    fun bindExecutor(v8Executor: Handler, v8Messenger: V8Messenger) {
        executor = v8Executor
        messenger = v8Messenger
    }

    fun setSocket(socket: WebSocket) {
        this.socket = socket
    }

    fun enable() {
        enabled = true
    }

    fun disconnect() {
        enabled = false
        breakpoints.clear()
    }

    fun setBreakpointByUrl(params: JSONObject?) {
        params ?: return
        breakpoints["${params.optString("url")}:${params.optInt("lineNumber")}"] = params
    }

    fun removeBreakpoint(params: JSONObject?) {
        params?.optString("breakpointId")?.let { breakpoints.remove(it) }
    }
}
