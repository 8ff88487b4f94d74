/*
 * Binds one tab section of the system emoji panel: a title above a grid of emojis. The recent-used
 * tab takes its emojis from the separately passed commonEmojiList and is collapsed when that list
 * is empty; other tabs use their own emojiCommonOfTabList. Each bind builds a fresh grid adapter
 * and layout manager.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.bean.chart.emoji.SysEmojiBean
import com.dalsalor.yiyuan.databinding.EmojiSysModelListLayoutBinding
import com.dalsalor.yiyuan.main.chat.adapter.SysEmojiModelItemAdapter
import com.dalsalor.yiyuan.main.welfare.view.SysEmojiDecoration
import app.core.common.callback.EmojiSelectCallback

class SysEmojiModelViewHolder(private var mBinding: EmojiSysModelListLayoutBinding) :
    RecyclerView.ViewHolder(mBinding.root) {

    /**
     * Only the title and grid are toggled; the root view's visibility is left as is.
     */
    private fun setContentVisibility(visibility: Int) {
        mBinding.titleText.visibility = visibility
        mBinding.recyclerView.visibility = visibility
    }
    // 绑定数据到ViewHolder
    fun bind(
        spanCount: Int,
        totalItemWidth: Int,
        item: SysEmojiBean,
        commonEmojiList: ArrayList<OnLineEmojiDetailBean>,
        onEmojiClickListener: EmojiSelectCallback?
    ) {
        if (item.isRecentUsedTab == 1 && commonEmojiList.isEmpty()) {
            setContentVisibility(View.GONE)
            return
        }

        // Restores visibility a recycled holder may carry from a hidden recent tab.
        setContentVisibility(View.VISIBLE)
        // 设置标题
        mBinding.titleText.text = item.emojiCommonTabName

        // 判断是否为"最近使用"标签
        if (item.isRecentUsedTab == 1) {
            setupRecyclerView(spanCount, totalItemWidth, true, commonEmojiList, onEmojiClickListener)
        } else {
            setupRecyclerView(spanCount, totalItemWidth, false, item.emojiCommonOfTabList, onEmojiClickListener)
        }
    }

    private fun setupRecyclerView(
        spanCount: Int, totalItemWidth: Int,
        isRecentTab: Boolean,
        emojiList: ArrayList<OnLineEmojiDetailBean>?,
        onEmojiClickListener: EmojiSelectCallback?
    ) {


        val emojiListAdapter = SysEmojiModelItemAdapter(
            isRecentTab,
            emojiList,
            onEmojiClickListener
        )
        mBinding.recyclerView.layoutManager = GridLayoutManager(mBinding.root.context, spanCount)
        mBinding.recyclerView.adapter = emojiListAdapter
        // The decoration is added only on the first bind of this holder so spacing does not stack
        // on rebinds; later binds with a different spanCount or totalItemWidth keep the first
        // values in the decoration.
        if (mBinding.recyclerView.itemDecorationCount == 0) {
            mBinding.recyclerView.addItemDecoration(
                SysEmojiDecoration(
                    mBinding.root.context,
                    spanCount,
                    27,
                    totalItemWidth
                )
            )
        }
    }
}
