/*
 * Binds one cell of a four-column grid of collected emoji. bind first sizes the spacer views from
 * the screen width and the cell's position, then loads either the add placeholder icon or the
 * emoji image through Glide. Finally it wires a debounced tap that sends the emoji and a long
 * press that reports the cell, both to the optional EmojiActionListener.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.dalsalor.yiyuan.databinding.CollectionEmojiItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.DensityUtils
import app.core.common.callback.EmojiActionListener
import app.core.logic.web.lastClickTime

class CollectionEmojiViewHolder(mBinding: CollectionEmojiItemBinding) : RecyclerView.ViewHolder(mBinding!!.root) {


    var mBinding: CollectionEmojiItemBinding = mBinding

    /**
     * The number of grid columns, used both for the gap arithmetic and to find the first row and
     * the last column.
     */
    private val columnCount = 4

    /**
     * The add-emoji cell is recognised by an empty url combined with the name "addEmoji".
     */
    private fun isAddEmojiPlaceholder(data: CollectEmojiBean): Boolean {
        return TextUtils.isEmpty(data.url) && data.name == "addEmoji"
    }

    fun bind(position: Int, data: CollectEmojiBean, emojiActionListener: EmojiActionListener?) {
        // 设置间距
        updateItemMargins(position)
        // 显示图标
        if (isAddEmojiPlaceholder(data)) {
            showEmptyIcon()
        } else {
            Glide.with(mBinding.root.context)
                .asBitmap()
                .load(data.url)
                .placeholder(com.luck.picture.lib.R.drawable.ps_image_placeholder)
                .into(object : BitmapImageViewTarget(mBinding.ivEmoji) {
                    // A null bitmap is ignored, which leaves whatever drawable the view already
                    // shows.
                    override fun setResource(resource: Bitmap?) {
                        if (resource != null) {
                            val roundedBitmapDrawable = BitmapDrawable(resource)
                            mBinding.ivEmoji.setImageDrawable(roundedBitmapDrawable)
                        }
                    }
                })
        }
        // 设置监听
        bindListeners(position, data, emojiActionListener)
    }

    private fun bindListeners(position: Int, data: CollectEmojiBean, emojiActionListener: EmojiActionListener?) {
        // The listener is rebuilt on each bind with an 800 ms interval and the current data.
        mBinding.root.setOnClickListener(DebounceClickListener(mBinding.root, 800, emojiActionListener, data))
        // Returning true consumes the long press, so the click listener does not also fire.
        mBinding.root.setOnLongClickListener {
            emojiActionListener?.onCollectEmojiClick(data, position, mBinding.root)
            true
        }
    }
    private class DebounceClickListener(
        private val rootView: View,
        private val intervalMillis: Long,
        private val listener: EmojiActionListener?,
        private val data: CollectEmojiBean
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            // The last tap time is stored on the root view, so it survives listener replacement.
            // Example: taps at 1000 ms and 1500 ms differ by 500, which is not over 800, so the
            // second tap is dropped. A Checkable root skips the interval check.
            if (currentTime - rootView.lastClickTime > intervalMillis|| rootView is Checkable) {
                rootView.lastClickTime = currentTime
                listener?.onCollectEmojiSend(data)
            }
        }
    }

    private fun updateItemMargins(position: Int) {
        // Gap = screen width minus four cell widths minus 16 dp padding on each side, shared
        // across three gaps. Example: a 1080 px screen at density 3 gives 1080 − 840 − 96 = 144,
        // so each gap is 48.
        var margin = (DensityUtils.getScreenWidth(mBinding.root.context) - DensityUtils.dp2px(mBinding.root.context, initialWitdh) * columnCount ) - (DensityUtils.dp2px(mBinding.root.context, 16) * 2)
        margin /= columnCount - 1
        val isLastColumn = (position % columnCount == columnCount - 1)
        // Cells in the last column take no trailing gap.
        if (isLastColumn) {
            margin = 0
        }
        // Positions 0 to 3 form the first row and are the only cells that show the top spacer.
        if (position < columnCount) {
            with(BaseExpandFun) { mBinding.collectionTopMargin.setViewHeight(DensityUtils.dp2px(mBinding.root.context, initialWitdh) + margin) }
            mBinding.collectionTopMargin.visibility = View.VISIBLE
        } else {
            mBinding.collectionTopMargin.visibility = View.GONE
        }
        with(BaseExpandFun) { mBinding.collectionEmojiMargin.setViewHeight(DensityUtils.dp2px(mBinding.root.context, initialWitdh) + margin) }
    }

    private fun showEmptyIcon() {
        Glide.with(mBinding.root.context)
            .load(R.drawable.upload_emoji_empty_icon)
            .into(mBinding.ivEmoji)
    }
    /**
     * initialWitdh is the cell size in dp, converted to px for every spacer height.
     */
    companion object {
        // 正常显示宽高
        private val initialWitdh = 70
    }
}
