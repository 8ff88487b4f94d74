package com.syvonix.lib.applet.api

import android.os.Looper
import com.syvonix.lib.applet.jsengine.AppService
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/** Calls delivered to an applet's service bridge the way its JS engine delivers them, and the waits for answers. */
class ServiceBridge(private val service: AppService) {

    private var nextId = 0

    fun <T> waitFor(what: String, find: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            find()?.let { return it }
            Thread.sleep(10)
        }
        error("no $what")
    }

    /** Delivers one call (event, JSON parameters, a new callback id) and returns its callback id. */
    fun send(event: String, params: JSONObject): String {
        val id = (++nextId).toString()
        service.invoke(event, params.toString(), id)
        return id
    }

    /** Delivers one call and waits for its answer. */
    fun call(event: String, params: JSONObject): JSONObject {
        val id = send(event, params)
        return JSONObject(waitFor("answer to $event") { service.jsEngine.callbacks[id] })
    }
}
