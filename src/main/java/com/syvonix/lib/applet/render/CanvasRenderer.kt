/*
 * Joins the base renderer with the canvas provider contract, leaving each subclass to supply its
 * canvas id.
 */
package com.syvonix.lib.applet.render

import android.content.Context

import com.syvonix.lib.applet.render.core.BaseRenderer
import app.applet.canvas.CanvasProvider

public abstract class CanvasRenderer(context: Context?) : BaseRenderer(context), CanvasProvider {
    abstract override val canvasId: String
}
