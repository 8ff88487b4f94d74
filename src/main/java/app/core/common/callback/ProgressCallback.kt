/*
 * Declares a single callback that reports integer progress values.
 */
package app.core.common.callback

interface ProgressCallback {
    fun onProgress(progress: Int)
}
