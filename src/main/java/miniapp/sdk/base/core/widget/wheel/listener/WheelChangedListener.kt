/*
 * Callback that receives a wheel together with its old and new integer values.
 */
package miniapp.sdk.base.core.widget.wheel.listener

import com.syvonix.lib.applet.externallib.wheel.WheelView

interface WheelChangedListener {
    fun onValueChanged(wheel: WheelView, oldValue: Int, newValue: Int)
}
