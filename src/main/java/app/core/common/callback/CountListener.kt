/*
 * Declares a single callback that reports an integer count, num.
 */
package app.core.common.callback

interface CountListener {

    fun onCount(num: Int)
}
