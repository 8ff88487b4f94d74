package com.dalsalor.yiyuan.main.community.helper

import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.image.CommunitySourceType
import com.dalsalor.yiyuan.bean.image.ImageSourceType
import com.dalsalor.yiyuan.enums.MoreDialogType
import qsch.qtech.sq.analytics.EventTracker

/**
 * 帖子详情页的埋点。每个方法记一个事件（事件名即方法名），详情页曝光时记下当前帖子，
 * 之后的事件都带上它的帖子 id、圈子和游戏；离开详情页时 [clear]。
 * 回复相关事件的 source：0 详情页，1 回复详情弹框。
 */
object CommunityDetailGioHelper {

    private var detail: CommunityDetailBean? = null
    private var exposureSource: Int = -1

    private fun track(name: String, vararg extra: Pair<String, Any?>) {
        val params = LinkedHashMap<String, Any?>()
        detail?.let {
            params["articleId"] = it.articleId
            params["communityId"] = it.communityId
            params["gameId"] = it.gameId
            params["circleId"] = it.circleId
        }
        params["source"] = exposureSource
        extra.forEach { params[it.first] = it.second }
        EventTracker.track(name, params)
    }

    private fun reply(bean: CommunityDetailReplyBean?) = "replyId" to bean?.articleId

    /** 详情页曝光，记下当前帖子 */
    fun trackDetailExposure(bean: CommunityDetailBean, source: Int) {
        detail = bean
        exposureSource = source
        track("trackDetailExposure")
    }

    /** 离开详情页 */
    fun clear() {
        detail = null
        exposureSource = -1
    }

    /** 图片阅读器的来源：当前帖子的社区、游戏、圈子，图片所在帖子或回复的 id；imageStatus 2 为回复图片 */
    fun imageSourceType(articleId: String, imageStatus: Int): ImageSourceType {
        val current = detail
        return CommunitySourceType(
            current?.communityId?.toString().orEmpty(),
            current?.gameId?.toString().orEmpty(),
            current?.circleId?.toString()?.toIntOrNull() ?: 0,
            articleId,
            imageStatus
        )
    }

    fun trackReplyClick(bean: CommunityDetailReplyBean, source: Int) = track("trackReplyClick", reply(bean), "from" to source)

    fun trackPraiseClick(bean: CommunityDetailReplyBean, source: Int) = track("trackPraiseClick", reply(bean), "from" to source)

    fun trackUserIconClick(bean: CommunityDetailReplyBean, source: Int) = track("trackUserIconClick", reply(bean), "from" to source)

    fun trackRewardClick(bean: CommunityDetailReplyBean, source: Int) = track("trackRewardClick", reply(bean), "from" to source)

    /** 帖子底部的打赏按钮 */
    fun trackRewardClick() = track("trackRewardClick")

    fun trackReplyDetailShow(bean: CommunityDetailReplyBean) = track("trackReplyDetailShow", reply(bean))

    fun replyDetailDismiss(bean: CommunityDetailReplyBean) = track("replyDetailDismiss", reply(bean))

    fun trackMoreDialogClick(bean: CommunityBeanPaging, type: MoreDialogType) =
        track("trackMoreDialogClick", "replyId" to bean.replyBean.articleId, "type" to type.name)

    /** 打赏弹框里选了打赏类型（帖子） */
    fun trackRewardType(type: Any?) = track("trackRewardType", "rewardType" to type)

    /** 打赏弹框里选了打赏类型（评论或子评论） */
    fun trackRewardTypeWithReply(type: Any?, bean: CommunityDetailReplyBean?) =
        track("trackRewardTypeWithReply", "rewardType" to type, reply(bean))

    /** 打赏提交后的结果（帖子） */
    fun trackReward(type: Any?, result: Any?) = track("trackReward", "rewardType" to type, "result" to result?.toString())

    /** 打赏提交后的结果（评论或子评论） */
    fun trackRewardWithReply(type: Any?, bean: CommunityDetailReplyBean?, result: Any?) =
        track("trackRewardWithReply", "rewardType" to type, reply(bean), "result" to result?.toString())

    /** 打赏说明：未指定回复 */
    fun trackNoReplyBean() = track("trackNoReplyBean")

    /** 打赏说明：指定回复 */
    fun trackReplyBean(bean: CommunityDetailReplyBean) = track("trackReplyBean", reply(bean))

    fun trackRewardMessageShow() = track("trackRewardMessageShow")

    fun trackRewardRankingClick() = track("trackRewardRankingClick")

    fun trackVoteToggle(expanded: Boolean) = track("trackVoteToggle", "expanded" to expanded)

    fun trackVoteOptionClick(option: Any?) = track("trackVoteOptionClick", "option" to option?.toString())

    fun trackVoteSubmitSuccess() = track("trackVoteSubmitSuccess")

    fun trackVoteSubmitFail() = track("trackVoteSubmitFail")

    fun trackGameCardClick() = track("trackGameCardClick")

    fun trackMorePostsClick() = track("trackMorePostsClick")

    fun trackEnterCircle(roomId: Any?, circleName: String?) =
        track("trackEnterCircle", "roomId" to roomId, "circleName" to circleName)

    fun trackFocusClick(follow: Boolean) = track("trackFocusClick", "follow" to follow)

    fun trackImageClick() = track("trackImageClick")

    fun trackContentLinkClick(url: String?) = track("trackContentLinkClick", "url" to url)

    fun trackJumpLinkClick() = track("trackJumpLinkClick")

    fun trackUserClick() = track("trackUserClick")

    fun trackCommentClick() = track("trackCommentClick")

    fun trackSortClick() = track("trackSortClick")

    fun trackArticlePraise() = track("trackArticlePraise")

    fun trackCollectClick() = track("trackCollectClick")

    /** 从帖子进入个人主页 */
    fun trackPersonalCenter() = track("trackPersonalCenter")
}
