/*
 * Renders one footer row: a spinner shown only while loading, a message chosen from the load
 * state, and a click handler that calls the supplied retry lambda only in the error state.
 */
package com.dalsalor.yiyuan.custom.paging

import android.view.View
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import cloud.talrolor.common.user.ext.ColorUtil2
import com.dalsalor.yiyuan.databinding.ItemPagingFooterBinding
import com.welvezo.youxiaofugdtyz01.R

open class PagingLoadingFooterViewHolder(val binding: ItemPagingFooterBinding, private val retry: () -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    open fun bind(loadState: LoadState) {
        val isLoading = loadState is LoadState.Loading
        binding.loadingPb.visibility = if (isLoading) View.VISIBLE else View.GONE

        binding.messageText.text = when {
            isLoading -> ColorUtil2.getStringRes(R.string.loading)
            loadState is LoadState.Error -> "加载失败，点击重试"
            else -> ColorUtil2.getStringRes(R.string.string_not_more)
        }

        // Clearing the listener in other states matters because a recycled holder would otherwise
        // keep the retry click from an earlier error binding.
        if (loadState is LoadState.Error) {
            binding.root.setOnClickListener {
                retry()
            }
        } else {
            binding.root.setOnClickListener(null)
        }
    }
}
