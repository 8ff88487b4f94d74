/*
 * Registers two synchronous handlers and exposes them through a(), keyed by event name.
 * "loadFontSync" resolves a path to a mini-app source file and returns the result of qtech().do__3
 * for that file as "data". "getTextLineHeight" is served by a TextMetricsHandler.
 */
package qsch.tsch.sq.sq.sqtech.game

import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.api.game.c
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject
import miniapp.runtime.core.bridge.handler.base.ApiHandler
import miniapp.runtime.core.bridge.handler.base.ApiHandlerBase

class FontApi(activity: FinAppHomeActivity): c(activity) {
    /**
     * Built once when the object is constructed, so each event keeps the same handler instance for
     * the life of this object.
     */
    val handlers: Map<String, ApiHandler> = mapOf(
        "loadFontSync" to createLoadFontHandler(),
        "getTextLineHeight" to createTextMetricsHandler()
    )

    override fun a(): Map<String, ApiHandler> = handlers

    fun createLoadFontHandler(): ApiHandlerBase {
        return object : ApiHandlerBase() {
            override fun invokeSync(event: String, jsonParam: JSONObject): String {
                // optString turns a missing key into an empty string, so an absent path and an
                // empty path both take the "path not found" branch.
                val path = jsonParam.optString("path")
                return if (path.isNotEmpty()) {
                    // The path is resolved through mAppConfig.getMiniAppSourcePendingFile, which
                    // also receives sqtech().
                    val file = sqtech().mAppConfig.getMiniAppSourcePendingFile(sqtech(), path)
                    // A resolved file that does not exist on disk fails with "Font file not
                    // exists" before do__3 is reached.
                    if (file.exists()) {
                        val family = qtech().do__3(file)
                        apiOk(event).put("data", family).toString()
                    } else {
                        apiFailString(event, "Font file not exists")
                    }
                } else {
                    apiFailString(event, "path not found")
                }
            }
        }
    }

    /**
     * Called only while handlers is being built, so one TextMetricsHandler and its Paint serve
     * every "getTextLineHeight" call.
     */
    fun createTextMetricsHandler(): TextMetricsHandler {
        return TextMetricsHandler()
    }
}
