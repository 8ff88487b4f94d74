/*
 * Holds the binding for one community banner item so an adapter can reach its views.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCommunityBannerBinding

class BannerItemViewHolder(val binding: ItemCommunityBannerBinding): RecyclerView.ViewHolder(binding.root)
