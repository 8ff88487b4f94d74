package common.lib.base.widget.community.reply

import android.graphics.Color
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ui.community.item.helper.ReplyActionListener
import app.core.logic.web.singleClick
import coil.load
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.image.ImageSourceType
import com.dalsalor.yiyuan.databinding.CommunityReplyBottomButtonLayoutBinding
import com.dalsalor.yiyuan.databinding.CommunityReplyUserInfoLayoutBinding
import com.dalsalor.yiyuan.databinding.LayoutCommunityFunctionalModuleBinding
import com.dalsalor.yiyuan.enums.CommunityMoreType
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.community.adapter.CommunityReplyPicAdapter
import com.dalsalor.yiyuan.main.community.helper.ReplyUserInfoType
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.SessionUtils

/**
 * Binds the parts of one community reply: the author row, the text, the pictures, the bottom
 * buttons (like, reply, reward) and the functional module. Clicks go to the listener given at bind
 * time; a null listener leaves the views without actions.
 */
object ReplyViewHelper {

    /** Pictures per row in a reply's picture grid. */
    private const val PIC_SPAN = 3

    /** The coin count after a name: gold, and bold when asked. */
    fun rewardSpan(bold: Boolean): CharacterStyle = object : CharacterStyle() {
        override fun updateDrawState(tp: TextPaint) {
            tp.color = Color.parseColor("#FFFFA800")
            tp.isFakeBoldText = bold
        }
    }

    fun bindUserInfo(
        reply: CommunityDetailReplyBean,
        binding: CommunityReplyUserInfoLayoutBinding,
        listener: ReplyActionListener?,
        trackData: TrackData
    ) {
        val author = reply.author
        binding.tvUser.text = author.nickName
        binding.ivAvatar.load(author.userIcon)
        binding.ivFrameImg.visibility = if (author.showFrameImg()) View.VISIBLE else View.GONE
        if (author.showFrameImg()) binding.ivFrameImg.load(author.frameImg)
        binding.ivOfficial.visibility = if (author.showVIcon()) View.VISIBLE else View.GONE
        if (author.showVIcon()) binding.ivOfficial.load(author.vIcon)
        binding.ivAvatar.singleClick(800L) { listener?.onUserInfoClick(reply, ReplyUserInfoType.ICON) }
        binding.tvUser.singleClick(800L) { listener?.onUserInfoClick(reply, ReplyUserInfoType.NAME) }
        // The user titles open their pages with the caller's track data.
        val activity = binding.root.context as? android.app.Activity ?: return
        binding.rvUserTitle.setupAdapter(activity, author.userId.toString(), 1, 4, trackData)
    }

    /**
     * Shows the more button for the author of the reply (ME) or a manager of the community (ADMIN);
     * anyone else gets no button.
     */
    fun bindUserMore(bean: CommunityBeanPaging, binding: CommunityReplyUserInfoLayoutBinding, onMore: (CommunityMoreType) -> Unit) {
        val type = when {
            SessionUtils.isLoggedIn() && SessionUtils.getUserId() == bean.replyBean.author.userId.toString() -> CommunityMoreType.ME
            bean.userManager != null -> CommunityMoreType.ADMIN
            else -> null
        }
        binding.ivMore.visibility = if (type == null) View.GONE else View.VISIBLE
        binding.ivMore.setOnClickListener(if (type == null) null else View.OnClickListener { onMore(type) })
    }

    /** Puts the reply's text with its emoji into the view and returns it (empty when there is none). */
    fun bindContent(textView: TextView, reply: CommunityDetailReplyBean): CharSequence {
        if (reply.content.isEmpty()) {
            textView.text = ""
            return ""
        }
        return EmojiReplaceUtil.replaceEmoji(textView, SpannableString(reply.content))
    }

    /** A grid of the pictures, hidden when there are none; itemHeight 0 means a third of the width. */
    fun bindPicList(picList: List<String>, recyclerView: RecyclerView, sourceType: ImageSourceType?, itemHeight: Int = 0) {
        if (picList.isEmpty()) {
            recyclerView.visibility = View.GONE
            return
        }
        recyclerView.visibility = View.VISIBLE
        val height = if (itemHeight > 0) itemHeight
            else (DensityUtils.getScreenWidth(recyclerView.context) - DensityUtils.dp2px(recyclerView.context, 64)) / PIC_SPAN
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, PIC_SPAN)
        recyclerView.adapter = CommunityReplyPicAdapter(picList, height, sourceType)
    }

    fun bindBottomButton(reply: CommunityDetailReplyBean, binding: CommunityReplyBottomButtonLayoutBinding, listener: ReplyActionListener?) {
        binding.tvLike.isSelected = reply.praiseSelf == 1
        binding.tvLike.text = reply.likeCountStr.ifEmpty { reply.likeNum.toString() }
        binding.tvReply.text = reply.replayCountStr.ifEmpty { reply.replyNum.toString() }
        binding.tvReward.text = reply.rewardCoinValue.toString()
        binding.tvLike.singleClick(800L) { if (SessionUtils.ensureLogin(it.context)) listener?.onPraise(reply) }
        binding.tvReply.singleClick(800L) { if (SessionUtils.ensureLogin(it.context)) listener?.onReply(reply) }
        binding.tvReward.singleClick(800L) { if (SessionUtils.ensureLogin(it.context)) listener?.onReward(reply) }
    }

    fun bindFunctionalModule(
        binding: LayoutCommunityFunctionalModuleBinding,
        reply: CommunityDetailReplyBean,
        callback: FunctionalModuleCallback<CommunityDetailReplyBean>
    ) {
        // A reply cannot be collected.
        binding.llFollowRoot.visibility = View.GONE
        binding.ivPraise.isSelected = reply.praiseSelf == 1
        binding.tvLikeCount.text = reply.likeCountStr.ifEmpty { reply.likeNum.toString() }
        binding.tvReplyCount.text = reply.replayCountStr.ifEmpty { reply.replyNum.toString() }
        binding.tvAction.singleClick(800L) { if (SessionUtils.ensureLogin(it.context)) callback.onComment(reply) }
        binding.llReplyRoot.singleClick(800L) { if (SessionUtils.ensureLogin(it.context)) callback.onReply(reply) }
        binding.llShareRoot.singleClick(800L) { callback.onShare(reply) }
        binding.ivPraise.singleClick(800L) { if (SessionUtils.ensureLogin(it.context)) callback.onLike(reply) }
    }
}
