/*
 * Declares a single no-argument callback, onActionDone, for a finished action.
 */
package app.core.common.callback

interface SimpleActionCallback {
    fun onActionDone()
}
