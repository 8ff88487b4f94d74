/*
 * Callback that receives a wheel, its adapter and the new index, so the listener can read the item
 * through the adapter.
 */
package miniapp.sdk.base.core.widget.wheel.listener

import com.syvonix.lib.applet.externallib.wheel.WheelView
import miniapp.sdk.base.core.widget.wheel.adapter.WheelAdapter

interface WheelItemChangedListener {
    fun onItemChanged(wheel: WheelView, adapter: WheelAdapter<*>, newIndex: Int)
}
