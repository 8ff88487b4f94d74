package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.main.home.adapter.RecommendFocusAdapter
import com.welvezo.youxiaofugdtyz01.R

/**
 * 首页推荐的重点游戏行：列表只有一项，由 RecommendFocusAdapter 绘制
 */
class FocusViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val focusList: RecyclerView = view.findViewById(R.id.rv_focus)

    fun bindData(topResult: RecomTopResult?, focusAdapter: RecommendFocusAdapter?) {
        if (topResult?.keygameVo == null || focusAdapter == null) {
            itemView.visibility = View.GONE
            return
        }
        itemView.visibility = View.VISIBLE
        if (focusList.layoutManager == null) {
            focusList.layoutManager = LinearLayoutManager(itemView.context)
        }
        if (focusList.adapter !== focusAdapter) {
            focusList.adapter = focusAdapter
        }
    }
}
