package app.ui.this_

/**
 * A closed range from start to endInclusive.
 */
open class Range<T : Comparable<T>>(
    override val start: T,
    override val endInclusive: T
) : ClosedRange<T> {
    override fun toString(): String = "$start..$endInclusive"
}
