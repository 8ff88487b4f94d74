/*
 * Declares callbacks for a text value, with or without a position.
 */
package app.core.common.callback

interface StringCallback {
    fun onText(text: String)
    fun onTextAt(position: Int, text: String)
}
