/*
 * Footer row for a paged list. State 1 shows the spinner with the loading string, and state 2
 * hides the spinner and shows the no-more string.
 */
package com.dalsalor.yiyuan.main.user.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemLoadingBinding
import com.welvezo.youxiaofugdtyz01.R

class LoadingViewHolder(var binding: ItemLoadingBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     *   加载更多 状态提示
     */
    fun setLoadingState(state: Int) {
        // Any other state leaves both views as they were, so a recycled row keeps its last spinner
        // and text.
        when (state) {
            // 正在加载
            1 -> {
                binding.progressBar.visibility = View.VISIBLE
                binding.statusText.text = itemView.context.getString(R.string.string_loading)
            }

            // 加载完成
            2 -> {
                binding.progressBar.visibility = View.GONE
                binding.statusText.text = itemView.context.getString(R.string.string_not_more)
            }

            else -> {
            }
        }
    }
}
