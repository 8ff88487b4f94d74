/*
 * Receives bytes read so far, the total length and a finished flag.
 */
package app.ui.this_

interface ProgressListener {
    fun onProgress(bytesRead: Long, contentLength: Long, isDone: Boolean)
}
