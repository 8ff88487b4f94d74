/*
 * Source of an integer value that takes TargetListener registrations and accepts targets with an
 * orientation and a click flag.
 */
package qsch.tsch.sq.sq.this_.switch_

import app.ui.kit.core.listener.TargetListener

interface ValueProvider {

    fun addListener(listener: TargetListener)

    fun removeListener(listener: TargetListener)

    fun getCurrentValue(): Int

    fun setTarget(target: Int, orientation: Int, click: Boolean)

}
