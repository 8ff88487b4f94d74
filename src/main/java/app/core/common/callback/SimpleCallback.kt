/*
 * Declares a single no-argument callback, onDone, for completion.
 */
package app.core.common.callback

interface SimpleCallback {
    fun onDone()
}
