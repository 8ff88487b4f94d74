/*
 * Receives the V8 Handler, V8Messenger and debug socket that InspectorBridge passes to it
 * alongside the DebuggerDomain.
 */
package app.runtime.js.debug.devtools.bridge

import android.os.Handler
import okhttp3.WebSocket as DebugSocket
import com.syvonix.lib.applet.debug.inspector.V8Messenger
import qsch.tsch.sq.sq.stech.ech.sq

class ExecutorBinder : qsch.tsch.sq.sq.stech.sqch.tsch.sq {
    private val objectMapper = sq()

    fun bindExecutor(v8Executor: Handler, v8Messenger: V8Messenger) {
    }

    fun setSocket(socket: DebugSocket) {

    }
}
