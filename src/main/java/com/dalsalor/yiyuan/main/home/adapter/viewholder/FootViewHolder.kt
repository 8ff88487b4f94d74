package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvezo.youxiaofugdtyz01.R

/**
 * 首页推荐列表底部的加载更多行。moreStatus：0 空闲，1 加载中，2 没有更多
 */
class FootViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val progressBar: ProgressBar = view.findViewById(R.id.pb_load_more)
    private val statusText: TextView = view.findViewById(R.id.tv_load_more)

    fun bindStatus(moreStatus: Int, hasMore: Boolean) {
        when (moreStatus) {
            1 -> {
                progressBar.visibility = View.VISIBLE
                statusText.visibility = View.VISIBLE
                statusText.text = "加载中..."
            }
            2 -> {
                progressBar.visibility = View.GONE
                statusText.visibility = View.VISIBLE
                statusText.text = "没有更多了"
            }
            else -> {
                progressBar.visibility = View.GONE
                statusText.visibility = if (hasMore) View.VISIBLE else View.GONE
                statusText.text = "上拉加载更多"
            }
        }
    }
}
