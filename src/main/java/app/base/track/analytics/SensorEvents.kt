package app.base.track.analytics

import qsch.qtech.sq.analytics.EventTracker

/**
 * Message-centre click reports, recorded through EventTracker: which kind of comment was opened
 * (留言, 回复, 回复的回复, 评价) and from where (专题 or 游戏).
 */
fun sensor_comment_click(commentType: String, source: String) {
    EventTracker.track("comment_click", mapOf("comment_type" to commentType, "source" to source))
}

/**
 * A system message opened from the given source (专题 or 游戏).
 */
fun sensor_system_msg(source: String) {
    EventTracker.track("system_msg", mapOf("source" to source))
}
