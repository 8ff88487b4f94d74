/*
 * Holds the binding for one banner indicator item so an adapter can reach its views.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCommunityBannerIndicatorBinding

class BannerIndicatorViewHolder(val binding: ItemCommunityBannerIndicatorBinding): RecyclerView.ViewHolder(binding.root)
