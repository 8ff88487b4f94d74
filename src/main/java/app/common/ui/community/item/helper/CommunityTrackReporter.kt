/*
 * Sends community analytics events through EventTracker, choosing the event variant from
 * sourceFlag. For 0 and 1 (feed pages), most methods call the plain reporter with typeName or a
 * page label. For 2 (detail), they call a V2 reporter that takes fewer fields; any other flag
 * reports nothing. Ids are turned into strings with templates before they are sent.
 */
package app.common.ui.community.item.helper

import android.text.TextUtils
import com.dalsalor.yiyuan.bean.chart.share.VoteOptions
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.bean.community.HotSearchBean
import com.dalsalor.yiyuan.bean.image.CommunitySourceType
import qsch.qtech.sq.analytics.EventTracker

/**
 * 社区业务埋点上报工具
 *
 * sourceFlag: 0 关注页，1 推荐页，2 社区详情
 */
object CommunityTrackReporter {

    fun trackPraiseOrFollow(
        sourceFlag: Int,
        typeName: String,
        topicCardName: String,
        bean: ArticleInfoBean
    ) {
        // On the detail page the call is passed to trackPraise, and typeName and topicCardName are
        // dropped.
        if (sourceFlag == 2) {
            trackPraise(bean)
            return
        }

        // praiseSelf 为操作前的状态
        if (bean.praiseSelf == 1) {
            EventTracker.reportCancelPraiseOrFollow(typeName, "${bean.communityId}", "${bean.gameId}", bean.circleId, "${bean.articleId}", topicCardName)
        } else {
            EventTracker.reportPraiseOrFollow(typeName, "${bean.communityId}", "${bean.gameId}", bean.circleId, "${bean.articleId}", topicCardName)
        }
    }

    /**
     * Chooses cancel or praise from praiseSelf as it stands at call time, so the caller must call
     * this before it flips the flag.
     */
    fun trackPraise(bean: ArticleInfoBean) {
        if (bean.praiseSelf == 1) {
            EventTracker.reportCancelPraise("${bean.communityId}", "${bean.gameId}", bean.circleId, "${bean.articleId}")
        } else {
            EventTracker.reportPraise("${bean.communityId}", "${bean.gameId}", bean.circleId, "${bean.articleId}")
        }
    }

    fun trackReleaseInfo(
        sourceFlag: Int,
        communityId: String,
        gameId: String,
        circleId: String,
        moduleId: String,
        bean: ArticleInfoBean
    ) {
        // Maps releaseFlag to a label: 2 gives "hot", any other non-zero value gives "new", and 0
        // gives an empty string.
        val releaseType = if (bean.releaseFlag != 0) {
            if (bean.releaseFlag == 2) "hot" else "new"
        } else ""

        val pageName = when(sourceFlag) {
            0 -> "关注"
            1 -> "推荐"
            else -> ""
        }

        // Only publishType 1 is labelled "发动态"; every other value, null included, is labelled
        // "发图文".
        val releaseContentType = if (bean.publishType == 1) "发动态" else "发图文"

        if (sourceFlag == 0 || sourceFlag == 1) {
            if (pageName.isEmpty()) {
                return
            }
            // The feed variant reads all ids from the bean and marks a vote with hasVote().
            EventTracker.reportReleaseInfo(
                pageName, "${bean.communityId}", "${bean.gameId}", bean.circleId, "${bean.articleId}",
                if (bean.hasVote()) 1 else 0, releaseType, releaseContentType
            )
        } else if (sourceFlag == 2) {
            // The detail variant takes its ids from the caller's arguments, not from the bean, and
            // marks a vote only by whether communityVote is non-null.
            EventTracker.reportReleaseInfoV2(
                communityId, gameId, circleId, "${bean.articleId}",
                if (bean.communityVote != null) 1 else 0, releaseType, releaseContentType, moduleId
            )
        }
    }

    fun trackPublishInfo(
        sourceFlag: Int,
        typeName: String,
        topicCardName: String,
        bean: ArticleInfoBean
    ) {
        val releaseContentType = if (bean.publishType == 1) "发动态" else "发图文"

        if (sourceFlag == 0 || sourceFlag == 1) {
            EventTracker.reportPublishInfo(
                typeName, "${bean.communityId}", "${bean.gameId}", bean.circleId, "${bean.articleId}",
                if (bean.hasVote()) 1 else 0, topicCardName, releaseContentType
            )
        } else if (sourceFlag == 2) {
            // moduleId is read from the bean here, while trackReleaseInfo takes it as an argument.
            EventTracker.reportPublishInfoV2(
                "${bean.communityId}", "${bean.gameId}", bean.circleId, "${bean.articleId}",
                if (bean.communityVote != null) 1 else 0, topicCardName, releaseContentType, "${bean.moduleId}"
            )
        }
    }

    fun trackCommentClick(
        sourceFlag: Int,
        communityId: String,
        gameId: String,
        circleId: String,
        moduleId: String,
        bean: HotSearchBean
    ) {
        // 只在社区详情上报
        if (sourceFlag == 2) {
            // Only the detail page reports this event. The comment id comes from the
            // HotSearchBean, and the other ids come from the arguments.
            EventTracker.reportCommentClick(communityId, gameId, circleId, moduleId, "${bean.commentId}")
        }
    }

    fun trackTopicCardClick(
        sourceFlag: Int,
        typeName: String,
        topicCardName: String,
        bean: ArticleInfoBean
    ) {
        // A topic card click always sends a publish-info event first, so one click gives two
        // events for flags 0 to 2.
        trackPublishInfo(sourceFlag, typeName, topicCardName, bean)
        if (sourceFlag == 0 || sourceFlag == 1) {
            EventTracker.reportTopicCardClick(typeName, "${bean.communityId}", "${bean.gameId}", bean.circleId, "${bean.articleId}", topicCardName)
        } else if (sourceFlag == 2) { // 社区Detail 使用 V2
            EventTracker.reportTopicCardClickV2("${bean.communityId}", "${bean.gameId}", bean.circleId, "${bean.articleId}")
        }
    }

    fun trackTopicCardExpose(
        sourceFlag: Int,
        typeName: String,
        topicCardName: String,
        bean: ArticleInfoBean
    ) {
        // Exposure likewise sends a publish-info event before the exposure event.
        trackPublishInfo(sourceFlag, typeName, topicCardName, bean)
        if (sourceFlag == 0 || sourceFlag == 1) {
            EventTracker.reportTopicCardExpose(typeName, "${bean.communityId}", "${bean.gameId}", bean.circleId, "${bean.articleId}", topicCardName)
        } else if (sourceFlag == 2) {
            EventTracker.reportTopicCardExposeV2("${bean.communityId}", "${bean.gameId}", bean.circleId, "${bean.articleId}")
        }
    }

    fun trackArticleClick(
        sourceFlag: Int,
        typeName: String,
        bean: ArticleInfoBean
    ) {
        if (sourceFlag == 0 || sourceFlag == 1) {
            EventTracker.reportArticleClick(typeName, "${bean.communityId}", "${bean.gameId}", bean.circleId, "${bean.articleId}")
        } else if (sourceFlag == 2) {
            // The detail variant adds author data. authType other than 0 is sent as 1, otherwise
            // 2. A non-empty frameImg is sent as 1, otherwise 2.
            EventTracker.reportArticleClickWithAuthor(
                "${bean.communityId}", bean.communityName, bean.circleId, "${bean.moduleId}", "${bean.articleId}",
                bean.author.openid, bean.author.nickName, if (bean.author.authType != 0) 1 else 2,
                if (bean.author.frameImg.isNotEmpty()) 1 else 2
            )
        }
    }

    fun trackFollowRecommendShow(
        sourceFlag: Int,
        bean: ArticleInfoBean,
        topicCardName: String
    ) {
        // Only flags 0 and 1 get a page label. Flag 2 uses the V2 call, which takes no page name,
        // so the empty fallback is never sent from here.
        val pageName = when(sourceFlag) {
            0 -> "关注"
            1 -> "推荐"
            else -> ""
        }

        if (sourceFlag == 0 || sourceFlag == 1) {
            EventTracker.reportFollowRecommendShow(pageName, topicCardName, "${bean.communityId}", "${bean.gameId}", bean.circleId, "${bean.articleId}")
        } else if (sourceFlag == 2) {
            EventTracker.reportFollowRecommendShowV2("${bean.communityId}", "${bean.gameId}", bean.circleId, "${bean.articleId}")
        }
    }

    fun trackVoteClick(
        sourceFlag: Int,
        bean: ArticleInfoBean,
        topicCardName: String
    ) {
        // Posts without a vote report nothing.
        val communityVote = bean.communityVote ?: return
        // multipleChoice 0 means single choice and is sent as 1; any other value is sent as 2.
        val isSingle = communityVote.multipleChoice == 0
        val pageName = when(sourceFlag) {
            0 -> "关注"
            1 -> "推荐"
            else -> ""
        }

        if (sourceFlag == 0 || sourceFlag == 1) {
            EventTracker.reportVoteClick(pageName, topicCardName, "${bean.communityId}", "${bean.gameId}", bean.circleId, "${bean.articleId}", if (isSingle) 1 else 2)
        } else if (sourceFlag == 2) {
            EventTracker.reportVoteClickV2("${bean.communityId}", "${bean.gameId}", bean.circleId, "${bean.articleId}", if (isSingle) 1 else 2)
        }
    }

    fun trackVoteOption(
        sourceFlag: Int,
        bean: ArticleInfoBean,
        options: VoteOptions,
        topicCardName: String
    ) {
        val pageName = when(sourceFlag) {
            0 -> "关注"
            1 -> "推荐"
            else -> ""
        }

        if (sourceFlag == 0 || sourceFlag == 1) {
            // The option text is sent as is; selected is sent as 1, unselected as 2.
            EventTracker.reportVoteOption(pageName, topicCardName, "${bean.communityId}", "${bean.gameId}", bean.circleId, "${bean.articleId}", options.optionDesc, if (options.selected) 1 else 2)
        } else if (sourceFlag == 2) {
            EventTracker.reportVoteOptionV2("${bean.communityId}", "${bean.gameId}", bean.circleId, "${bean.articleId}", options.optionDesc, if (options.selected) 1 else 2)
        }
    }

    fun trackVoteSubmit(
        sourceFlag: Int,
        bean: ArticleInfoBean,
        selectVoteItemDesc: List<String>,
        topicCardName: String
    ) {
        // As in trackVoteClick, nothing is reported when the post has no vote.
        val communityVote = bean.communityVote ?: return
        val isSingle = communityVote.multipleChoice == 0
        val pageName = when(sourceFlag) {
            0 -> "关注"
            1 -> "推荐"
            else -> ""
        }

        // 选中项描述以逗号拼接
        val sb = StringBuilder("")
        // Joins the descriptions with commas, so ["A", "B"] gives "A,B" and an empty list gives
        // "". The separator test checks whether the buffer is empty, so leading empty entries add
        // no comma: ["", "B"] gives "B".
        selectVoteItemDesc.forEach { desc ->
            if (TextUtils.isEmpty(sb.toString())) {
                sb.append(desc)
            } else {
                sb.append(",").append(desc)
            }
        }

        if (sourceFlag == 0 || sourceFlag == 1) {
            EventTracker.reportVoteSubmit(pageName, topicCardName, "${bean.communityId}", "${bean.gameId}", bean.circleId, "${bean.articleId}", if (isSingle) 1 else 2, sb.toString())
        } else if (sourceFlag == 2) {
            EventTracker.reportVoteSubmitV2("${bean.communityId}", "${bean.gameId}", bean.circleId, "${bean.articleId}", if (isSingle) 1 else 2, sb.toString())
        }
    }

    fun trackVoteToggle(
        sourceFlag: Int,
        bean: ArticleInfoBean,
        isChecked: Boolean,
        topicCardName: String
    ) {
        // The vote object is not read, but its absence still stops the event.
        bean.communityVote ?: return
        val pageName = when(sourceFlag) {
            0 -> "关注"
            1 -> "推荐"
            else -> ""
        }

        if (sourceFlag == 0 || sourceFlag == 1) {
            EventTracker.reportVoteToggle(pageName, topicCardName, "${bean.communityId}", "${bean.gameId}", bean.circleId, "${bean.articleId}", if (isChecked) 1 else 2)
        } else if (sourceFlag == 2) {
            // Same mapping as the feed variant written the other way round: checked gives 1,
            // unchecked gives 2.
            EventTracker.reportVoteToggleV2("${bean.communityId}", "${bean.gameId}", bean.circleId, "${bean.articleId}", if (!isChecked) 2 else 1)
        }
    }

    fun trackImageClick(type: CommunitySourceType?) {
        // A null source type reports nothing. The ids and imageStatus are read from the
        // CommunitySourceType through run.
        type?.run {
            EventTracker.reportImageClick(communityId, gameId, circleId, articleId, imageStatus)
        }
    }

    fun trackImageStatus(type: CommunitySourceType?) {
        // Same field mapping as trackImageClick, sent as the status event.
        type?.run {
            EventTracker.reportImageStatus(communityId, gameId, circleId, articleId, imageStatus)
        }
    }
}
