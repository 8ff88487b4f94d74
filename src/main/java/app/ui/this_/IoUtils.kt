package app.ui.this_

import java.io.Closeable

/**
 * Closes the stream, ignoring a null stream and any error while closing.
 */
fun closeQuietly(closeable: Closeable?) {
    try {
        closeable?.close()
    } catch (ignored: Exception) {
    }
}
