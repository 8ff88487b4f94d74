/*
 * Shows collected items of three kinds followed by one trailing footer row. getItemCount is always
 * the data size plus one. The last position is the footer, and every other position picks a layout
 * from businessType: 1 is game, 2 is wiki, and anything else is community. onCreateViewHolder maps
 * the view type to a binding and holder, and onBindViewHolder dispatches on the holder's class.
 * Callers drive the footer through setFooterState, which refreshes only the last row, and through
 * setHasMore, which decides whether the last data row shows a divider the next time it binds.
 */
package com.dalsalor.yiyuan.main.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.personal.PersonalCollectBean
import com.dalsalor.yiyuan.databinding.ItemPersonalCommunityCollectLayoutBinding
import com.dalsalor.yiyuan.databinding.ItemPersonalGameCollectLayoutBinding
import com.dalsalor.yiyuan.databinding.ItemPersonalWikiCollectLayoutBinding
import com.dalsalor.yiyuan.databinding.LayoutPersonalFootBinding
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalCommunityViewHolder
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalFootViewHolder
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalGameCollectViewHolder
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalWikiCollectViewHolder

class PersonalCollectAdapter(
        var dataBean: ArrayList<PersonalCollectBean>,
        private val lifecycleCoroutineScope: LifecycleCoroutineScope

        ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * These are local copies of the companion constants (1 to 3). The footer uses 4, outside that
     * range, so it cannot collide with an item type.
     */
    private val communityViewType: Int = TYPE_COMMUNITY
    private val gameViewType: Int = TYPE_GAME
    private val wikiViewType: Int = TYPE_WIKI
    private val footViewType = 4


    companion object {
        val TYPE_COMMUNITY: Int = 1
        val TYPE_GAME: Int = 2
        val TYPE_WIKI: Int = 3

        /** 底部栏状态：加载中 / 没有更多 / 空列表（0 为不显示任何提示） */
        const val loadingType = 1
        const val noMoreType = 2
        const val emptyType = 3
    }

    /**
     * Only onBindViewHolder reads this field. Changing it triggers no rebind, so rows already on
     * screen keep their divider until they are rebound.
     */
    private var hasMore: Boolean = false


    /**
     * 底部栏状态
     */
    private var footerState = 0

    fun setFooterState(state: Int) {
        // Returning early on an unchanged state avoids a needless footer rebind.
        if (state == footerState) return
        footerState = state
        // The footer is always at itemCount - 1. For example, with 5 items this refreshes position
        // 5.
        notifyItemChanged(itemCount - 1)
    }

    override fun getItemCount(): Int {
        return dataBean.size + 1

    }

    override fun getItemViewType(position: Int): Int {
        // The condition is true only for the last index. For example, with 3 items itemCount is 4,
        // so position 3 is the footer and positions 0 to 2 map by businessType.
        return if (position + 1 >= itemCount) {
            footViewType
        } else {
            when (dataBean[position].businessType) {
                1 -> gameViewType
                2 -> wikiViewType
                else -> communityViewType
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer position has no data entry. It gets a fresh PersonalCollectBean so item is
        // never null, and the footer branch does not read it.
        val item: PersonalCollectBean = if (position < dataBean.size) {
            dataBean[position]
        } else {
            PersonalCollectBean()
        }

        // The divider appears only under the last data row, and only when more pages exist. For
        // example, with 10 items and hasMore true, only position 9 gets it.
        val isShowDividerView = dataBean.isNotEmpty() && hasMore && position == dataBean.size - 1
        when (holder) {
            is PersonalGameCollectViewHolder -> {
                // When the payload is null the holder is not rebound, so a recycled holder keeps
                // the content it last showed.
                if (dataBean.isNotEmpty() && item.gameComment != null) {
                    holder.bindData(item.gameComment!!, isShowDividerView)
                }
            }

            is PersonalWikiCollectViewHolder -> {
                if (item.wiki != null) {
                    holder.bind(item.wiki!!, isShowDividerView)
                }
            }

            is PersonalCommunityViewHolder -> {
                if (item.community != null) {
                    holder.bindData(item.community!!, isShowDividerView)
                }
            }

            is PersonalFootViewHolder -> {
                // The footer gets the current state plus the empty-list text. It shows that text
                // only if its own state handling calls for it.
                holder.bindState(footerState, "暂无收藏内容~")
            }
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        // View types are checked in order: wiki, game, footer. Any other value falls through to
        // the community layout.
        if (viewType == wikiViewType) {
            val itemViewBinding: ItemPersonalWikiCollectLayoutBinding =
                    ItemPersonalWikiCollectLayoutBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                    )
            return PersonalWikiCollectViewHolder(itemViewBinding)
        }
        if (viewType == gameViewType) {
            val itemViewBinding: ItemPersonalGameCollectLayoutBinding =
                    ItemPersonalGameCollectLayoutBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                    )
            // Only the game holder receives the lifecycle coroutine scope.
            return PersonalGameCollectViewHolder(itemViewBinding,lifecycleCoroutineScope)
        }


        if (viewType == footViewType) {
            val itemViewBinding = LayoutPersonalFootBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
            )
            return PersonalFootViewHolder(itemViewBinding)
        }
        val itemViewBinding: ItemPersonalCommunityCollectLayoutBinding =
                ItemPersonalCommunityCollectLayoutBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                )
        return PersonalCommunityViewHolder(itemViewBinding)
    }

    /**
     * Rows take this value only when they next bind, for example after the caller's own notify
     * call.
     */
    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }
}
