/*
 * A Range of Float values from start to an inclusive end.
 */
package app.ui.this_

class FloatRange(start: Float, endInclusive: Float) : Range<Float>(start, endInclusive)
