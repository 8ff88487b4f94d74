/*
 * Supplies the footer row for a PagingDataAdapter's list. It decides from the load state and the
 * wrapped adapter's item count whether the row appears, and it routes the row's retry click back
 * to that adapter's retry().
 */
package com.dalsalor.yiyuan.custom.paging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import com.dalsalor.yiyuan.databinding.ItemPagingFooterBinding

class PagingLoadingFooterAdapter(private val adapter: PagingDataAdapter<*, *>) :
    LoadStateAdapter<PagingLoadingFooterViewHolder>() {

    /**
     * A loading footer always shows, but error and end-of-list footers need at least one item. For
     * example, NotLoading with endOfPaginationReached and zero items returns false.
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean =
        when (loadState) {
            is LoadState.Loading -> true
            is LoadState.Error -> adapter.itemCount > 0
            is LoadState.NotLoading -> adapter.itemCount > 0 && loadState.endOfPaginationReached
        }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): PagingLoadingFooterViewHolder {
        val binding = ItemPagingFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PagingLoadingFooterViewHolder(binding) {
            adapter.retry()
        }
    }

    override fun onBindViewHolder(holder: PagingLoadingFooterViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }
}
