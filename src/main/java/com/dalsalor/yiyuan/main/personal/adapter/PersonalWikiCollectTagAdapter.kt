package com.dalsalor.yiyuan.main.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemPersonalWikiTagBinding
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalWikiCollectTagViewHolder

/**
 * 百科收藏条目下的标签，横向一行，一个标签一格
 */
class PersonalWikiCollectTagAdapter(private val tags: List<String>) :
    RecyclerView.Adapter<PersonalWikiCollectTagViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalWikiCollectTagViewHolder {
        return PersonalWikiCollectTagViewHolder(
            ItemPersonalWikiTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: PersonalWikiCollectTagViewHolder, position: Int) {
        holder.bind(tags[position])
    }

    override fun getItemCount(): Int = tags.size
}
