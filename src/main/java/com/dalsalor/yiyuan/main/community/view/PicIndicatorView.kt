package com.dalsalor.yiyuan.main.community.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.CommunityDetailContentPicIndicatorAdapter

/**
 * The dot row under a post's picture pager: one dot per picture, the current one selected. With
 * more pictures than [maxVisible] dots the row scrolls to keep the current dot in view.
 */
class PicIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val dots = mutableListOf<Boolean>()
    private var maxVisible = Int.MAX_VALUE

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = CommunityDetailContentPicIndicatorAdapter(dots)
    }

    fun setCount(count: Int, maxVisible: Int) {
        this.maxVisible = maxVisible
        dots.clear()
        repeat(count) { dots.add(it == 0) }
        adapter?.notifyDataSetChanged()
    }

    fun setSelected(position: Int) {
        if (position !in dots.indices) return
        for (i in dots.indices) dots[i] = i == position
        adapter?.notifyDataSetChanged()
        if (dots.size > maxVisible) scrollToPosition(position)
    }
}
