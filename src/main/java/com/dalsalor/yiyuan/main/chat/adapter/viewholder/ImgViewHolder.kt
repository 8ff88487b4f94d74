/*
 * Shows an image chat message. Its layout is inflated lazily into the base container, and the
 * ImageAttachment URL is loaded with Glide. A tap logs an analytics event and opens the
 * full-screen viewer at most once per 500 ms. A long press calls a callback set from outside.
 * Because lastClickTime belongs to the holder, the debounce applies per recycled view and not
 * across the whole list.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.databinding.NimImgItemBinding
import com.dalsalor.yiyuan.main.chat.activity.NimViewBigImageActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.bumptech.glide.Glide
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.AppManager
import qsch.qtech.sq.analytics.EventTracker

class ImgViewHolder<V : ViewBinding>(messageBinding: V) : MessageBaseViewHolder<V>(messageBinding) {

    /**
     * Millisecond time of the last accepted tap; the starting value of 0 lets the first tap
     * through.
     */
    private var lastClickTime = 0L

    val contentBinding: NimImgItemBinding? by lazy {
        contentContainer?.run {
            NimImgItemBinding.inflate(LayoutInflater.from(context), this, true)
        }
    }

    override fun needsPadding(): Boolean {
        return false
    }

    private fun onImageClick(ossUrl: String?, holder: ImgViewHolder<*>, message: IMMessage, view: View) {

        // With no top activity, nothing is logged and nothing opens.
        val activity = AppManager.getTopActivity() ?: return

        // 图片点击埋点
        EventTracker.trackImClick(
            NimManager.getInstance().teamId,
            NimManager.getInstance().roomName, 1, ossUrl, 2
        )

        // For example, taps at 1000 and 1300 ms open the viewer once (1300 - 1000 = 300). A tap at
        // 1600 opens it again, since 600 > 500.
        if (System.currentTimeMillis() - holder.lastClickTime > 500) {
            holder.lastClickTime = System.currentTimeMillis()
            NimViewBigImageActivity.startWithMessage(activity, message)
        }
    }

    private fun onImageLongClick(holder: ImgViewHolder<*>, view: View): Boolean {
        // Returns true so the press is consumed even when no callback is set.
        holder.longClickCallback?.invoke()
        return true
    }

    override fun onBindContent(message: IMMessage, context: Context) {
        contentBinding?.image?.apply {
            // For any other attachment type the image view gets no load and no new listeners.
            if (message.attachment is ImageAttachment) {
                val imgAttachMent = message.attachment as ImageAttachment
                val ossUrl = imgAttachMent.url
                Glide.with(this)
                    .load(ossUrl)
                    .placeholder(R.drawable.ic_loading_placeholder)
                    .into(this)

                setOnClickListener {
                    onImageClick(ossUrl, this@ImgViewHolder, message, it)
                }

                setOnLongClickListener {
                    onImageLongClick(this@ImgViewHolder, it)
                }
            }
        }
    }

    private var longClickCallback: (() -> Unit)? = null

    fun setLongClickCallback(onLongCallBack: (() -> Unit)) {
        longClickCallback = onLongCallBack
    }
}
