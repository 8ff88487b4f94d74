/*
 * Builds Android paths with rounded corners. ArcPath records the end point of every move, line,
 * quad and cubic segment. addCornerArc passes that point and two corners to ArcCalculator, which
 * finds where a circle of the given radius touches both edges. The path then draws a line to the
 * first touch point and an arc to the second. ArcCalculator reads the path's current point
 * directly and keeps its results in reused fields, so each corner must be calculated and appended
 * before the next segment is added.
 */
package app.applet.canvas.geometry.path

import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.sin
import kotlin.math.tan

class ArcPath : Path() {

    /**
     * End point of the last segment. arcTo is not overridden, so addCornerArc updates this point
     * by hand after drawing an arc.
     */
    private val currentPoint = PointF()
    private val arcCalculator = ArcCalculator(this)
    /**
     * Index into directions for the next addRectWithDirection call, where 0 is CW; close and reset
     * bring it back to 0.
     */
    private var rectDirectionIndex = 0

    companion object {
        private val directions = arrayOf(Path.Direction.CW, Path.Direction.CCW)
    }

    override fun close() {
        super.close()
        rectDirectionIndex = 0
    }

    override fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        super.cubicTo(x1, y1, x2, y2, x3, y3)
        currentPoint.set(x3, y3)
    }

    override fun lineTo(x: Float, y: Float) {
        super.lineTo(x, y)
        currentPoint.set(x, y)
    }

    override fun moveTo(x: Float, y: Float) {
        super.moveTo(x, y)
        currentPoint.set(x, y)
    }

    // increase Path.Direction after add
    fun addRectWithDirection(rectF: RectF) {
        // Under Path's default winding fill, a counterclockwise rect nested in a clockwise one
        // cancels its winding and shows as a hole, so rects added in turn alternate between filled
        // and hollow.
        addRect(rectF, directions[rectDirectionIndex])
        rectDirectionIndex = (rectDirectionIndex + 1) % directions.size
    }

    override fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        super.quadTo(x1, y1, x2, y2)
        currentPoint.set(x2, y2)
    }

    override fun reset() {
        super.reset()
        rectDirectionIndex = 0
    }

    fun addCornerArc(x1: Float, y1: Float, x2: Float, y2: Float, radius: Float) {
        // Must run before lineTo, because lineTo moves currentPoint and calculate takes its start
        // point from it.
        arcCalculator.calculate(x1, y1, x2, y2, radius)
        lineTo(arcCalculator.tangentPoint1.x, arcCalculator.tangentPoint1.y)
        // With forceMoveTo false the arc joins the path at tangentPoint1, where the pen already
        // is.
        arcTo(arcCalculator.arcBounds,
                arcCalculator.startAngle,
                arcCalculator.sweepAngle,
                false)
        // The arc ends at tangentPoint2, which the next calculate will read as its start point.
        currentPoint.set(arcCalculator.tangentPoint2)
    }

    /**
     * this class calculate rounded corner arc for the [path]
     * @param path the ArcPath instance
     */
    class ArcCalculator(private val path: ArcPath) {

        /**
         * Scratch points and vectors reused by every calculate call. Outside code reads only the
         * tangent points, arcBounds and the two angles, and each call overwrites them.
         */
        private val startPoint = PointF()
        private val firstCorner = PointF()
        private val secondCorner = PointF()
        private val center = PointF()
        val tangentPoint1 = PointF()
        val tangentPoint2 = PointF()
        private val segmentIn = VectorLineF()
        private val segmentOut = VectorLineF()
        private val bisector = VectorLineF()
        private val centerOffset = VectorLineF()
        private val tangentOffset1 = VectorLineF()
        private val tangentOffset2 = VectorLineF()
        val arcBounds = RectF()
        var startAngle = 0.0f
            private set
        var sweepAngle = 0.0f
            private set

        private val rotationLine = VectorLineF()
        private val baseLine = VectorLineF()

        /**
         * @param x1 x of first corner
         * @param y1 y of first corner
         * @param x2 x of second corner
         * @param y2 y of second corner
         * @param radius the radius of the corner arc
         */
        fun calculate(x1: Float, y1: Float, x2: Float, y2: Float, radius: Float) {
            startPoint.set(path.currentPoint.x, path.currentPoint.y)
            firstCorner.set(x1, y1)
            secondCorner.set(x2, y2)
            segmentIn.setFromPoints(firstCorner, startPoint)
            segmentOut.setFromPoints(firstCorner, secondCorner)
            bisector.set(segmentIn.x + segmentOut.x, segmentIn.y + segmentOut.y)
            // alpha is half the corner angle. In the right triangle of corner, center and tangent
            // point, the center lies radius/sin(alpha) from the corner and each tangent point lies
            // radius/tan(alpha) along its edge. Example: start (0,0), corners (10,0) and (10,10),
            // radius 2 gives segmentIn (-10,0), segmentOut (0,10), alpha 45°, centerDistance 2.83
            // and tangentDistance 2.
            val alpha = (segmentIn.angleRadiansTo(segmentOut) / 2).toDouble()
            val centerDistance = radius / sin(alpha).toFloat()
            val tangentDistance = radius / tan(alpha).toFloat()
            centerOffset.set(centerDistance * bisector.unitVector.x,
                             centerDistance * bisector.unitVector.y)
            // In the example the center is (8,2), and the tangent points below come out as (8,0)
            // and (10,2).
            center.set(firstCorner.x + centerOffset.x, firstCorner.y + centerOffset.y)
            tangentOffset1.set(tangentDistance * segmentIn.unitVector.x,
                               tangentDistance * segmentIn.unitVector.y)
            tangentPoint1.set(firstCorner.x + tangentOffset1.x, firstCorner.y + tangentOffset1.y)
            tangentOffset2.set(tangentDistance * segmentOut.unitVector.x,
                               tangentDistance * segmentOut.unitVector.y)
            tangentPoint2.set(firstCorner.x + tangentOffset2.x, firstCorner.y + tangentOffset2.y)

            // Example: (8,0) lies at -90 and (10,2) at 0 from center (8,2), so the sweep is 90 and
            // the bounds are (6,0,10,4).
            startAngle = signedAngle(tangentPoint1, center, radius)
            sweepAngle = signedAngle(tangentPoint2, center, radius) - startAngle
            // Brings the difference into [-180,180) so the arc goes the shorter way round; a
            // difference of exactly 180 becomes 0.
            sweepAngle = when {
                sweepAngle < -180 -> sweepAngle + 360
                sweepAngle > 180 -> sweepAngle - 360
                sweepAngle == 180F -> 0F
                else -> sweepAngle
            }
            // arcTo takes the bounds of the oval, here a square of side 2*radius around the
            // center.
            arcBounds.set(center.x - radius,
                          center.y - radius,
                          center.x + radius,
                          center.y + radius)
        }

        /**
         * Calculate angle of current point relative to [arcOrigin], which is sign
         * Assume the arc origin point is [arcOrigin] with radius [radius].
         * @param currentPoint current point
         * @param arcOrigin the origin of circle
         * @param radius the radius of circle
         */
        fun signedAngle(currentPoint: PointF, arcOrigin: PointF, radius: Float): Float {
            // Reference vector along +x; only its direction matters, because angleDegreesTo is
            // unsigned.
            rotationLine.set(radius, 0.0f)
            baseLine.setFromPoints(arcOrigin, currentPoint)
            // Unsigned angle in [0,180]. The sign of the y offset then puts it below (+) or above
            // (-) the x axis in screen coordinates, giving a result in (-180,180].
            var angle = rotationLine.angleDegreesTo(baseLine)
            angle = when (baseLine.signY()) {
                -1 -> {
                    // y<0, rotate counterclockwise
                    -angle
                }
                1 -> {
                    // y>0
                    angle
                }
                else -> {
                    // y==0
                    when {
                        // On the x axis a point to the right gives 0 and one to the left gives
                        // 180; a point at the center itself gives 0.
                        baseLine.signX() > 0 -> 0.0f
                        baseLine.signX() < 0 -> 180.0f
                        else -> 0.0f
                    }
                }
            }
            return angle
        }
    }
}
