// Stand-in for the danmaku player: comments added to it move across a Surface (the wrapper's) in rows, on its own
// thread, span pixels a step (a step every sleep ms, 16 when 0), hSpace apart in a row and vSpace between rows.
package internal.support.sdk.core.media.video.danmaku.player

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.view.Surface
import com.syvonix.lib.applet.media.video.danmaku.Direction

class SurfaceWrapper(val surface: Surface)

class PlayerController private constructor(private val builder: Builder) {

    class Builder {
        var direction: Direction = Direction.RIGHT_LEFT; private set
        var span = 2; private set
        var sleep = 0; private set
        var spanTime = 0; private set
        var hSpace = 0; private set
        var vSpace = 0; private set
        var surface: SurfaceWrapper? = null; private set
        var width = 0; private set
        var height = 0; private set

        fun setDirection(direction: Direction) = apply { this.direction = direction }
        fun setSpan(span: Int) = apply { this.span = span }
        fun setSleep(sleep: Int) = apply { this.sleep = sleep }
        fun setSpanTime(spanTime: Int) = apply { this.spanTime = spanTime }
        fun setHSpace(hSpace: Int) = apply { this.hSpace = hSpace }
        fun setVSpace(vSpace: Int) = apply { this.vSpace = vSpace }
        fun setSurface(surface: SurfaceWrapper) = apply { this.surface = surface }
        fun setWidth(width: Int) = apply { this.width = width }
        fun setHeight(height: Int) = apply { this.height = height }
        fun build(): PlayerController = PlayerController(this)
    }

    private class Item(val text: String, var x: Float, var y: Float)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textSize = 36f }
    private val items = mutableListOf<Item>()
    private var width = builder.width
    private var height = builder.height
    @Volatile private var running = false
    private var thread: Thread? = null

    /** A comment enters at the edge it comes from, in the next free row. */
    fun add(text: String) = synchronized(items) {
        val rowHeight = paint.textSize + builder.vSpace
        val row = items.size % maxOf(1, (height / rowHeight).toInt())
        val textWidth = paint.measureText(text)
        val (x, y) = when (builder.direction) {
            Direction.RIGHT_LEFT -> width.toFloat() + builder.hSpace to (row + 1) * rowHeight
            Direction.LEFT_RIGHT -> -textWidth - builder.hSpace to (row + 1) * rowHeight
            Direction.UP_DOWN -> row * (textWidth + builder.hSpace) to 0f
            Direction.DOWN_UP -> row * (textWidth + builder.hSpace) to height + paint.textSize
        }
        items.add(Item(text, x, y))
    }

    fun start() {
        if (running) return
        running = true
        thread = Thread({
            while (running) {
                step()
                Thread.sleep((if (builder.sleep > 0) builder.sleep else 16).toLong())
            }
        }, "danmaku").apply { start() }
    }

    private fun step() {
        val surface = builder.surface?.surface ?: return
        val canvas = try { surface.lockCanvas(null) } catch (e: Exception) { return }
        try {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            synchronized(items) {
                val it = items.iterator()
                while (it.hasNext()) {
                    val item = it.next()
                    when (builder.direction) {
                        Direction.RIGHT_LEFT -> item.x -= builder.span
                        Direction.LEFT_RIGHT -> item.x += builder.span
                        Direction.UP_DOWN -> item.y += builder.span
                        Direction.DOWN_UP -> item.y -= builder.span
                    }
                    val w = paint.measureText(item.text)
                    if (item.x < -w - builder.hSpace || item.x > width + builder.hSpace || item.y < 0 || item.y > height + paint.textSize * 2) {
                        it.remove()
                    } else {
                        canvas.drawText(item.text, item.x, item.y, paint)
                    }
                }
            }
        } finally {
            surface.unlockCanvasAndPost(canvas)
        }
    }

    fun resize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    fun release() {
        running = false
        thread = null
        synchronized(items) { items.clear() }
    }
}
