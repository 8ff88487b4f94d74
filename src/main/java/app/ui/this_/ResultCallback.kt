/*
 * Reports an outcome as a success flag plus a message.
 */
package app.ui.this_

interface ResultCallback {
    fun onResult(success: Boolean, message: String)
}
