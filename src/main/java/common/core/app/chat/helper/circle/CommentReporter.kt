/*
 * Turns comment and circle interactions into analytics events by reading fields from a
 * SwapCommentBean, plus any extra argument, and handing them to the matching EventTracker method.
 * It keeps no state, so calls can come in any order and each one makes at most one tracking call.
 * Comment and game ids go out as strings. A function that takes a nullable bean does nothing when
 * that bean is null, while reportCommentRedPoint, reportCommentSearch and reportCommentMute need a
 * non-null bean.
 */
package common.core.app.chat.helper.circle

import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import com.dalsalor.yiyuan.bean.chart.community.CommunityModule
import com.dalsalor.yiyuan.bean.chart.community.CommunityNotice
import com.dalsalor.yiyuan.bean.chart.community.TopIconBean
import com.dalsalor.yiyuan.bean.community.OrderList
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean
import com.dalsalor.yiyuan.manager.NimManager
import qsch.qtech.sq.analytics.EventTracker

object CommentReporter {

    fun reportComment(bean: SwapCommentBean?) {
        if (bean == null) return
        EventTracker.trackComment(
            bean.commentId.toString(),
            bean.gameId.toString(),
            bean.circleId
        )
    }

    fun reportCommentRedPoint(commentBean: SwapCommentBean, bean: MessageRedPointBean?) {
        if (bean == null) return
        // The status has three values: 1 when showMsgCount() is false, 2 when the count is shown
        // and messageTips is empty, and 3 when the count is shown with non-empty tips. For
        // example, showMsgCount() true with tips "new" gives 3.
        val messageStatus = if (bean.showMsgCount()) {
            if (bean.messageTips.isEmpty()) 2 else 3
        } else {
            1
        }
        EventTracker.trackCommentRedPoint(
            commentBean.commentId.toString(), commentBean.gameId.toString(),
            commentBean.circleId, messageStatus,
            bean.messageTips
        )
    }

    fun reportCommentModule(bean: SwapCommentBean?, module: CommunityModule) {
        if (bean == null) return
        EventTracker.trackCommentModule(
            bean.commentId.toString(),
            bean.gameId.toString(),
            bean.circleId,
            module.moduleId.toString(),
            module.moduleName
        )
    }

    /**
     * The event needs both bean and module, so a null in either one drops it.
     */
    fun reportCommentOrder(bean: SwapCommentBean?, module: CommunityModule?, order: OrderList) {
        if (bean == null) return
        if (module == null) return
        EventTracker.trackCommentOrder(
            bean.commentId.toString(),
            bean.gameId.toString(),
            bean.circleId,
            module.moduleId.toString(),
            order.desc
        )
    }

    fun reportCommentState(bean: SwapCommentBean?, status: Int) {
        if (bean == null) return
        EventTracker.trackCommentState(
            bean.commentId.toString(),
            bean.gameId.toString(),
            bean.circleId,
            status
        )
    }

    fun reportCommentNotice(bean: SwapCommentBean?, notice: CommunityNotice) {
        if (bean == null) return
        EventTracker.trackCommentNotice(
            bean.commentId.toString(),
            bean.gameId.toString(),
            bean.circleId,
            notice.title
        )
    }

    /**
     * Unlike the other reports, this one sends only circle fields plus the option as a decimal
     * string, for example 2L becomes "2".
     */
    fun reportCircleJoin(bean: SwapCommentBean?, option: Long) {
        if (bean == null) return
        EventTracker.trackCircleJoin(
            bean.circleId,
            bean.circleName,
            option.toString()
        )
    }

    fun reportCommentModuleClick(bean: SwapCommentBean?, module: CommunityModule) {
        if (bean == null) return
        EventTracker.trackCommentModuleClick(
            bean.commentId.toString(),
            bean.gameId.toString(),
            bean.circleId,
            module.moduleId.toString(),
            module.moduleName
        )
    }

    /**
     * The time goes out as its decimal string, so 1500L is sent as "1500".
     */
    fun reportCommentCircleTime(bean: SwapCommentBean?, time: Long) {
        if (bean == null) return
        EventTracker.trackCommentCircleTime(
            bean.commentId.toString(),
            bean.gameId.toString(),
            bean.circleId,
            time.toString()
        )
    }

    fun reportCommentIcon(bean: SwapCommentBean?, icon: TopIconBean) {
        if (bean == null) return
        // The jumpType is remapped before it is sent: 1 becomes 3, 3 becomes 1, 16 becomes 4, 19
        // becomes 5, and any other value becomes -1. For example, jumpType 16 is tracked as 4, and
        // jumpType 2 as -1.
        EventTracker.trackCommentIcon(
            bean.commentId.toString(),
            bean.gameId.toString(),
            bean.circleId,
            when (icon.jumpType) {
                1 -> 3
                3 -> 1
                16 -> 4
                19 -> 5
                else -> -1
            },
            icon.jumpUrl
        )
    }

    /**
     * There is no null guard here, and the persistent flag is read from the NimManager singleton
     * at the moment of the call.
     */
    fun reportCommentSearch(commentBean: SwapCommentBean, modeName: String) {
        EventTracker.trackCommentSearch(
            commentBean.commentId.toString(),
            commentBean.gameId.toString(),
            commentBean.circleId,
            NimManager.getInstance().isPersistent,
            modeName
        )
    }

    fun reportCommentCircle(bean: SwapCommentBean?) {
        if (bean == null) return
        EventTracker.trackCommentCircle(
            bean.commentId.toString(),
            bean.gameId.toString(),
            bean.circleId,
            bean.circleName
        )
    }

    fun reportCommentMute(commentBean: SwapCommentBean) {
        EventTracker.trackCommentMute(
            commentBean.commentId.toString(),
            commentBean.gameId.toString(),
            commentBean.circleId
        )
    }

    /**
     * The module is required as well, and its name is not sent, only its id.
     */
    fun reportCommentModuleShow(bean: SwapCommentBean?, module: CommunityModule?) {
        if (bean == null) return
        if (module == null) return
        EventTracker.trackCommentModuleShow(
            bean.commentId.toString(),
            bean.gameId.toString(),
            bean.circleId,
            module.moduleId.toString()
        )
    }

}
