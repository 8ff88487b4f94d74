package com.dalsalor.yiyuan.custom.classify

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.ItemClassifyNavCardContentLayoutBinding

/**
 * 首页分类导航卡片里的分类标签：每个标签宽度按一屏 [setData] 的 visibleCount 个平分，点标签交给 [onTagClick]。
 */
class ClassifyNavCardAdapter(
    private val onTagClick: (RecommendResultBean.CardTagClassifyInfo) -> Unit
) : RecyclerView.Adapter<ClassifyNavCardAdapter.TagHolder>() {

    class TagHolder(val binding: ItemClassifyNavCardContentLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    private val tags = ArrayList<RecommendResultBean.CardTagClassifyInfo>()
    private var visibleCount = 4

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<RecommendResultBean.CardTagClassifyInfo>, visibleCount: Int) {
        tags.clear()
        tags.addAll(list)
        this.visibleCount = visibleCount
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagHolder {
        val binding = ItemClassifyNavCardContentLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TagHolder(binding)
    }

    override fun onBindViewHolder(holder: TagHolder, position: Int) {
        val tag = tags[position]
        holder.binding.setCardTagInfo(tag)
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener { onTagClick(tag) }
    }

    override fun getItemCount(): Int = tags.size
}
