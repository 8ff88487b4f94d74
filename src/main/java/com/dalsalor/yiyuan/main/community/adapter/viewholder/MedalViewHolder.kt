/*
 * Holds a public medal item binding so the adapter can fill its views directly.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemMedalBinding

class MedalViewHolder(val binding: ItemMedalBinding) : RecyclerView.ViewHolder(binding.root){
}
