package app.common.base.chat.circle.helper

import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean
import qsch.qtech.sq.analytics.EventTracker

/**
 * Analytics of the gamer-circle screen: leaving the circle, opening the message centre and the
 * time spent in the circle.
 */
object CommunityReporter {

    private fun circleParams(bean: SwapCommentBean?): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        if (bean != null) {
            params["circle_id"] = bean.circleId
            params["circle_name"] = bean.circleName
            params["community_id"] = bean.commentId
            params["room_id"] = bean.roomId
        }
        return params
    }

    /** 退出圈子 */
    fun reportCommentCircle(bean: SwapCommentBean?) {
        EventTracker.track("circle_leave", circleParams(bean))
    }

    /** 点击消息入口，带上当时的未读数和红点 */
    fun reportCommentRedPoint(bean: SwapCommentBean, redPoint: MessageRedPointBean?) {
        val params = circleParams(bean)
        params["msg_count"] = redPoint?.msgCount ?: 0
        params["red_point"] = redPoint?.redPoint ?: 0
        EventTracker.track("circle_message_click", params)
    }

    /** 在圈子中停留的时长（秒） */
    fun reportCircleJoin(bean: SwapCommentBean, seconds: Long) {
        val params = circleParams(bean)
        params["stay_time"] = seconds
        EventTracker.track("circle_join", params)
    }
}
