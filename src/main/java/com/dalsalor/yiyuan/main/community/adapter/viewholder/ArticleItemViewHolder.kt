/*
 * Binds one community article card in a RecyclerView: title and parsed text, like/reply/view
 * counts, member titles, medals, and either a vote block or a picture grid. bind calls initBase
 * first, which calls updateTags to refresh pageSource and sortTag and installs click handlers that
 * read those fields when they fire. bind then shows the vote block or the picture grid and hides
 * the other, based on hasVote. Click handlers are wrapped in singleClick with 800L and report
 * through CommunityTrackReporter or EventTracker. bindCounts is public, so counts and the like
 * icon can be refreshed without a full bind.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.bean.chart.share.VoteOptions
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.bean.community.UserMedal
import com.dalsalor.yiyuan.bean.image.CommunitySourceType
import com.dalsalor.yiyuan.databinding.ItemCommunityArticleBinding
import com.dalsalor.yiyuan.dialog.label.MemberTitleCardDialog
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.community.adapter.ArticleItemAdapter
import com.dalsalor.yiyuan.main.community.adapter.MedalAdapter
import com.dalsalor.yiyuan.main.community.helper.ArticleContentParse
import com.dalsalor.yiyuan.main.community.helper.CommunityVoteHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.utils.extension.setNoScroll
import com.welvezo.youxiaofugdtyz01.R
import common.core.app.chat.helper.circle.GameTypeManager
import app.common.ui.community.item.helper.CommunityTrackReporter
import app.common.ui.community.item.helper.VoteListenerAdapter
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.qtech.user.StringUtils2
import qsch.qtech.qtech.case_.ui.ActivityUtils
import cloud.talrolor.common.user.ext.ColorUtil2
import app.core.logic.web.singleClick
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.JumpKit

/**
 * tabType picks the tracking source, image source type and circle entry channel; likeCallBack is
 * fixed for the holder's lifetime, while the vote and article callbacks are passed on each bind.
 */
class ArticleItemViewHolder(
    val tabType: Int,
    val binding: ItemCommunityArticleBinding,
    private val likeCallBack: ((articleBean: ArticleInfoBean) -> Unit),
) : RecyclerView.ViewHolder(binding.root), BaseCommunityPicLogic {

    /**
     * Assigned only in updateTags on each bind, and read by the tracking calls inside click
     * handlers.
     */
    var pageSource: String = ""
        private set
    /**
     * Overwritten only when releaseFlag is nonzero, so for a releaseFlag of 0 a recycled holder
     * keeps the tag from its previous bind.
     */
    var sortTag: String = ""
        private set

    fun bind(
        bean: ArticleInfoBean,
        enterType: Int,
        voteCallBack: ((articleBean: ArticleInfoBean) -> Unit),
        articleCallBack: ((articleBean: ArticleInfoBean) -> Unit)
    ) {
        val context = binding.root.context
        initBase(bean, enterType, articleCallBack)
        // The two branches show exactly one of the vote block and the picture grid, so a recycled
        // holder never keeps the other layout visible.
        if (bean.hasVote()) {
            setVoteVisible(true)
            bindVote(bean, voteCallBack, articleCallBack)
        } else {
            setVoteVisible(false)
            bindPictures(bean, context)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initBase(bean: ArticleInfoBean, enterType: Int, articleCallBack: ((articleBean: ArticleInfoBean) -> Unit)) {
        val context = binding.root.context
        // enterType 2 gets square card corners; any other value leaves the radius as it already
        // is.
        if (enterType == 2) {
            binding.cvRoot.radius = 0f
        }

        binding.setArticleInfo(bean)

        val showContentStr = bean.showContentStr
        val hasDraw = StringUtils2.isNotEmpty(showContentStr)
        val hasContent = if (hasDraw) {
            // parseContent fills tvArticleContent and calls back with the text of a tapped link;
            // only jump type 5 is tracked, as a comment event for enterType 2 and an enter event
            // otherwise.
            val content = ArticleContentParse.parseContent(showContentStr, binding.tvArticleContent) { text ->
                val type = JumpKit.parseJumpType(text)
                if (type == 5) {
                    if (enterType == 2) {
                        EventTracker.trackArticleComment(bean.gameId.toString(), bean.communityId.toString(), bean.circleId, bean.articleId.toString())
                    } else {
                        EventTracker.trackArticleEnter(enterType, bean.gameId.toString(), bean.communityId.toString(), bean.circleId, bean.articleId.toString())
                    }
                }
            }
            !content.isNullOrEmpty()
        } else {
            // The text is cleared so a recycled view does not show the previous article's content.
            binding.tvArticleContent.text = ""
            false
        }

        // The divider needs both content and title, while the container hides only when both are
        // missing; for example, a title with no content shows the container but not the divider.
        binding.spaceLine.visibility = if (hasContent && bean.title.isNotEmpty()) View.VISIBLE else View.GONE
        binding.containerContent.visibility = if (!hasContent && bean.title.isEmpty()) View.GONE else View.VISIBLE

        // Source value passed on to the member title views and medal dialog
        var labelSource = 11
        // labelSource becomes 3 for enterType 2 and stays 11 otherwise.
        if (enterType == 2) {
            labelSource = 3
        }
        updateTags(bean)

        // The card click is tracked before the login check, so it is reported even if the user is
        // sent to log in.
        binding.tvReplyCount.singleClick({
            CommunityTrackReporter.trackTopicCardClick(tabType, pageSource, sortTag, bean)
            if (SessionUtils.ensureLogin(context)) {
                articleCallBack.invoke(bean)
            }
        }, 800L)
        // Tracking comes after the login check and runs whether or not the like callback was
        // invoked.
        binding.tvLikeCount.singleClick({
            if (SessionUtils.ensureLogin(context)) {
                likeCallBack.invoke(bean)
            }
            CommunityTrackReporter.trackPraiseOrFollow(tabType, pageSource, sortTag, bean)
        }, 800L)
        bindCounts(bean)

        if (bean.memberIdentityList.isEmpty()) {
            binding.rvUserTitle.visibility = View.GONE
        } else {
            binding.rvUserTitle.visibility = View.VISIBLE
            // The list is copied into a new ArrayList before being handed to the view; the adapter
            // is set up only when the context is an Activity.
            binding.rvUserTitle.setData(ArrayList(bean.memberIdentityList))
            if (context is Activity) {
                binding.rvUserTitle.setupAdapter(
                    context, bean.author.userId.toString(), 1, labelSource,
                    TrackData.createTrackData(ArticleItemAdapter::class.java.simpleName, ArticleItemViewHolder::class.java.simpleName)
                )
            }
        }

        val hasMedal = bean.hasMedal()
        binding.rvMedal.visibility = if (hasMedal) View.VISIBLE else View.GONE
        if (hasMedal) {
            binding.rvMedal.setNoScroll(true)
            // Medal icons use 22dp converted to pixels; a new adapter is created on each bind that
            // shows medals.
            binding.rvMedal.adapter = MedalAdapter(bean.userMedalDetailList, DensityUtils.dp2px(binding.root.context, 22), object : MedalAdapter.MedalClickCallback {
                override fun onMedalClick(pos: Int, userMedal: UserMedal) {
                    // When no Activity is found the dialog is skipped, but the medal click is
                    // still tracked below.
                    ActivityUtils.findActivity(context)?.let {
                        MemberTitleCardDialog.show(it, bean.author.userId.toString(), fromSource = labelSource)
                    }
                    EventTracker.trackMedalClick(Triple(labelSource, 5, userMedal.name))
                }
            })
        }

        // Returning false leaves the touch unconsumed, so the grid and its children still handle
        // it; ACTION_UP also opens the article when the view id is nonzero.
        binding.ninePalaceGrid.root.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
               if (view.id != 0) {
                   invokeAndTrack(articleCallBack, bean)
                }
            }
            false
        }
        // The avatar opens the author's profile without tracking, while the header row below also
        // reports an article click.
        binding.ivAvatar.singleClick({
            openAuthorCenter(context, bean)
        }, 800L)
        binding.llHead.singleClick({
            openAuthorCenter(context, bean)
            CommunityTrackReporter.trackArticleClick(tabType, pageSource, bean)
        }, 800L)
        binding.flCircleName.singleClick({
            // Entry tracking is sent only for tabs 0 and 1, which also get their own channel;
            // every other tab uses OTHER.
            if (tabType == 0 || tabType == 1) {
                EventTracker.trackCommunityEnter(pageSource, bean.communityId.toString(), bean.gameId.toString(), bean.circleId, bean.articleId.toString(), sortTag)
            }
            val channelFrom: NimEnterSourceType = when (tabType) {
                0 -> NimEnterSourceType.HOME_COMMUNITY_FOLLOW
                1 -> NimEnterSourceType.HOME_COMMUNITY_RECOMMEND
                else -> NimEnterSourceType.OTHER
            }
            GameTypeManager.openGamersCircle(context, JumpEnterBean.create(bean.circleTid, 1, 2, channelFrom))
        }, 800L)
        binding.tvArticleContent.singleClick({
            invokeAndTrack(articleCallBack, bean)
        }, 800L)
        // A tap on the card body behaves like a tap on the content text: open the article and
        // report it.
        binding.root.singleClick({
            invokeAndTrack(articleCallBack, bean)
        }, 800L)
        // Unlike the other article openers, this one reports a topic card expose event instead of
        // publish info.
        binding.tvViewNum.singleClick({
            articleCallBack.invoke(bean)
            CommunityTrackReporter.trackTopicCardExpose(tabType, pageSource, sortTag, bean)
        }, 800L)
    }

    private fun bindVote(
        bean: ArticleInfoBean,
        voteCallBack: ((articleBean: ArticleInfoBean) -> Unit),
        articleCallBack: ((articleBean: ArticleInfoBean) -> Unit),
    ) {
        // The listener forwards vote UI events into tracking and the article and vote callbacks;
        // it reads sortTag when each event fires.
        CommunityVoteHelper.setVoteLogic(binding.root.context, binding.layoutVoteContent, bean.communityVote, object : VoteListenerAdapter() {
            override fun onVoteClick() {
                articleCallBack.invoke(bean)
            }

            override fun onVoteToggle(isExpand: Boolean) {
                // The toggle is reported with the negated isExpand flag.
                CommunityTrackReporter.trackVoteToggle(tabType, bean, !isExpand, sortTag)
            }

            override fun onOptionSelected(option: VoteOptions) {
                CommunityTrackReporter.trackVoteOption(tabType, bean, option, sortTag)
            }

            override fun onVoteSubmit(autoSubmit: Boolean, selectVoteItemDesc: List<String>) {
                // An automatic submit is reported as a vote click; a manual one is reported with
                // the selected option descriptions.
                if (autoSubmit) {
                    CommunityTrackReporter.trackVoteClick(tabType, bean, sortTag)
                } else {
                    CommunityTrackReporter.trackVoteSubmit(tabType, bean, selectVoteItemDesc, sortTag)
                }
            }

            override fun onVoteResult(result: BaseDataModel<VoteInfoBean>) {
                // The bean's vote data is replaced before voteCallBack runs, so the receiver sees
                // the updated vote.
                bean.communityVote = result.data
                voteCallBack.invoke(bean)
            }

            override fun onFollowRecommendShow() {
                CommunityTrackReporter.trackFollowRecommendShow(tabType, bean, sortTag)
            }
        })
    }

    private fun bindPictures(bean: ArticleInfoBean, context: Context) {
        val picLists = bean.picLists
        // Image source type derived from the tab this list belongs to
        val sourceType = when (tabType) {
            0 -> 4
            1 -> 3
            2 -> 1
            else -> -1
        }
        val imageSourceType = CommunitySourceType(
            bean.communityId.toString(), bean.gameId.toString(), bean.circleId, bean.articleId.toString(), sourceType
        )
        // 28dp is converted to pixels and passed as the picture size to loadNinePicture from
        // BaseCommunityPicLogic.
        val picSize = DensityUtils.dp2px(context, 28)
        loadNinePicture(binding.root.context, picLists, picSize, bean.publishType, imageSourceType, binding.ninePalaceGrid)
    }

    fun bindCounts(bean: ArticleInfoBean) {
        // praiseSelf equal to 1 selects the self-praised icon; any other value gets the plain
        // icon.
        val drawable: Drawable? = if (bean.praiseSelf == 1) {
            ColorUtil2.getDrawable(R.drawable.ic_article_praise_self)
        } else {
            ColorUtil2.getDrawable(R.drawable.ic_article_praise)
        }
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set to its
        // intrinsic size first; a null drawable leaves the text with no left icon.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        binding.tvLikeCount.setCompoundDrawables(drawable, null, null, null)
        binding.tvLikeCount.text = bean.likeCountStr
        binding.tvReplyCount.text = bean.replayCountStr
        binding.tvViewNum.text = bean.viewNumStr
    }

    private fun setVoteVisible(visible: Boolean) {
        binding.layoutVoteContent.root.visibility = if (visible) View.VISIBLE else View.GONE
        // The grid's visibility is always the opposite of the vote block's.
        binding.ninePalaceGrid.root.visibility = if (!visible) View.VISIBLE else View.GONE
    }

    private fun updateTags(bean: ArticleInfoBean) {
        when (tabType) {
            0 -> pageSource = ""
            1 -> pageSource = ""
            2 -> pageSource = ""
        }

        // releaseFlag 2 gives "hot" and any other nonzero value gives "new".
        if (bean.releaseFlag != 0) {
            sortTag = if (bean.releaseFlag == 2) "hot" else "new"
        }
    }

    private fun openAuthorCenter(context: Context, bean: ArticleInfoBean) {
        PersonalCenterActivity.launch(context, bean.author.openid)
    }

    private fun invokeAndTrack(callback: ((articleBean: ArticleInfoBean) -> Unit), bean: ArticleInfoBean) {
        // The callback runs before the tracking call, so publish info is reported even when the
        // callback opens another screen.
        callback.invoke(bean)
        CommunityTrackReporter.trackPublishInfo(tabType, pageSource, sortTag, bean)
    }
}
