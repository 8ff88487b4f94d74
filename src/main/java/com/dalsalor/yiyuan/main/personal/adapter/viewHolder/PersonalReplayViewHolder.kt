/*
 * Binds one reply in the personal page list. It sets the data-binding bean, the reply text with an
 * optional colored "@nickname:" prefix, the byContent label and a nine-grid of images parsed from
 * a comma-separated string. Row taps and debounced taps on the label both call openReplyTarget,
 * which picks a destination by relaType: the community post page for 0 and the reply screen for 1
 * and 2. Each call then logs a reply-click event with the article id and an owner label.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.personal.PersonalReplayBean
import com.dalsalor.yiyuan.databinding.ItemPersonalReplayLayoutBinding
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import com.dalsalor.yiyuan.main.community.adapter.viewholder.BaseCommunityPicLogic
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import app.core.logic.web.lastClickTime
import qsch.qtech.qtech.user.AppManager
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.StringUtils2
import qsch.qtech.sq.analytics.EventTracker

class PersonalReplayViewHolder(private val binding: ItemPersonalReplayLayoutBinding) :
    RecyclerView.ViewHolder(binding.root), BaseCommunityPicLogic {

    fun bind(
        replyBean: PersonalReplayBean,
        isLast: Boolean
    ) {
        //设置基本内容
        binding.setReplayBean(replyBean)
        //设置评论内容
        bindContent(binding, replyBean)
        //设置九宫格图片
        bindPics(binding, replyBean)

        binding.clRoot.setOnClickListener {
            openReplyTarget(replyBean)
        }

        // The label goes through an 800ms debounce and passes false for isOpenRelyDetail, while
        // the row click uses the default true.
        binding.replayLabel.setOnClickListener(DebouncedClickListener(binding.replayLabel, 800, this, replyBean))

        binding.gapView.visibility = if (isLast) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * 防抖动防止重复点击
     */
    class DebouncedClickListener(private val view: View,
                                 private val delayMillis: Long,
                                 private val holder: PersonalReplayViewHolder,
                                 private val bean: PersonalReplayBean) : View.OnClickListener {
        /**
         * Same rule as the article holder's listener. After a click accepted at time t on this
         * view, clicks before t+800ms are dropped. Checkable views always pass.
         */
        override fun onClick(v: View) {
            // 当前系统时间
            val currentTimeMillis = System.currentTimeMillis()
            // 比较两次点击时间
            if (currentTimeMillis - view.lastClickTime > delayMillis || view is Checkable) {
                view.lastClickTime = currentTimeMillis
                val button = (view as TextView)
                // 两次点击间隔大于延迟时间（或控件可选中）时才跳转
                holder.openReplyTarget(bean, false)
            }
        }

    }

    private fun bindContent(binding: ItemPersonalReplayLayoutBinding, bean: PersonalReplayBean) {
        //content
        if (AppManager.isEmptyString(bean.content)) {
            binding.contentView.visibility = View.GONE
        } else {
            binding.contentView.visibility = View.VISIBLE
            if (AppManager.isEmptyString(bean.replyNickname)) {
                // With no reply nickname, the content is shown with only emoji replaced and no
                // prefix.
                bindContentText(binding, bean)
            } else {
                // appColor marks the nickname. The dark 333333 color is used for both the prefix
                // and the content.
                val blueTextColorSpan =
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            binding.root.context,
                            com.norteria.webgame.R.color.appColor
                        )
                    )
                val textColorSpan =
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            binding.root.context,
                            com.welvezo.youxiaofugdtyz01.R.color.color_FF333333
                        )
                    )
                val replay = BTApp.getContext().getString(com.welvezo.youxiaofugdtyz01.R.string.string_replay)
                val replyName = "@" + bean.replyNickname + ":"
                val contetnRes =
                    EmojiReplaceUtil.replaceEmoji(
                        binding.root.context,
                        SpannableString(bean.content)
                    )
                // Span bounds, for example with a prefix of length 2 and nickname Amy: replyName
                // is "@Amy:" (5 chars), so the dark span covers [0,2), appColor covers [2,7) and
                // the content starts at 7. The content length is taken from the emoji-replaced
                // text, so the ranges match what is appended.
                val three = replay.length
                val another = three + replyName.length
                // If emoji replacement yields null, the content view keeps whatever text it
                // already had.
                if (contetnRes!=null){
                    val last = another + contetnRes.length
                    val target =
                        replay+
                                replyName +
                                contetnRes
                    val spannableString = SpannableStringBuilder()
                    spannableString.append(target)
                    spannableString.setSpan(textColorSpan, 0, three, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableString.setSpan(blueTextColorSpan, three, another, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // A new span copying the dark color is needed here. Calling setSpan with an
                    // object already attached moves it rather than adding a second range, so
                    // reusing textColorSpan would uncolor the prefix.
                    spannableString.setSpan(ForegroundColorSpan(textColorSpan.foregroundColor), another, last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.contentView.text = EmojiReplaceUtil.replaceEmoji(spannableString)
                }
            }
        }

        // When byContent is non-empty it fills replayLabel with emoji replaced; otherwise the
        // label is hidden.
        if (StringUtils2.isNotEmpty(bean.byContent)) {
            binding.replayLabel.visibility = View.VISIBLE
            binding.replayLabel.text =
                EmojiReplaceUtil.replaceEmoji(
                    binding.root.context,
                    SpannableString(bean.byContent)
                )
        } else {
            binding.replayLabel.visibility = View.GONE
        }

    }

    private fun bindContentText(
        binding: ItemPersonalReplayLayoutBinding,
        bean: PersonalReplayBean
    ) {
        binding.contentView.text = EmojiReplaceUtil.replaceEmoji(binding.root.context, SpannableString(bean.content))
    }

    private fun bindPics(binding: ItemPersonalReplayLayoutBinding, bean: PersonalReplayBean) {
        // Reply images use a 78dp default scale height and the reply's publishType.
        val picDefaultScaleHeight = DensityUtils.dp2px(binding.root.context, 78)
        val picList = splitPicList(bean.picList)
        loadNinePicture(
            binding.root.context,
            picList,
            picDefaultScaleHeight,
            bean.publishType,
            null,
            binding.ninePalaceGrid
        )
    }

    /**
     * Splits on commas with no trimming. "a.jpg,b.jpg" gives two entries, and "a.jpg," gives two
     * with the second empty. The early return makes an empty string give an empty list instead of
     * one empty entry.
     */
    private fun splitPicList(picList: String): ArrayList<String> {
        val resultList = arrayListOf<String>()
        if (AppManager.isEmptyString(picList)) {
            return resultList
        }
        resultList.addAll(picList.split(",")) //将地址字符串用逗号分割成多个地址
        return resultList
    }

    /**
     * relaType values other than 0, 1 and 2 open nothing, but the click event is still tracked.
     */
    private fun openReplyTarget(bean: PersonalReplayBean, isOpenRelyDetail: Boolean = true) {
        // 0：社区帖子详情，1、2：评论回复页
        when (bean.relaType) {
            0 -> {
                // Type 0 opens the post page from communityUrl, with relaCommentid, game id,
                // circle id and circle tid appended, plus tracking data.
                val jumpUrl =
                    AppManager.appendCommunityParams(
                        bean.communityUrl,
                        bean.relaCommentid,
                        bean.gameId,
                        bean.circleId,
                        bean.circleTid
                    )
                CommunityDetailActivity.start(
                    binding.root.context,
                    jumpUrl, buildTrackData(bean)
                )
            }

            1 -> {
                // Types 1 and 2 open the same reply screen with relaCommentid as an Int. They
                // differ only in the fourth argument: 1 for type 1 and 0 for type 2.
                MessageReplayActivity.launchFromGame(
                    binding.root.context, bean.relaCommentid.toInt(),
                    bean.gameName,
                    1,
                    bean.gameId,
                    true
                )
            }

            2 -> {
                MessageReplayActivity.launchFromGame(
                    binding.root.context, bean.relaCommentid.toInt(),
                    bean.gameName,
                    0,
                    bean.gameId,
                    true
                )
            }
        }
        EventTracker.trackPersonalReplyClick(bean.articleId.toString(), getOwnerLabel())
    }

    private fun buildTrackData(bean: PersonalReplayBean): TrackData {
        // The page is PersonalCenterActivity and the source is this holder's class name. withId is
        // called with content first and then with articleId.
        val trackData = TrackData.createTrackData(
            PersonalCenterActivity::class.java.simpleName,
            this::class.java.simpleName
        )
        trackData.withId(bean.content)
        trackData.withId(bean.articleId.toString())
        return trackData
    }

    private fun getOwnerLabel(): String {
        if (PersonalCenterActivity.isSelf()) {
            return "自己"
        }
        return "他人"
    }

}
