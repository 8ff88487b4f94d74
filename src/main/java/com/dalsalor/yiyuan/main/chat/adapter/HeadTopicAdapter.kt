package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import com.dalsalor.yiyuan.bean.chart.community.TopIconBean
import com.dalsalor.yiyuan.databinding.ItemChatCommunityTopBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.HeadTopicViewHolder

/**
 * The circle's top icons in one horizontal row. After setupPager the row shows pageSize icons
 * per screen and settles on whole pages; bindIndicator moves a thumb view along its parent as the
 * row scrolls.
 */
class HeadTopicAdapter(private val commentBean: SwapCommentBean?, private val data: List<TopIconBean>) :
    RecyclerView.Adapter<HeadTopicViewHolder>() {

    private var recyclerView: RecyclerView? = null
    private var pageSize = 0

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeadTopicViewHolder {
        return HeadTopicViewHolder(
            commentBean,
            ItemChatCommunityTopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: HeadTopicViewHolder, position: Int) {
        val pageWidth = pageWidth()
        if (pageSize > 0 && pageWidth > 0) {
            holder.itemView.layoutParams.width = pageWidth / pageSize
        }
        holder.bindTopIcon(data[position])
    }

    private fun pageWidth(): Int {
        val rv = recyclerView ?: return 0
        return rv.width - rv.paddingLeft - rv.paddingRight
    }

    fun setupPager(rv: RecyclerView, pageSize: Int) {
        this.recyclerView = rv
        this.pageSize = pageSize
        // Item widths depend on the row's width, known only once it is laid out.
        rv.post { notifyDataSetChanged() }
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val pageWidth = pageWidth()
                if (pageWidth <= 0) return
                val offset = recyclerView.computeHorizontalScrollOffset()
                val maxOffset = (recyclerView.computeHorizontalScrollRange() -
                        recyclerView.computeHorizontalScrollExtent()).coerceAtLeast(0)
                // Settles on the nearest page start; the last page may be short, so it ends at the row's end.
                val target = minOf((offset + pageWidth / 2) / pageWidth * pageWidth, maxOffset)
                if (target != offset) {
                    recyclerView.smoothScrollBy(target - offset, 0)
                }
            }
        })
    }

    fun bindIndicator(indicator: View) {
        val rv = recyclerView ?: return
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateIndicator(recyclerView, indicator)
            }
        })
        rv.post { updateIndicator(rv, indicator) }
    }

    private fun updateIndicator(rv: RecyclerView, indicator: View) {
        val track = (indicator.parent as? View)?.width ?: return
        val maxOffset = rv.computeHorizontalScrollRange() - rv.computeHorizontalScrollExtent()
        val progress = if (maxOffset > 0) rv.computeHorizontalScrollOffset().toFloat() / maxOffset else 0f
        indicator.translationX = (track - indicator.width) * progress.coerceIn(0f, 1f)
    }
}
