// Stand-in for the runtime's V8Executor: the thread a J2V8 runtime lives on. J2V8 has no native library on the JVM,
// so no runtime is made: messages posted to it are kept, unrun, and onRuntimeReady is never called.
package com.syvonix.lib.applet.v8.executor

import android.content.Context
import com.eclipsesource.v8.V8

abstract class V8Executor(val context: Context, val messageHandlerName: String) {

    /** Messages handed to the runtime, in order; none runs. */
    val postedMessages: MutableList<List<Any?>> = mutableListOf()
    var released = false
        private set

    abstract fun onRuntimeReady(runtime: V8)

    fun start() {
    }

    fun postMessage(vararg message: Any?) {
        postedMessages.add(message.toList())
    }

    fun release() {
        released = true
        postedMessages.clear()
    }
}
