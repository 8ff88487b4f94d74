/*
 * Shows one row per hot-search category, each with a title and a nested list of that category's
 * games handled by ShowPtAdapter. Each bind replaces the nested adapter, adds the spacing
 * decoration only once per view, and picks the title's background and text color from the row's
 * position. Only positions 0 and 1 get their own style, and every later row uses a shared default.
 */
package com.dalsalor.yiyuan.main.search.adapter

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cloud.talrolor.common.user.ext.ColorUtil2
import cloud.talrolor.common.user.ext.DimenUtils
import com.dalsalor.yiyuan.bean.search.SearchHotGameBean
import com.dalsalor.yiyuan.custom.decoration.TopLastBottomDecoration
import com.dalsalor.yiyuan.databinding.ItemHotSearchBinding
import com.dalsalor.yiyuan.main.search.adapter.viewholder.HotSearchViewHolder
import com.dalsalor.yiyuan.utils.extension.initLayoutManager
import com.welvezo.youxiaofugdtyz01.R

/**
 * 热门搜索游戏适配器
 */
class HotSearchAdapter(private var data : MutableList<SearchHotGameBean>) : RecyclerView.Adapter<HotSearchViewHolder>() {

    /**
     * The count comes straight from the list passed to the constructor, so callers must notify the
     * adapter after they change that list.
     */
    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotSearchViewHolder {
        val binding = ItemHotSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HotSearchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HotSearchViewHolder, position: Int) {
        data[position].let {
            holder.binding.title.text = it.getName()

            holder.binding.gameRecycler.apply {
                // The layout manager and a new ShowPtAdapter are set on every bind, so a recycled
                // row always shows the current category's games rather than the previous ones.
                initLayoutManager()
                adapter = ShowPtAdapter(context, it.gameList, it.getName())
                // The decoration stays on the nested RecyclerView across binds, so this guard
                // keeps recycled rows from stacking spacing. The 14 dp and 20 dp values are
                // converted to pixels with the holder's context.
                if (this.itemDecorationCount == 0) {
                    addItemDecoration(TopLastBottomDecoration(DimenUtils.dp2px(14, holder.itemView.context), DimenUtils.dp2px(20, holder.itemView.context)))
                }
            }
            // 设置排行标题背景
            var bgDrawable: Drawable? = ColorUtil2.getDrawable(R.drawable.bg_seach_rank)
            var colorValue = ColorUtil2.getColorValue(R.color.color_645C99)
            // Position 0 gets the hot-rank background and color_FFA83726, and position 1 gets the
            // download-rank background and color_FF2E7DE6. For example, position 4 falls through
            // and keeps bg_seach_rank with color_645C99.
            when (position) {
                0 -> {
                    bgDrawable = ColorUtil2.getDrawable(R.drawable.bg_seach_hot_rank)
                    colorValue = ColorUtil2.getColorValue(R.color.color_FFA83726)
                }
                1 -> {
                    bgDrawable = ColorUtil2.getDrawable(R.drawable.bg_seach_download_rank)
                    colorValue = ColorUtil2.getColorValue(R.color.color_FF2E7DE6)
                }
            }
            holder.binding.rankView.background = bgDrawable
            holder.binding.title.setTextColor(colorValue)


            // Fake bold plus a 0.9 stroke drawn with FILL_AND_STROKE thickens the title glyphs.
            // This is set on the view's own paint, so it stays for later binds.
            holder.binding.title.paint.apply {
                isFakeBoldText = true
                strokeWidth = 0.9f
                style = Paint.Style.FILL_AND_STROKE
            }
        }


    }
}
