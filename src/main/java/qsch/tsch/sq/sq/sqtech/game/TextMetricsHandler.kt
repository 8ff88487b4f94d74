/*
 * Computes a line height for the given font settings by configuring a shared Paint and taking
 * fontMetricsInt bottom minus top. The result goes back as a string under "data".
 */
package qsch.tsch.sq.sq.sqtech.game

import android.graphics.Paint
import android.graphics.Typeface
import com.syvonix.lib.applet.api.apiOk
import org.json.JSONObject
import miniapp.runtime.core.bridge.handler.base.ApiHandlerBase

class TextMetricsHandler: ApiHandlerBase() {
    /**
     * One Paint is reused for every call, and reset clears the previous call's typeface and size
     * first.
     */
    val paint = Paint()
    override fun invokeSync(event: String, jsonParam: JSONObject): String? {
        // Missing keys default to "normal" style, "normal" weight and size 16.0.
        val fontStyle = jsonParam.optString("fontStyle", "normal")
        val fontWeight = jsonParam.optString("fontWeight", "normal")
        val fontSize = jsonParam.optDouble("fontSize", 16.0)
        val fontFamily = jsonParam.optString("fontFamily")
        val text = jsonParam.optString("text")
        paint.reset()
        // Only the exact strings "italic" and "bold" are matched. For example, fontStyle "italic"
        // with fontWeight "bold" gives BOLD_ITALIC, while fontWeight "700" is not "bold" and gives
        // NORMAL.
        val style = when {
            fontStyle == "italic" && fontWeight == "bold" -> Typeface.BOLD_ITALIC
            fontStyle == "italic" -> Typeface.ITALIC
            fontWeight == "bold" -> Typeface.BOLD
            else -> Typeface.NORMAL
        }
        paint.typeface = Typeface.create(fontFamily, style)
        paint.measureText(text)
        // The metrics below are read after textSize is set, so they reflect fontSize.
        paint.textSize = fontSize.toFloat()
        // The height is an integer pixel difference, sent as a string rather than a number.
        return apiOk(event).put("data", (paint.fontMetricsInt.bottom - paint.fontMetricsInt.top).toString()).toString()
    }
}
