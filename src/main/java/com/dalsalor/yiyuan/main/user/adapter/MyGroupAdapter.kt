/*
 * Binds each group chat entry into a NimGroupItemBinding row. For every item, convert first builds
 * the preview text from the contact's latest message, then picks a subtitle tip (mention or emoji
 * reply), and finally wires the row click, passing that tip type along so the click can report it.
 * On click the row calls AitManager.clearAit if a subtitle was showing, blanks the subtitle, sends
 * the tip state to EventTracker and opens the group's circle screen. Message lookups go through
 * NimManager, and the activity supplies strings and the coroutine scope.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.GroupItemBean
import com.dalsalor.yiyuan.bean.chart.RoomBean
import com.dalsalor.yiyuan.bean.chart.attachment.LinkAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.RedEnvelopeMsgAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.RedPacketAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.WikiAttachment
import com.dalsalor.yiyuan.databinding.NimGroupItemBinding
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.chat.model.ait.AitManager
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NewAitMessageManager
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.GsonUtils
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.welvezo.youxiaofugdtyz01.R
import kotlinx.coroutines.launch
import common.core.app.chat.helper.circle.GameTypeManager
import qsch.qtech.sq.analytics.EventTracker

class MyGroupAdapter(
    private val activity: AppCompatActivity,
    dataArray: ArrayList<GroupItemBean>,
) : MVVMBaseQuickAdapter<GroupItemBean, MVVMBaseViewHolder<NimGroupItemBinding>>(dataArray) {

    /**
     * Inflates without attaching to the parent, since the list attaches the row view itself.
     */
    override fun createBinding(parent: ViewGroup): ViewBinding {
        return NimGroupItemBinding.inflate(LayoutInflater.from(context), parent, false)

    }

    //内容文本
    private fun initContent(
        bean: GroupItemBean,
        holder: MVVMBaseViewHolder<NimGroupItemBinding>
    ) {
        // With no recent contact there is no message to preview, so the row keeps whatever content
        // the binding already holds.
        bean.recentContact ?: return
        var content = holder.mBinding.getContent()
        // Notification and tip entries look up their message inside a coroutine on the activity's
        // lifecycle scope; other entries look it up inline.
        if (bean.isNotification || bean.isTip) {
            activity.lifecycleScope.launch {
                val mes = NimManager.getInstance().findMessage(
                    bean.recentContact!!.sessionType.value,
                    bean.recentContact!!.recentMessageId
                ) ?: return@launch
                // Tip messages use their raw content and skip the notice-visibility check below.
                if (mes.msgType == MsgTypeEnum.tip) {
                    content = mes.content
                    return@launch
                }

                // A notice that ReceiverUtil reports as not visible leaves content unchanged, and
                // so does an empty notification text.
                if (
                    !ReceiverUtil.getInstance().isVisibleNotice(mes)
                )
                    return@launch
                val tmpConten =
                    ReceiverUtil.getInstance().getNotificationContent(mes)
                if (!TextUtils.isEmpty(tmpConten)) {
                    content = tmpConten
                }
            }
        } else {
            // If the message cannot be found, the method returns before setContent, so the row
            // keeps its previous content.
            val mes = NimManager.getInstance().findMessage(
                bean.recentContact!!.sessionType.value,
                bean.recentContact!!.recentMessageId
            ) ?: return
            // Visible notices get the built preview; others show the sender nick, a full-width
            // colon and the undefined-type string.
            content = if (ReceiverUtil.getInstance().isVisibleNotice(mes)) {
                getContentText(bean)
            } else {
                bean.recentContact!!.fromNick + "：" + activity.getString(R.string.string_undef_type)
            }
        }
        holder.mBinding.setContent(content)
        // Only plain text messages get emoji codes swapped for images; other types keep the plain
        // text set just above.
        var mte: MsgTypeEnum? = null
        if (bean.recentContact != null) {
            mte = bean.recentContact!!.msgType
        }
        if (mte == MsgTypeEnum.text) {
            holder.mBinding.contentText.setText(EmojiReplaceUtil.replaceEmoji(SpannableString(content)))
        }
    }


    /**
     * Returns an empty string when no account is logged in. Attachment types are checked in order:
     * link and wiki both give the link label plus any title, the two red packet types get composed
     * sentences, and anything else uses the contact's content.
     */
    private fun getContentText(bean: GroupItemBean): String {
        var msgs = ""
        val account: String = NimManager.getInstance().account ?: return msgs
        val attachment = bean.recentContact!!.attachment
        if (attachment is LinkAttachment) {
            val attr = bean.recentContact!!.attachment as LinkAttachment

            var lm = activity.getString(R.string.nim_link_des)
            attr.title?.let { lm += it }
            msgs = lm
        } else if (attachment is WikiAttachment) {
            val attr = bean.recentContact!!.attachment as WikiAttachment

            var lm = activity.getString(R.string.nim_link_des)
            attr.title?.let { lm += it }
            msgs = lm
        } else if (attachment is RedPacketAttachment) {
            val attr = bean.recentContact!!.attachment as RedPacketAttachment
            // The sender is shown as "我" when the current account sent it. A redPackStateType of 1
            // adds nothing, while any other value or null data appends "预告". For example, "Li"
            // sending with state 2 gives "[红包]Li发了一个红包预告".
            val fr = if (bean.recentContact?.fromAccount == account) {
                "我"
            } else {
                bean.recentContact?.fromNick ?: ""
            }
            msgs = "[红包]"
            msgs += "${fr}发了一个红包"
            msgs += if (attr.data?.redPackStateType == 1) {
                ""
            } else {
                "预告"
            }
        } else if (attachment is RedEnvelopeMsgAttachment) {
            val attr = bean.recentContact!!.attachment as RedEnvelopeMsgAttachment
            msgs = "[红包]"
            // Picks one of four sentences by comparing receiver and sender with the account from
            // ReceiverUtil, not the NimManager account read above.
            msgs += if (attr.receiverAccount == ReceiverUtil.getInstance().getCurrentAccount()) {
                //我领取别人红包
                if (attr.receiverAccount == attr.senderAccount) {
                    "你领取了自己发的红包"
                } else {
                    "你领取了${attr.senderName}的红包"
                }
            } else {
                //我的红包被领取
                if (attr.senderAccount == ReceiverUtil.getInstance().getCurrentAccount()) {
                    "${attr.receiverName}领取了你的红包"
                } else {
                    //其它人领取红包通知
                    "${attr.receiverName}领取了${attr.senderName}的红包"
                }
            }

        } else {
            msgs =
                bean.recentContact!!.content
        }

        // Messages from other accounts get the sender nick and a full-width colon in front, e.g.
        // "Li：[红包]…".
        if (bean.recentContact!!.fromAccount != account) {
            msgs = bean.recentContact!!.fromNick + "：" + msgs
        }

        return msgs
    }

    /**
     * Which subtitle tip a row shows. It is also handed to the click handler, where
     * updateUnreadTips maps it to an analytics code.
     */
    enum class TipsType {
        NONE,
        AIT,
        EMOJI
    }

    /**
     * Returns NONE without touching the subtitle when no account is logged in, so a recycled row
     * can keep an old subtitle.
     */
    private fun resolveTipsType(data: GroupItemBean, holder: MVVMBaseViewHolder<NimGroupItemBinding>): TipsType {
        if (TextUtils.isEmpty(NimManager.getInstance().account)) {
            return TipsType.NONE
        }
        val emote = data.emoReply
        val aitTips: IMMessage? = data.recentContact?.let { NewAitMessageManager.getCacheMessage(it.contactId) }
        var tipsType: TipsType
        if (emote == null && aitTips == null) {
            tipsType = TipsType.NONE
        }
        else if (emote != null && aitTips != null) {
            if (!AitManager.isAitMessage(aitTips)) {
                val time = aitTips.time / 1000
                tipsType = if (time < emote.replyTime) {
                    TipsType.EMOJI
                }
                else {
                    TipsType.AIT
                }
            }
            else {
                tipsType = TipsType.EMOJI
            }
        }
        else if (emote != null) {
            tipsType = TipsType.EMOJI
        }
        else if (aitTips != null && !AitManager.isAitMessage(aitTips)) {
            tipsType = TipsType.AIT
        }
        else {
            tipsType = TipsType.NONE
        }

        // Each branch writes the subtitle, so a reused view holder does not keep another row's
        // tip.
        when (tipsType) {
            TipsType.AIT -> {
                holder.mBinding.setSubtitle("[有人@我]")
            }
            TipsType.EMOJI -> {
                val reply = emote
                if (reply != null) {
                    // Builds "[" plus the emoji-rendered common name plus "表情回复]", using
                    // subtitleText as the target view for the rendering.
                    val builder = SpannableStringBuilder().append("[")
                    builder.append(EmojiReplaceUtil.replaceEmoji(holder.mBinding.subtitleText, SpannableString(reply.emojiCommonName)))
                    holder.mBinding.setSubtitle(builder.append("表情回复]"))
                }
            }
            TipsType.NONE -> holder.mBinding.setSubtitle("")
        }
        return tipsType
    }

    private fun bindItemClick(
        bean: GroupItemBean,
        holder: MVVMBaseViewHolder<NimGroupItemBinding>,
        type: TipsType,
    ) {

        // The listener is replaced on every bind, so it captures the current bean and tip type.
        holder.itemView.setOnClickListener {
            // clearAit runs only while a tip is showing. The subtitle is blanked before the screen
            // opens, but the type reported is still the one resolved at bind time.
            if (!TextUtils.isEmpty(holder.mBinding.getSubtitle()))
                AitManager.clearAit(bean.recentContact)
            holder.mBinding.setSubtitle("")
            updateUnreadTips(bean, type)
            GameTypeManager.openGamersCircle(
                activity,
                JumpEnterBean.create(
                    bean.team.id, -1, 0, NimEnterSourceType.OTHER
                )
            )

        }
    }

    private fun updateUnreadTips(bean: GroupItemBean, type: TipsType) {
        // Reports nothing unless extServer parses into a RoomBean that has a roomid.
        if (TextUtils.isEmpty(bean.team.extServer)) return
        (GsonUtils.fromJson(bean.team.extServer, RoomBean::class.java))?.let {
            val roomId = it.roomid ?: return
            // Codes come in the order 3 (showTips), then 1 (unread shown and not DND), then 2 for
            // AIT or 4 for EMOJI. With showTips and AIT the text is "3,2"; with none of them it is
            // "".
            val showTipsText = listOfNotNull(
                if(bean.showTips) 3 else null,
                if (bean.showUnread() && !bean.isDND) 1 else null,
                when(type) {
                    TipsType.NONE -> null
                    TipsType.AIT -> 2
                    TipsType.EMOJI -> 4
                }
            ).joinToString(",")
            // The state is 1 when there are unread messages and 2 otherwise. Without a recent
            // contact it reports 2 with a count of 0.
            bean.recentContact?.let { recentContact ->
                EventTracker.reportTipsState(
                    bean.team.id,
                    roomId,
                    if(recentContact.unreadCount > 0) 1 else 2,
                    recentContact.unreadCount,
                    showTipsText
                )
            } ?: run {
                EventTracker.reportTipsState(
                    bean.team.id,
                    roomId,
                    2,
                    0,
                    showTipsText
                )
            }
        }
    }

    /**
     * Content comes first, then the tip, whose type the click handler needs; setItem runs last.
     */
    override fun convert(holder: MVVMBaseViewHolder<NimGroupItemBinding>, item: GroupItemBean) {
        initContent(item, holder)
        val tipsType = resolveTipsType(item, holder)
        bindItemClick(item, holder, tipsType)
        holder.mBinding.setItem(item)
    }
}
