/*
 * Wraps one hot-search item row and exposes its binding so callers can fill it.
 */
package com.dalsalor.yiyuan.main.search.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemHotSearchBinding

class HotSearchViewHolder(val binding: ItemHotSearchBinding) : RecyclerView.ViewHolder(binding.root)
