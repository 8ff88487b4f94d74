// Stand-in for the runtime's float size (width, height).
package app.applet.engine.core.geometry

class MutableSizeF(var width: Float, var height: Float)
