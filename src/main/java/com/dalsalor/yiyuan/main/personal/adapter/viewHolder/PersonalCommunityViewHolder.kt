/*
 * Binds one collected community post in the personal center list and sets up its two tap targets.
 * bindData splits the comma-separated picture string once and fills the vote view when needed. It
 * then passes the picture list to bindArticle, which turns the bean into a
 * PersonalPublishArticleResult for the shared article layout and loads the picture grid.
 * bindArticle also sets click listeners that open the post detail page or the gamer circle, and
 * each tap is reported through EventTracker. Every tracked event carries the label from
 * getOwnerLabel, which says whether the viewed profile belongs to the current user.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.bean.community.Author
import com.dalsalor.yiyuan.bean.personal.PersonalCommCollectBean
import com.dalsalor.yiyuan.bean.personal.PersonalPublishArticleResult
import com.dalsalor.yiyuan.databinding.ItemPersonalCommunityCollectLayoutBinding
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import com.dalsalor.yiyuan.main.community.adapter.viewholder.BaseCommunityPicLogic
import com.dalsalor.yiyuan.main.community.helper.CommunityVoteHelper
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import qsch.qtech.qtech.user.AppManager
import qsch.qtech.qtech.user.DensityUtils
import common.core.app.chat.helper.circle.GameTypeManager
import qsch.qtech.sq.analytics.EventTracker

class PersonalCommunityViewHolder(private var binding: ItemPersonalCommunityCollectLayoutBinding) :
    RecyclerView.ViewHolder(binding.root), PersonalBaseCommunityLogic,
    BaseCommunityPicLogic {

    /**
     * Copies the collected bean into the publish-result model that the shared article layout uses.
     * The numeric community and circle ids become strings, and the post id is stored in commentId.
     */
    private fun buildPublishResult(
        itemData: PersonalCommCollectBean,
        picList: ArrayList<String>
    ): PersonalPublishArticleResult {
        return PersonalPublishArticleResult(
            picLists = picList,
            publishType = itemData.publishType,
            isVote = itemData.isVote,
            communityVote = itemData.communityVote,
            commentId = itemData.articleId,
            communityId = itemData.communityId.toString(),
            gameId = itemData.gameId,
            circleId = itemData.circleId.toString(),
            circleTid = itemData.circleTid,
            communityName = itemData.communityName,
            circleName = itemData.circleName,
            title = itemData.title,
            showComment = itemData.content,
            headImg = if (AppManager.isEmptyString(itemData.headImg)) itemData.author.userIcon else itemData.headImg,
            createTimeShow = itemData.createTime,
            replyNumStrSuffix = itemData.replayCountStr,
            likeStr = itemData.likeCountStr,
            nickname = itemData.author.nickName,
            viewNumStrSuffix = itemData.viewNumStr
        )
    }

    @SuppressLint("SetTextI18n")
    private fun bindArticle(itemData: PersonalCommCollectBean, picList: ArrayList<String>) {
        // The same picList instance goes to the model, to bind and to loadNinePicture, so the
        // picture string is split only once per bind.
        val publishResult = buildPublishResult(itemData, picList)
        //设置数据
        binding.baseLayoutBinding.setArticle(publishResult)
        // bind comes from an implemented interface. It runs after setArticle and gets the same
        // model and picture list.
        bind(binding.baseLayoutBinding, publishResult, picList)
        // 32dp, converted to pixels for the current screen density, is the cell size given to the
        // picture grid.
        val itemSize = DensityUtils.dp2px(binding.root.context, 32)

        loadNinePicture(
            binding.root.context,
            picList,
            itemSize,
            itemData.publishType,
            null,
            binding.baseLayoutBinding.ninePalaceLayout
        )

        // Tapping the whole card opens the post detail page. The jump URL is built from the post
        // id plus the community, game and circle ids through AppManager.buildJumpUrl. The tap is
        // then reported with the owner label.
        binding.baseLayoutBinding.root.setOnClickListener {
            val backendPath =
                AppManager.buildJumpUrl(
                    "https://community.example/game/community/post/detail/" + itemData.articleId,
                    itemData.communityId.toString(),
                    itemData.gameId.toString(),
                    itemData.circleId,
                    itemData.circleTid
                )
            CommunityDetailActivity.start(
                binding.root.context, backendPath
            )

            EventTracker.trackContentClick(
                "帖子",
                itemData.articleId.toString(),
                itemData.communityId.toString(),
                itemData.communityName,
                getOwnerLabel()
            )
        }

        // Tapping the community strip opens the gamer circle identified by circleTid, with
        // PERSONAL_COLLECT as the entry source. The tap is then reported as a circle click.
        binding.baseLayoutBinding.communityLayout.setOnClickListener {
            //点击事件
            GameTypeManager.openGamersCircle(
                binding.root.context,
                JumpEnterBean.create(
                    itemData.circleTid, 1,
                    2,
                    NimEnterSourceType.PERSONAL_COLLECT
                )
            )

            EventTracker.trackCircleClick(
                "帖子",
                itemData.circleId,
                itemData.communityId.toString(),
                itemData.communityName,
                itemData.circleId,
                itemData.circleName,
                itemData.gameId.toString(),
                itemData.gameName,
                getOwnerLabel()
            )
        }
    }

    /**
     * Maps the collected bean onto the article model, field by field.
     */
    private fun toArticleInfo(itemData: PersonalCommCollectBean): ArticleInfoBean {
        return ArticleInfoBean(
            articleId = itemData.articleId.toIntOrNull() ?: 0,
            author = Author(openid = itemData.author.openid, nickName = itemData.author.nickName, userIcon = itemData.author.userIcon),
            circleId = itemData.circleId,
            circleName = itemData.circleName,
            communityId = itemData.communityId.toString(),
            communityName = itemData.communityName,
            communityVote = itemData.communityVote,
            createTime = itemData.createTime,
            gameId = itemData.gameId.toString(),
            goodFlag = itemData.goodFlag,
            likeCountStr = itemData.likeCountStr,
            moduleId = itemData.moduleId.toString(),
            picLists = splitPicList(itemData),
            releaseFlag = itemData.releaseFlag,
            replayCountStr = itemData.replayCountStr,
            title = itemData.title,
            viewNumStr = itemData.viewNumStr,
            circleTid = itemData.circleTid
        )
    }

    /**
     * Gives the owner label sent with analytics events: one value when
     * PersonalCenterActivity.isSelf() is true, the other for someone else's profile. The click
     * listeners call it at tap time, so it reflects the state at the moment of the tap, not at
     * bind time.
     */
    private fun getOwnerLabel(): String {
        return if (PersonalCenterActivity.isSelf()) {
            "自己"
        } else {
            "他人"
        }
    }

    /**
     * Runs on every bind. isLastIndex hides the bottom divider so the final row has no trailing
     * line, and any other row shows it.
     */
    @SuppressLint("SetTextI18n")
    fun bindData(itemData: PersonalCommCollectBean, isLastIndex: Boolean) {
        val picList = splitPicList(itemData)
        // Only posts whose isVote is exactly 1 fill the vote view. Any other value leaves that
        // view as it was.
        if (itemData.isVote == 1) {
            toArticleInfo(itemData)
            CommunityVoteHelper.setVoteLogic(
                binding.root.context,
                binding.baseLayoutBinding.voteContentView,
                itemData.communityVote,
                null
            )
        }

        bindArticle(itemData, picList)

        if (isLastIndex) {
            binding.viewDivides.visibility = View.GONE
        } else {
            binding.viewDivides.visibility = View.VISIBLE
        }
    }

    /**
     * Returns a new mutable list on each call. An empty picList string gives an empty list without
     * splitting. Otherwise every comma-separated piece becomes one entry, e.g. "a.jpg,b.jpg" gives
     * two entries.
     */
    private fun splitPicList(itemData: PersonalCommCollectBean): ArrayList<String> {
        val picList = ArrayList<String>()
        if (AppManager.isEmptyString(itemData.picList)) {
            return picList
        }
        picList.addAll(itemData.picList.split(","))
        return picList
    }
}
