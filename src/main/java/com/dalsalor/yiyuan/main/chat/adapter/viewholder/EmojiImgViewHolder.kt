/*
 * Shows an emoji-image chat message. Its own layout is inflated into the base holder's content
 * container the first time it is used. Binding loads the attachment URL through Glide into an
 * AnimatableImageTarget so animated images play. It also sets a debounced tap that opens the
 * detail screen and logs an event, and a long press that calls a callback set from outside.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.bean.chart.attachment.EmojiImgAttachment
import com.dalsalor.yiyuan.databinding.NimEmojiImgItemBinding
import com.dalsalor.yiyuan.main.chat.activity.EmojiImgDetailActivity
import com.bumptech.glide.Glide
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.welvezo.youxiaofugdtyz01.R
import app.core.logic.web.singleClick
import qsch.qtech.sq.analytics.EventTracker

class EmojiImgViewHolder<V : ViewBinding>(messageBinding: V) :
    MessageBaseViewHolder<V>(messageBinding) {

    /**
     * This is null when the base holder has no content container. The inflated view is attached to
     * that container, so later reads reuse the same binding.
     */
    val contentBinding: NimEmojiImgItemBinding? by lazy {
        contentContainer?.run {
            NimEmojiImgItemBinding.inflate(LayoutInflater.from(context), this, true)
        }
    }

    override fun needsPadding(): Boolean {
        return false
    }

    override fun onBindContent(message: IMMessage, context: Context) {
        // The bubble background is cleared so the image is shown bare.
        contentContainer?.background = null
        contentBinding?.imageView?.apply {
            // If the attachment is not an EmojiImgAttachment or has no data, the method returns
            // without loading or setting listeners.
            val emojiImgAttachment = message.attachment as? EmojiImgAttachment ?: return
            val data = emojiImgAttachment.data ?: return
            Glide.with(this).load(data.url)
                .placeholder(R.drawable.ic_loading_placeholder)
                .into(AnimatableImageTarget(this))

            singleClick({
                // Data is read again at click time, so if it is null by then the tap does nothing.
                emojiImgAttachment.data?.also {
                    EmojiImgDetailActivity.start(this.context, message.fromAccount, it)
                    EventTracker.trackEmojiClick(it.emojiId)
                }
            }, 500)
            setOnLongClickListener {
                // Returning true consumes the long press, even when no callback has been
                // registered.
                longClickCallback?.invoke()
                true
            }
        }
    }

    /**
     * Read when the press happens, so it can be set before or after binding.
     */
    private var longClickCallback: (() -> Unit)? = null

    fun setLongClickCallback(onLongCallBack: (() -> Unit)) {
        longClickCallback = onLongCallBack
    }
}
