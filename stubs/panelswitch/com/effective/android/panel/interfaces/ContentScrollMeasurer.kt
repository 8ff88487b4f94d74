// Stand-in for PanelSwitchHelper 1.3.x: how far a content view scrolls when a panel opens.
package com.effective.android.panel.interfaces

class ContentScrollMeasurerBuilder {
    internal var scrollDistance: ((defaultDistance: Int) -> Int)? = null
    internal var scrollViewId: (() -> Int)? = null

    fun getScrollDistance(distance: (defaultDistance: Int) -> Int) {
        scrollDistance = distance
    }

    fun getScrollViewId(viewId: () -> Int) {
        scrollViewId = viewId
    }
}

/** How far one content view scrolls when the panel area grows by defaultDistance. */
interface ContentScrollMeasurer {
    fun getScrollDistance(defaultDistance: Int): Int

    fun getScrollViewId(): Int
}
