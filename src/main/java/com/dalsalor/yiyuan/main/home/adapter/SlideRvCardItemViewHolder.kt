/*
 * Wraps the data-bound slide card item so the adapter can reach its views through binding.
 */
package com.dalsalor.yiyuan.main.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemSlideCardContentBinding

class SlideRvCardItemViewHolder(val binding: ItemSlideCardContentBinding)
    : RecyclerView.ViewHolder(binding.root)
