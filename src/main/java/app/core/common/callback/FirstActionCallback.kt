/*
 * Declares two no-argument callbacks, onFirstAction and onSecondAction, for two choices.
 */
package app.core.common.callback

interface FirstActionCallback {
    fun onFirstAction()
    fun onSecondAction()
}
