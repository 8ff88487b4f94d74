/*
 * Declares a single callback that reports an integer position index.
 */
package app.core.common.callback

interface IndexCallback {
    fun onIndex(position: Int)
}
