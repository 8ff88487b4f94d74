/*
 * Reports a load result: success may throw IOException, and failure carries a message.
 */
package app.ui.this_

import java.io.IOException

interface LoadCallback {
    @Throws(IOException::class)
    fun onSuccess()
    fun onFailure(message: String?)
}
