/*
 * Binds one cell of the emoji grid: a drawable cached in EmojiTagManager is shown directly,
 * otherwise the image is loaded from its URL and a background download is started. Clicks report
 * the emoji and whether it belongs to the recent tab.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.databinding.EmojiSysModelItemBinding
import com.dalsalor.yiyuan.help.EmojiTagManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import qsch.qtech.qtech.case_.ui.ActivityUtils
import app.core.common.callback.EmojiSelectCallback
import qsch.qtech.sq.analytics.GlideImageEngine

class SysEmojiModelItemViewHolder(var mBinding: EmojiSysModelItemBinding) :
    RecyclerView.ViewHolder(mBinding.root) {
    fun bindEmoji(
        isRecentTab: Boolean,
        emojiList: ArrayList<OnLineEmojiDetailBean>,
        position: Int,
        onEmojiClickListener: EmojiSelectCallback?
    ) {
        val item = emojiList[position]
        loadEmoji(item)

        mBinding.ivEmoji.setOnClickListener {
            // The list and position are captured, so the emoji reported is whatever sits at that
            // index when tapped.
            onEmojiClickListener?.onEmojiSelected(emojiList[position], isRecentTab)
        }
    }

    private fun loadEmoji(bean: OnLineEmojiDetailBean) {
        val cacheDrawable = EmojiTagManager.getInstance().getDrawableById(bean.emojiCommonId)
        if (cacheDrawable == null) {
            GlideImageEngine.instance.also {
                it.loadImage(mBinding.root.context, bean.emojiCommonUrl, mBinding.ivEmoji)
            }

            loadEmojiAsync( bean)
        } else {

            mBinding.ivEmoji.setImageDrawable(cacheDrawable)
        }
    }

    private fun loadEmojiAsync(
                               bean: OnLineEmojiDetailBean) {
        val context = mBinding.root.context

        // When ActivityUtils gives no scope for this context the download is skipped; the Glide
        // load above still runs.
        val scope = ActivityUtils.scope(context)
        scope?.launch {
            // downloadEmoji runs on the IO dispatcher, off the main thread.
            withContext(Dispatchers.IO) {
                EmojiTagManager.getInstance().downloadEmoji(
                    mBinding.root.context, bean.emojiCommonUrl, bean
                )
            }
        }
    }
}
