/*
 * Shows a list of string pairs in one of two row layouts, chosen once for the whole adapter by the
 * type passed in. Every row reports that same type as its view type, so onCreateViewHolder
 * inflates the same layout for all rows. onBindViewHolder then checks which binding it received to
 * decide which fields to fill.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemImportGameWelfareContentBinding
import com.dalsalor.yiyuan.databinding.ItemWelfareContentBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.BaseViewHolder
import java.util.ArrayList

class GameWelfareContentAdapter(
    private var type: Int,
    private var data: ArrayList<Pair<String, String>>
) :
    RecyclerView.Adapter<BaseViewHolder>() {

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = type

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder = if(viewType == 2){
        BaseViewHolder(
        ItemImportGameWelfareContentBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    )
    }else{
        BaseViewHolder(
            ItemWelfareContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.binding.apply {

            // With type 2, a pair ("Level", "5") shows "Level" as the title and "5" as the value;
            // with any other type only "Level" is shown and the second string is ignored.
            when(this){
                is ItemImportGameWelfareContentBinding -> {
                    this.tvTitle.text = data[position].first
                    this.tvValue.text = data[position].second
                }
                is ItemWelfareContentBinding -> {
                    this.tvText.text = data[position].first
                }
            }

        }
    }
}
