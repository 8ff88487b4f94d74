/*
 * Declares two callbacks, each with a position and someInt value.
 */
package app.core.common.callback

interface PositionCallback {
    fun onPositionChanged(position: Int, someInt: Int)
    fun onPositionSet(position: Int, someInt: Int)
}
