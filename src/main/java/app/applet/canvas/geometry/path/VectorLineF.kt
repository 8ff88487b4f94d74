/*
 * Stores a 2D vector with its length and unit direction, which are recomputed whenever set or
 * setFromPoints changes it. It also gives unsigned angles, dot products and axis signs for
 * geometry such as corner arcs.
 */
package app.applet.canvas.geometry.path

import android.graphics.PointF
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Vector representation of straight lines
 */
@Suppress("MemberVisibilityCanBePrivate")
class VectorLineF constructor(x: Float, y: Float) {
    var x = 0.0f
        private set
    var y = 0.0f
        private set
    var length = 0.0f
        private set
    val unitVector = PointF()

    init {
        set(x, y)
    }

    constructor () : this(0f, 0f)

    fun angleRadiansTo(line: VectorLineF): Float {
        // The cosine formula gives an angle in [0, π] with no sign; callers add the direction
        // themselves.
        val cosAngle = dot(line) / (computeLength() * line.computeLength())
        return acos(cosAngle.toDouble()).toFloat()
    }

    fun angleDegreesTo(line: VectorLineF): Float {
        return Math.toDegrees(angleRadiansTo(line).toDouble()).toFloat()
    }

    /**
     * Dividing by the absolute value yields -1 or 1; zero stays 0.
     */
    fun signX(): Int = if (x == 0f) 0 else (x / abs(x)).toInt()

    fun signY(): Int = if (y == 0f) 0 else (y / abs(y)).toInt()

    fun set(x: Float, y: Float) {
        this.x = x
        this.y = y
        this.length = computeLength()
        // A zero vector has length 0, so its unit components become NaN, since 0/0 is NaN for
        // floats.
        unitVector.set(x / length, y / length)
    }

    fun dot(line: VectorLineF): Float {
        return this.x * line.x + this.y * line.y
    }

    fun setFromPoints(from: PointF, to: PointF) {
        set(to.x - from.x, to.y - from.y)
    }

    fun computeLength(): Float {
        return sqrt(x.toDouble().pow(2).toFloat() + y.toDouble().pow(2).toFloat())
    }

    override fun toString(): String {
        return "VectorLineF(x=$x, y=$y)"
    }
}
