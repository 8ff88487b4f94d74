package com.syvonix.lib.applet.utils.orientation

import android.app.Activity
import sdk.applet.core.runtime.ext.collection.forEachElement
import sdk.applet.core.runtime.observer.OrientationObserver
import qsch.tsch.sq.sq.this_.switch_.ValueProvider
import java.util.LinkedList

abstract class OrientationDispatcher(activity: Activity) : ValueProvider {

    private val observers = LinkedList<OrientationObserver>()
    private var orientation: Int = activity.resources.configuration.orientation
    private var currentValue: Int = -1

    override fun getCurrentValue(): Int {
        return currentValue
    }

    override fun setTarget(value: Int, orientation: Int, animated: Boolean) {
        this.also {
            // Observers get old and new orientation before the field updates, so during callbacks
            // it still holds the previous one.
            if (orientation != this.orientation) {
                observers.forEachElement { it.onOrientationChanged(this.orientation, orientation) }
                this.orientation = orientation
            }
        }
        // Fires after any orientation notice; starting at -1, the first other value always
        // notifies.
        if (currentValue != value) {
            observers.forEachElement { it.onValueChanged(value, orientation, animated) }
            currentValue = value
        }
    }

    override fun addObserver(observer: OrientationObserver) {
        // Duplicates are ignored, so each observer hears each change once.
        if (observers.contains(observer)) return
        observers.add(observer)
    }

    override fun removeObserver(observer: OrientationObserver) {
        if (!observers.contains(observer)) return
        observers.remove(observer)
    }
}
