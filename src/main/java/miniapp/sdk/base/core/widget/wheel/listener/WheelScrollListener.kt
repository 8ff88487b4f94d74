/*
 * Callback pair for the start and end of a wheel's scrolling, each passing an integer result.
 */
package miniapp.sdk.base.core.widget.wheel.listener

import com.syvonix.lib.applet.externallib.wheel.WheelView

interface WheelScrollListener {

    fun onScrollingStarted(wheel: WheelView, result: Int)

    fun onScrollingFinished(wheel: WheelView, result: Int)

}
