/*
 * Sends a tracking event carrying a fixed index and source whenever the attached list comes to
 * rest after scrolling.
 */
package com.dalsalor.yiyuan.main.game.fragment

import androidx.recyclerview.widget.RecyclerView
import qsch.qtech.sq.analytics.EventTracker

/**
 * recyclerview滚动停止时上报埋点
 */
class WelfareScrollListener(private val index : Int,private val source : String) : RecyclerView.OnScrollListener() {
  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    super.onScrollStateChanged(recyclerView, newState)
    // Dragging and settling states are ignored, so each drag or fling reports once, when it ends.
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      EventTracker.trackWelfareScroll(index.toString(),source)
    }
  }
}
