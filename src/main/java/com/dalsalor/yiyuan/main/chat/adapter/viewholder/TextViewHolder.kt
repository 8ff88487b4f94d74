/*
 * Renders a plain-text chat message inside the base holder's content container. The text passes
 * through @-mention formatting, emoji replacement, game-name highlighting and a question icon
 * before it is set on the text view. The tail shows an answer count and turns on highlighting when
 * the remote extension holds a positive Int "answer_num". The extra section shows a quoted reply
 * parsed from "replay_message". Tapping the status view opens a create-post dialog whose second
 * action clears the manager flag and calls the listener stored by messageScrollToBottom.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.bean.chart.ReplayBean
import com.dalsalor.yiyuan.databinding.NimItemUserinfoRightBinding
import com.dalsalor.yiyuan.databinding.NimTextItemBinding
import com.dalsalor.yiyuan.dialog.AffirmCreatePostDialog
import com.dalsalor.yiyuan.main.chat.adapter.MessageAdapter
import com.dalsalor.yiyuan.main.chat.adapter.msg.MessageRepeatOpt
import com.dalsalor.yiyuan.main.chat.model.ait.AitManager
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.GsonUtils
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.welvezo.youxiaofugdtyz01.R
import app.core.module.feature.chat.message.game.GameRecommend
import core.common.base.listener.AffirmListener
import com.growingio.android.sdk.autoburry.VdsAgent
import qsch.qtech.sq.analytics.EventTracker

class TextViewHolder<V : ViewBinding>(messageBinding: V) : MessageBaseViewHolder<V>(messageBinding) {

    /**
     * Inflated into contentContainer on first access; it stays null when there is no container,
     * and every binder that reads it then returns early.
     */
    val contentBinding by lazy {
        contentContainer?.let { NimTextItemBinding.inflate(LayoutInflater.from(it.context), it) }
    }

    var messageListener: MessageAdapter.MessageClickListener? = null

    override fun onBindContent(message: IMMessage, context: Context) {
        // Both the root and the content view must exist, otherwise nothing is bound: no text, no
        // tag, no bubble and no status click.
        val color = contentBinding?.root ?: return
        val textItemView = contentBinding?.content ?: return

        message.content?.let { sourceContent ->
            val preparedContent = AitManager.formatAitContent(sourceContent, message)
            // Emoji are scaled to 0.42 of the text size. The next two calls ignore any return
            // value, so the text view is given this same spannable object.
            val spannable = EmojiReplaceUtil.replaceEmoji(textItemView, SpannableString(preparedContent), docScale = 0.42f) as SpannableString
            GameRecommend.highlightGameName(message, spannable)
            if (spannable != null) {
                QuestionHelper.getInstance().applyQuestionIcon(context, message, spannable)
                textItemView.text = spannable
            } else {
                QuestionHelper.getInstance().applyQuestionIcon(context, message, spannable)
                textItemView.text = spannable
            }
        }
        // Runs even when message.content is null, so tagging and bubble styling never depend on
        // the text.
        MessageRepeatOpt.getInstance().setMessageTag(message,color)
        contentContainer?.let { root ->
            MessageRepeatOpt.getInstance().applyUserBubble(message, context, root, textItemView,this)
        }
        // The holder is passed along so the dialog's callbacks can reach messageListener and
        // clearUserInfoFlag.
        getStatusView()?.setOnClickListener {
            showCreatePostDialog(context, message,this,it)
        }
    }

    /**
     * Highlighting is turned off when the remote extension is missing, "answer_num" is missing, or
     * its value is not a positive Int. For example, 3 turns it on and puts the formatted
     * answer-count string with 3 into the name view. A 0 or a non-Int value such as 3.0 turns it
     * off.
     */
    override fun onBindTail(message: IMMessage, context: Context) {
        val color = message.remoteExtension?: run {
            setHighlight(false)
            return
        }
        val text = color["answer_num"] ?: run {
            setHighlight(false)
            return
        }
        if (text is Int && text > 0){
            setHighlight(true)
            getNameView()?.text = context.getString(R.string.string_answer_num,text)
        }else{
            setHighlight(false)
        }
    }

    override fun onBindExtra(message: IMMessage, context: Context) {
        // 本地扩展没有回复数据时使用远端扩展
        val replayMap = message.localExtension?.takeIf { it["replay_message"] != null }?:message.remoteExtension?:run {
            setBubbleState(false)
            return
        }
        // The stored value must be a JSON string or null, because the cast to String? accepts
        // nothing else.
        val extr = replayMap["replay_message"]?:run {
            setBubbleState(false)
            return
        }
        // A null parse result hides the bubble and returns.
        val replayBean = GsonUtils.fromJson(extr as String?,ReplayBean::class.java)?:run {
            setBubbleState(false)
            return
        }
        // Shows the reply bubble; binding through this holder keeps the same path as
        // replayMessage.
        MessageRepeatOpt.getInstance().bindReplay(context,replayBean,this)
    }

    /**
     * Only stores the listener; the create-post dialog's second action later calls its
     * onListRefresh.
     */
    fun messageScrollToBottom(listener: MessageAdapter.MessageClickListener){
        messageListener = listener
    }

    /**
     * Binds a reply from a bean the caller already has, using the root view's context and skipping
     * the extension lookup that onBindExtra does.
     */
    fun replayMessage(replayBean:ReplayBean){
        MessageRepeatOpt.getInstance().bindReplay(binding.root.context,replayBean,this)
    }

    fun release() {
    }

    fun clearUserInfoFlag(){
        // Only the right-side user-info layout has the manager flag; other bindings are left
        // unchanged.
        if (binding is NimItemUserinfoRightBinding){
            binding.setIsManagerVisible(false)
        }
    }

    companion object{
        /**
         * Builds and shows the confirmation dialog for this message. It then records a
         * message-click event with the current room id, room name and message uuid.
         */
        fun showCreatePostDialog(
            context: Context,
            message: IMMessage,
            textViewHolder: TextViewHolder<*>,
            view: View
        ) {
            VdsAgent.lambdaOnClick(view)
            val dialog = AffirmCreatePostDialog(context,message,object : AffirmListener{
                override fun onFirstAction() {

                }

                // Clears the manager flag on the holder, then asks the adapter's listener, if one
                // was set, to refresh the list.
                override fun onSecondAction() {
                    textViewHolder.clearUserInfoFlag()
                    textViewHolder.messageListener?.onListRefresh()
                }
            })
            dialog.show()
            EventTracker.trackMessageClick(NimManager.getInstance().roomId, NimManager.getInstance().roomName, message.uuid)
        }
    }
}
