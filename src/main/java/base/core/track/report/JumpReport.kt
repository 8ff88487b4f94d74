package base.core.track.report

import qsch.qtech.sq.analytics.EventTracker

/** Records a click on a popup that jumps to the given target. */
fun reportJumpClick(jumpUrl: String?) {
    EventTracker.track("jump_click", mapOf("jumpUrl" to jumpUrl))
}

/** Records that a popup jumping to the given target was shown. */
fun reportJumpExpose(jumpUrl: String?) {
    EventTracker.track("jump_expose", mapOf("jumpUrl" to jumpUrl))
}
