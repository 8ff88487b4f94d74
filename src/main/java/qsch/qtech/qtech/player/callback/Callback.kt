/*
 * Declares a one-method, no-argument hook, onCallback, for callers to implement.
 */
package qsch.qtech.qtech.player.callback

interface Callback {
    fun onCallback();
}
