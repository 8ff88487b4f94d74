/*
 * Holds an ItemShareGroupBinding so GroupSelectAdapter can bind each group row.
 */
package com.dalsalor.yiyuan.dialog.nim.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.databinding.ItemShareGroupBinding

class GroupSelectViewHolder(var binding: ItemShareGroupBinding) : RecyclerView.ViewHolder(binding.root)
