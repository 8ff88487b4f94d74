/*
 * Holds the row binding so the adapter can reach the title views through it.
 */
package com.dalsalor.yiyuan.dialog.label.adapter

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.databinding.ItemMemberTitleBinding

class MemberTitleCardViewHolder(val binding: ItemMemberTitleBinding) : RecyclerView.ViewHolder(binding.root)
