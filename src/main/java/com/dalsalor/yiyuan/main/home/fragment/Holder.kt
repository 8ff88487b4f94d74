/*
 * View holder that keeps the binding of one date row so the date popup's adapter can set its text,
 * colour and check mark.
 */
package com.dalsalor.yiyuan.main.home.fragment

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemRecentOpenServerDateBinding

class Holder(
    val binding: ItemRecentOpenServerDateBinding
) : RecyclerView.ViewHolder(binding.root)
