/*
 * Declares a single callback that reports an integer type value.
 */
package app.core.common.callback

interface TypeCallback {
    fun onType(type: Int)
}
