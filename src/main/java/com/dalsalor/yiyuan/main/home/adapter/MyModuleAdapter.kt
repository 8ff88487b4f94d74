/*
 * Shows the option list passed in at construction, one row per MyOptionsBean. It inflates an
 * ItemMyModuleBinding for each holder and leaves all field binding to MyModuleViewHolder.bind.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.init.MyOptionsBean
import com.dalsalor.yiyuan.databinding.ItemMyModuleBinding
import com.dalsalor.yiyuan.main.home.adapter.viewholder.MyModuleViewHolder

class MyModuleAdapter(
    private var items: List<MyOptionsBean>
): RecyclerView.Adapter<MyModuleViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyModuleViewHolder {
        val binding = ItemMyModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyModuleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyModuleViewHolder, position: Int) {
        // Binding is fully delegated, so the holder decides how the row looks.
        holder.bind(items[position])
    }

}
