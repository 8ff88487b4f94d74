// Stand-in for PanelSwitchHelper 1.3.x: the content area above the panels (input view, reset on touch, content scrolling).
package com.effective.android.panel.view.content

import android.view.MotionEvent
import android.view.View
import com.effective.android.panel.interfaces.ContentScrollMeasurer

interface IInputAction {
    /** The view that holds the input focus of the content area. */
    fun getInputView(): View
}

interface IResetAction {
    /** True when a tap on the content area reset the panels. */
    fun hookDispatchTouchEvent(ev: MotionEvent?, consumed: Boolean): Boolean

    fun hookOnTouchEvent(ev: MotionEvent?): Boolean
}

interface IContentContainer {
    fun getInputActionImpl(): IInputAction

    fun getResetActionImpl(): IResetAction

    fun findContentView(currentScrollState: Int): View?

    fun scrollContent(contentScrollMeasurers: MutableList<ContentScrollMeasurer>, totalPixelScrolledCurrent: Int, currentPixelScrolledStep: Float)

    fun layoutContent(startContentY: Int, endContentY: Int, startPrimaryY: Int, endPrimaryY: Int, contentScrollMeasurer: MutableList<ContentScrollMeasurer>, currentSecondaryScroll: Int, atShortPageShortSecondaryExpanded: Boolean, atHeaderBottomLongPrimaryCollapsed: Boolean, atShortPrimaryCollapsed: Boolean)

    fun updateScroll(scroll: Int)
}
