/*
 * Callback reporting a progress value, its total and whether work is done.
 */
package app.ui.this_

interface ProgressCallback {

    fun onProgress(progress: Long, total: Long, done: Boolean)
}
