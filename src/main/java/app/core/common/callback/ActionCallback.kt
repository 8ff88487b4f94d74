/*
 * Declares a single no-argument callback, onAction, for a completed action.
 */
package app.core.common.callback

interface ActionCallback {
    fun onAction()
}
