/*
 * Adds a footer row to the paged reward ranking that appears only once paging reports the end of
 * the data. displayLoadStateAsItem decides whether the row exists at all, and onBindViewHolder
 * then sets its visibility from the load state.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemRewardRankingFooterBinding

class RewardRankingFooterAdapter : LoadStateAdapter<RewardRankingFooterAdapter.Holder>() {
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return loadState is LoadState.NotLoading && loadState.endOfPaginationReached
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): Holder {
        val binding =
            ItemRewardRankingFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, loadState: LoadState) {
        // Only states that pass displayLoadStateAsItem reach this point, and all of them are
        // NotLoading, so a shown footer is always visible.
        holder.binding.root.isVisible = loadState is LoadState.NotLoading
    }

    class Holder(val binding: ItemRewardRankingFooterBinding) : RecyclerView.ViewHolder(binding.root)
}
