/*
 * Single no-argument callback that tells a listener something has changed.
 */
package app.common.core.im.listener

interface OnChangeListener {
    fun onChange()
}
