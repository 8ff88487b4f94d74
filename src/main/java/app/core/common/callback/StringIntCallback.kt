/*
 * Declares a single callback with a nullable string and an integer.
 */
package app.core.common.callback

interface StringIntCallback {

    fun onStringInt(first: String?, second: Int)
}
