/*
 * Declares a single read-only canvasId string for implementers to supply.
 */
package app.applet.canvas

interface CanvasProvider {
    val canvasId: String
}
