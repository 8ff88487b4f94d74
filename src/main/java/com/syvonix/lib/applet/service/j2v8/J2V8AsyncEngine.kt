/*
 * Runs JavaScript on a V8 runtime owned by a V8Executor, which is a game executor when the launch
 * bundle sets "isGame" and a web executor otherwise. Kotlin posts commands such as
 * ("executeScript", script, id) to the executor, and it hands them to the registered
 * messageHandler. That handler runs the script and posts the text result to a Handler, which looks
 * up the caller's callback by id. Calls made before the runtime is ready are re-posted every 20 ms
 * until engineReady turns true. initEngine must run first, since it sets every lateinit field;
 * onDestroy releases the executor and drops anything still pending.
 */
package com.syvonix.lib.applet.service.j2v8

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.annotation.Keep
import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Array
import com.eclipsesource.v8.V8Object
import com.eclipsesource.v8.Releasable
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.jsengine.AppService
import com.syvonix.lib.applet.modules.log.logSdkToService
import com.syvonix.lib.applet.v8.executor.V8Executor
import java.util.concurrent.atomic.AtomicLong

class J2V8AsyncEngine(
    appService: AppService
) : J2V8Engine(appService) {

    /**
     * Turned true only in onRuntimeReady and false again in onDestroy; every script call waits on
     * it.
     */
    private var engineReady = false
    private lateinit var handler: ResultHandler
    /**
     * Maps a callback id to the caller's callback; the entry is removed when its result arrives,
     * so each callback fires at most once.
     */
    private lateinit var postMessageValueCallbacks: MutableMap<String, ValueCallback<String>>
    /**
     * The first generated id is "1", then "2", and so on, never reused within one engine instance.
     */
    private val callbackIdSeq = AtomicLong()

    private lateinit var v8Executor: V8Executor

    /**
     * Created without a Looper, so it runs on the looper of the thread that called initEngine.
     * Message what 1 carries a map with "valueCallbackId" and "result"; an unknown id, or one
     * cleared by onDestroy, is dropped silently.
     */
    private class ResultHandler(private val engine: J2V8AsyncEngine) : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    (msg.obj as? Map<*, *>)?.let {
                        val valueCallbackId: String? = it["valueCallbackId"] as String?
                        engine.postMessageValueCallbacks.remove(valueCallbackId)?.let { f ->
                            f.onReceiveValue(it["result"] as String?)
                        }
                    }
                }
            }
        }
    }

    @Keep
    private class MessageHandler(
        private val engine: J2V8AsyncEngine
    ) {
        /**
         * Read through the engine on each use, so it sees the handler set in initEngine rather
         * than a copy.
         */
        private val handler: ResultHandler
            get() = engine.handler
        private val v8: V8
            get() = engine.v8

        @Keep
        @Suppress("SpellCheckingInspection")
        fun messageHandler(v8Array: V8Array) {
            val arrayLength = v8Array.length()
            when (v8Array[0]) {
                "executeScript" -> {
                    if (arrayLength < 2) {
                        return
                    }
                    val script = v8Array[1]?.toString()
                    if (script.isNullOrBlank()) {
                        return
                    }
                    val result: Any? = try {
                        val value = v8.executeScript(script)
                        val text = value?.toString()
                        (value as? Releasable)?.release()
                        text
                    } catch (e: Exception) {
                        // A failing script posts a null result, so its callback still fires once.
                        e.printStackTrace()
                        null
                    }

                    // Without a callback id the script still ran, but its result is discarded.
                    if (arrayLength <= 2) {
                        return
                    }
                    val valueCallbackId = v8Array[2]?.toString()
                    if (!valueCallbackId.isNullOrBlank()) {
                        handler.obtainMessage(
                            1, mapOf(
                                "valueCallbackId" to valueCallbackId,
                                "result" to result?.toString()
                            )
                        ).sendToTarget()
                    }
                }
                "add" -> {
                    if (arrayLength < 3) {
                        return
                    }
                    val key = v8Array[1]?.toString() ?: return
                    // Only V8Object, String, Int, Double and Boolean values are added to the
                    // global scope; a value of any other type is ignored.
                    when (val value = v8Array[2]) {
                        is V8Object -> {
                            v8.add(key, value)
                        }
                        is String -> {
                            v8.add(key, value)
                        }
                        is Int -> {
                            v8.add(key, value)
                        }
                        is Double -> {
                            v8.add(key, value)
                        }
                        is Boolean -> {
                            v8.add(key, value)
                        }
                    }
                }
            }
        }
    }

    override fun initEngine(params: Bundle) {
        super.initEngine(params)

        postMessageValueCallbacks = mutableMapOf()

        handler = ResultHandler(this)

        // Reads the WebView's user agent once, so both executor kinds expose the same string to
        // scripts.
        val webViewUserAgentString = WebView(activity).settings.userAgentString
        v8Executor = if (params.getBoolean("isGame", false)) {
            object : GameV8Executor(activity, "messageHandler") {
                override fun onRuntimeReady(runtime: V8) {
                    runtime.registerJavaMethod(
                        MessageHandler(this@J2V8AsyncEngine),
                        "messageHandler",
                        "messageHandler",
                        arrayOf(V8Array::class.java)
                    )
                    setUserAgent(runtime, webViewUserAgentString)

                    // The flag is set before notifyReady, so calls already waiting see it on their
                    // next 20 ms retry.
                    engineReady = true
                    notifyReady()
                }
            }
        } else {
            object : WebV8Executor(activity, "messageHandler") {
                override fun onRuntimeReady(runtime: V8) {
                    runtime.registerJavaMethod(
                        MessageHandler(this@J2V8AsyncEngine),
                        "messageHandler",
                        "messageHandler",
                        arrayOf(V8Array::class.java)
                    )
                    setUserAgent(runtime, webViewUserAgentString)

                    engineReady = true
                    notifyReady()
                }
            }
        }
        // Started last, because onRuntimeReady uses the handler and the callback map set up above.
        v8Executor.start()

    }

    override fun evaluateJavascript(js: String, callback: ValueCallback<String>?) {
        logSdkToService(appService.appId, " j2v8 excuting: $js")
        // A blank script is answered at once with null, without waiting for readiness.
        if (js.isBlank()) {
            callback?.onReceiveValue(null)
            return
        }

        fun execute() {
            try {
                if (callback == null) {
                    v8Executor.postMessage("executeScript", js)
                } else {
                    // Each pending call gets its own key, so every result finds its callback.
                    val callbackId = callbackIdSeq.incrementAndGet().toString()
                    // For example, two calls get ids "1" and "2"; the result tagged "2" removes
                    // and fires only the second callback.
                    postMessageValueCallbacks[callbackId] = callback
                    v8Executor.postMessage("executeScript", js, callbackId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Retries every 20 ms until the V8 runtime has signalled that it is ready.
        fun waitAndExecute() {
            if (engineReady) {
                execute()
            } else {
                handler.postDelayed({
                    waitAndExecute()
                }, 20L)
            }
        }

        waitAndExecute()
    }

    /**
     * Shares the executeScript path with evaluateJavascript but posts no callback id, so the
     * result is never reported; debug only logs the script text.
     */
    override fun loadScript(js: String, url: String, debug: Boolean) {
        if (debug) {
            logSdkToService(appService.appId, js)
        }

        fun execute() {
            try {
                v8Executor.postMessage("executeScript", js)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun waitAndExecute() {
            if (engineReady) {
                execute()
            } else {
                handler.postDelayed({
                    waitAndExecute()
                }, 20L)
            }
        }

        waitAndExecute()
    }

    /**
     * Same fire-and-forget path as loadScript: it waits for readiness, then posts the script with
     * no callback id.
     */
    override fun runScript(js: String, debug: Boolean) {
        if (debug) {
            logSdkToService(appService.appId, js)
        }

        fun execute() {
            try {
                v8Executor.postMessage("executeScript", js)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun waitAndExecute() {
            if (engineReady) {
                execute()
            } else {
                handler.postDelayed({
                    waitAndExecute()
                }, 20L)
            }
        }

        waitAndExecute()
    }

    override fun setLaunchParams(params: FinAppInfo.StartParams?) {
        // A null launch option is sent as "{}", so scripts always find _launchOption set to a
        // string.
        val option = buildLaunchOption(params)

        // Posted straight to the executor, outside the readiness wait used by the script methods.
        v8Executor.postMessage("add", "_launchOption", option?.toString() ?: "{}")
    }

    override fun onDestroy() {
        super.onDestroy()
        v8Executor.release()
        // Clearing the map means callbacks still pending never fire, even if a result message was
        // already queued.
        postMessageValueCallbacks.clear()
        // Removes queued retry loops and result messages, so no waitAndExecute runs after
        // destruction.
        handler.removeCallbacksAndMessages(null)
        engineReady = false
    }
}
