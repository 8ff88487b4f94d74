package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import com.dalsalor.yiyuan.databinding.LayoutNoNewGamesBinding
import com.dalsalor.yiyuan.main.home.adapter.viewholder.NewGamesFootViewHolder

/**
 * Footer of the paged new-game lists (open-server, open-test): "loading" while a page loads, an
 * error line when it failed, and the end line once the last page is in.
 */
class NewGameTopicFooterAdapter : LoadStateAdapter<NewGamesFootViewHolder>() {

    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return loadState is LoadState.Loading || loadState is LoadState.Error ||
            (loadState is LoadState.NotLoading && loadState.endOfPaginationReached)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): NewGamesFootViewHolder {
        return NewGamesFootViewHolder(
            LayoutNoNewGamesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: NewGamesFootViewHolder, loadState: LoadState) {
        holder.setFooterText(
            when (loadState) {
                is LoadState.Loading -> "正在加载..."
                is LoadState.Error -> "加载失败，请稍后再试"
                else -> "没有更多了~"
            }
        )
    }
}
