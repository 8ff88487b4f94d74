/*
 * Wraps a rank list card binding so an adapter can reach its views through the holder.
 */
package com.dalsalor.yiyuan.main.home.adapter

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.databinding.CardRankListLayoutBinding

class RankRvCardAdapterViewHolder(val binding:CardRankListLayoutBinding) : RecyclerView.ViewHolder(binding.root)
