package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.init.OptionBean
import com.dalsalor.yiyuan.databinding.ItemMyOptionBinding
import com.dalsalor.yiyuan.main.home.adapter.viewholder.MyOptionViewHolder

/**
 * One row per option of a "me" module. All binding and clicks are done by the holder.
 */
class MyOptionAdapter(
    private var items: List<OptionBean>
) : RecyclerView.Adapter<MyOptionViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyOptionViewHolder {
        val binding = ItemMyOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyOptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyOptionViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
