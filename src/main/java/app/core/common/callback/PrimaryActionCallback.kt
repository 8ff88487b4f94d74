/*
 * Declares two no-argument callbacks for a primary and a secondary action.
 */
package app.core.common.callback

interface PrimaryActionCallback {
    fun onPrimaryAction()
    fun onSecondaryAction()
}
