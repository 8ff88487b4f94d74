/*
 * Tracks an orientation and a target value and notifies registered listeners when either changes.
 * setTarget reports an orientation change first, with the old and new values, then a target
 * change, updating each stored value only after its listeners have run.
 */
package com.syvonix.lib.applet.utils.orientation

import android.app.Activity
import app.ui.kit.core.listener.TargetListener
import qsch.tsch.sq.sq.this_.switch_.ValueProvider
import java.util.LinkedList

abstract class OrientationDispatcher(activity: Activity) : ValueProvider {

    private val observers = LinkedList<TargetListener>()
    private var orientation: Int = activity.resources.configuration.orientation
    /**
     * Starts at -1, so the first setTarget with any other value notifies listeners.
     */
    private var currentValue: Int = -1

    override fun getCurrentValue(): Int {
        return currentValue
    }

    override fun setTarget(value: Int, orientation: Int, animated: Boolean) {
        this.also {
            if (orientation != this.orientation) {
                // Iterates over a copy so listeners may add or remove themselves during dispatch.
                observers.toList().forEach { it.onValueChanged(this.orientation, orientation) }
                this.orientation = orientation
            }
        }
        if (currentValue != value) {
            observers.toList().forEach { it.onTargetChanged(value, orientation, animated) }
            currentValue = value
        }
    }

    override fun addListener(observer: TargetListener) {
        if (observers.contains(observer)) return
        observers.add(observer)
    }

    override fun removeListener(observer: TargetListener) {
        if (!observers.contains(observer)) return
        observers.remove(observer)
    }
}
