/*
 * Buffers splash-page analytics events until postSplash is called, then replays them and sends any
 * later events straight to EventTracker. addEvent checks splashPosting: before postSplash, events
 * go into the lazily created events list; afterwards each is mapped by its type to one
 * EventTracker call. postSplash launches a coroutine on the activity's lifecycle scope that
 * replays the buffered list with a 20 ms pause per event and then clears it. Separately,
 * enableTracking stores a pending flag that scheduleReport applies to EventTracker after a 200
 * delay.
 */
package com.dalsalor.yiyuan.manager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.bean.splash.ADData
import com.dalsalor.yiyuan.utils.TaskUtils
import qsch.qtech.sq.analytics.EventTracker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object GrowingManager {

    /**
     * Holds only events added before postSplash. It stays null until the first one is buffered,
     * and after the replay it is cleared rather than set back to null.
     */
    var events: MutableList<SplashPostBean>? = null
        private set
    /**
     * Set by enableTracking and consumed by scheduleReport, so each enableTracking call leads to
     * at most one delayed apply.
     */
    private var trackingPending = false
    private var trackingEnabled = false
    /**
     * Nothing in this object resets it, so once postSplash runs, every later addEvent dispatches
     * directly.
     */
    private var splashPosting = false

    fun postSplash(context: AppCompatActivity) {
        // 开始上报，并补报之前缓存的事件
        splashPosting = true
        context.lifecycleScope.launch {
            events?.let {
                // If one dispatch throws, for example on a failed ADData cast, the rest of the
                // loop is skipped; the list is still cleared below, so those events are not sent.
                try {
                    for (event in it) {
                        // Spaces the replayed events apart; five buffered events take about 100
                        // ms.
                        delay(20)
                        dispatchEvent(event)
                    }
                } catch (e: Exception) {
                    // no-op
                }
            }
            events?.clear()
        }
    }

    fun addEvent(event: SplashPostBean) {
        if (splashPosting) {
            // Type 1 counts a page view, 2 is an ad click, 3 a skip and 4 an exposure; any other
            // type is ignored. For types 2 and 4, null data drops the event. Non-null data must be
            // an ADData, or the cast throws, and this path has no catch.
            when (event.type) {
                1 -> EventTracker.trackCount("startpage_pageview_count", "闪屏页-浏览量")
                2 -> event.data?.let { EventTracker.trackSplashAdClick(it as ADData) }
                3 -> {
                    if (event.data == null) {
                        // With no ad data, the skip is reported with an empty title, zero id and
                        // link type, and a last argument of 2; with ad data it sends the ad's
                        // fields and 1.
                        EventTracker.trackSplashSkip("", 0, 0, 2)
                    } else {
                        with(event.data as ADData) {
                            EventTracker.trackSplashSkip(title, id, linkType, 1)
                        }
                    }
                }
                4 -> event.data?.let { EventTracker.trackSplashAdExposure(it as ADData) }
            }
        } else {
            if (events == null) {
                events = mutableListOf()
            }
            events?.add(event)
        }
    }

    /**
     * Uses the same mapping as addEvent's direct branch. It is called only during the replay,
     * where postSplash catches exceptions.
     */
    private fun dispatchEvent(event: SplashPostBean) {
        when (event.type) {
            1 -> EventTracker.trackCount("startpage_pageview_count", "闪屏页-浏览量")
            2 -> event.data?.let { EventTracker.trackSplashAdClick(it as ADData) }
            3 -> {
                if (event.data == null) {
                    EventTracker.trackSplashSkip("", 0, 0, 2)
                } else {
                    with(event.data as ADData) {
                        EventTracker.trackSplashSkip(title, id, linkType, 1)
                    }
                }
            }
            4 -> event.data?.let { EventTracker.trackSplashAdExposure(it as ADData) }
        }
    }

    @JvmStatic
    fun enableTracking(enable: Boolean) {
        trackingPending = true
        trackingEnabled = enable
    }

    @JvmStatic
    fun scheduleReport() {
        // Returns early unless enableTracking ran since the last schedule, so two scheduleReport
        // calls in a row post only one task.
        if (!trackingPending) {
            return
        }
        trackingPending = false

        // reportPending reads trackingEnabled when it runs, so an enableTracking call made during
        // the delay decides the value that is applied.
        TaskUtils.postDelayed2({
            reportPending()
        }, 200)
    }

    private fun reportPending() {
        EventTracker.setTrackingEnabled(trackingEnabled)
    }

    /**
     * type chooses the tracker call, and data carries the ADData needed by types 2 to 4.
     */
    data class SplashPostBean(
        val type: Int,
        val data: Any?
    )
}
