package com.dalsalor.yiyuan.main.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.bean.category.GameTagTitleBean
import com.dalsalor.yiyuan.databinding.ItemClassifyTagBinding
import com.dalsalor.yiyuan.databinding.ItemClassifyTagTitleBinding
import com.dalsalor.yiyuan.main.category.adapter.diff.ClassifyTagItemCallback
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.ClassifyTagTitleViewHolder
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.ClassifyTagViewHolder

/**
 * The tag column of the classify page. The tags come sorted by labelType; the first group (the
 * featured and game tags) has no title, and each later group opens with its title row (view type
 * 1, which ClassifyTagDecoration leaves out of the group cards).
 */
class ClassifyTagAdapter(private val onClickTag: (GameTagBean) -> Unit) :
    ListAdapter<Any, RecyclerView.ViewHolder>(ClassifyTagItemCallback()) {

    fun setData(tags: List<GameTagBean>) {
        val items = ArrayList<Any>()
        tags.forEachIndexed { index, tag ->
            if (index > 0 && tag.labelType != tags[index - 1].labelType) {
                items.add(titleOf(tag.labelType))
            }
            items.add(tag)
        }
        submitList(items)
    }

    private fun titleOf(labelType: Int): GameTagTitleBean {
        return when (labelType) {
            0 -> GameTagTitleBean("天选标签", true)
            1 -> GameTagTitleBean("通用标签")
            else -> GameTagTitleBean("游戏标签")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is GameTagTitleBean) TYPE_TITLE else TYPE_TAG
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_TITLE) {
            ClassifyTagTitleViewHolder(ItemClassifyTagTitleBinding.inflate(inflater, parent, false))
        } else {
            ClassifyTagViewHolder(ItemClassifyTagBinding.inflate(inflater, parent, false), onClickTag)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ClassifyTagViewHolder && item is GameTagBean) {
            holder.bind(item)
        } else if (holder is ClassifyTagTitleViewHolder && item is GameTagTitleBean) {
            holder.bind(item)
        }
    }

    companion object {
        const val TYPE_TAG = 0
        const val TYPE_TITLE = 1
    }
}
