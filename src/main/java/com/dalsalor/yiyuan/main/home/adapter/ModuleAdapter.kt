/*
 * Shows a list of modules, and each row holds the module name and a four-column grid of its
 * content entries. The outer adapter makes a new ContentAdapter for a module on every bind. Each
 * content tap hands both the module and the tapped entry to onContentItemClick, which the inner
 * adapter reaches because it is an inner class.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dalsalor.yiyuan.bean.ModuleBean
import com.dalsalor.yiyuan.databinding.ItemModuleBinding
import com.dalsalor.yiyuan.databinding.ItemModuleContentBinding

class ModuleAdapter(
    private val onContentItemClick: (item: ModuleBean, data: ModuleBean.ContentListBean) -> Unit
): RecyclerView.Adapter<ModuleAdapter.Holder>() {

    private var modules: List<ModuleBean> = emptyList()

    /**
     * Replaces the modules and redraws every row, which rebuilds each nested grid.
     */
    fun setModules(value: List<ModuleBean>) {
        modules = value
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = modules.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = modules[position]
        holder.binding.titleView.text = item.moduleName
        val adapter = ContentAdapter(item, item.contentList)
        holder.binding.recyclerView.adapter = adapter
    }

    class Holder(val binding: ItemModuleBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // This is set once when the holder is built, so recycled holders keep their grid and
            // only the adapter is swapped on bind.
            binding.recyclerView.layoutManager = GridLayoutManager(itemView.context, 4)
        }
    }

    inner class ContentAdapter(
        private val moduleItem: ModuleBean,
        private val items: List<ModuleBean.ContentListBean>
    ): RecyclerView.Adapter<ContentAdapter.Holder>() {

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding = ItemModuleContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return Holder(binding)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.binding.ivIcon.load(item.icon)

            // Text from showText wins over the red point count when both flags are set, and the
            // badge hides when neither flag is set.
            val titleText: String? = when {
                item.isShowTextBoolean() -> item.showText
                item.isShowRedPointNum() -> item.redPointNum.toString()
                else -> null
            }
            holder.binding.tvBadge.isVisible = item.isShowTextBoolean() || item.isShowRedPointNum()
            holder.binding.tvBadge.text = titleText
            holder.binding.tvName.text = item.name
            // The listener captures this row's item, so binding the holder again replaces it with
            // the new item.
            holder.binding.root.setOnClickListener { onContentItemClick(moduleItem, item) }
        }

        inner class Holder(val binding: ItemModuleContentBinding): RecyclerView.ViewHolder(binding.root)

    }



}
