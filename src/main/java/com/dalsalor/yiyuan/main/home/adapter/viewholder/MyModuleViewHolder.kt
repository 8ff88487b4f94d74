/*
 * Shows one module of the personal page as a nested list of options. bind builds a new
 * MyOptionAdapter over the bean's contentList on each call and attaches it. On the first bind it
 * also adds a decoration that draws divider lines between rows, using the shared paint and margin
 * fields.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.init.MyOptionsBean
import com.dalsalor.yiyuan.databinding.ItemMyModuleBinding
import com.dalsalor.yiyuan.main.home.adapter.MyOptionAdapter
import com.dalsalor.yiyuan.utils.extension.initLayoutManager
import com.game.sdk.R
import cloud.talrolor.common.user.ext.ColorUtil2
import cloud.talrolor.common.user.ext.DimenUtils

class MyModuleViewHolder(var item: ItemMyModuleBinding) : RecyclerView.ViewHolder(item.root) {

    private var adapter: MyOptionAdapter? = null

    /**
     * A grey 1px stroke used for every divider this holder draws.
     */
    val dividerPaint = Paint().apply {
        color = ColorUtil2.getColorValue(R.color.color_e5e5e5)
        strokeWidth = 1f
    }

    /**
     * The inset, converted from 17dp to pixels, cut from both ends of each divider line.
     */
    val dividerMargin = DimenUtils.dp2px(17)

    fun bind(optionsBean: MyOptionsBean) {
        adapter = MyOptionAdapter(optionsBean.contentList)

        item.recyclerView.initLayoutManager()
        item.recyclerView.adapter = adapter
        // The decoration is added only when none exists yet, so rebinding a recycled holder does
        // not stack duplicate dividers.
        if (item.recyclerView.itemDecorationCount == 0) {
            item.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    val childCount = parent.childCount
                    if (childCount <= 1) {
                        return
                    }
                    // A line is drawn along the top edge of each child from the second onward.
                    // Three visible rows give two lines, and zero or one child gives none.
                    for (index in 1 until childCount) {
                        val view = parent.getChildAt(index)
                        view?.run {
                            canvas.drawLine(
                                left.toFloat() + dividerMargin, top.toFloat(), right.toFloat() - dividerMargin, top.toFloat(), dividerPaint)
                        }
                    }
                }
            })
        }
        item.executePendingBindings()
    }
}
