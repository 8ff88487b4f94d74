/*
 * Date header row of the media list; it shows the given string as is.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.NimMediaItemDateBinding

class DateTitleViewHolder(var binding: NimMediaItemDateBinding) : RecyclerView.ViewHolder(
    binding.root
) {
    fun bindDate(date: String) {
        binding.tvDate.text = date
    }
}
