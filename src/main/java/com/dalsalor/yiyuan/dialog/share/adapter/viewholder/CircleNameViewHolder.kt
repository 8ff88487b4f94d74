/*
 * Binds one circle-name search result row: it shows the name, toggles the divider, and reports a
 * tap anywhere on the row to the callback with the bound bean.
 */
package com.dalsalor.yiyuan.dialog.share.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.share.SearchCircleNameBean
import com.dalsalor.yiyuan.databinding.LayoutCircleNameItemBinding
import app.core.common.callback.SearchCircleSelectCallback

class CircleNameViewHolder(var binding: LayoutCircleNameItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(nameBean: SearchCircleNameBean, hideDivider: Boolean, listener: SearchCircleSelectCallback) {
        // Visibility is set in both branches because a recycled row may still carry the previous
        // state.
        if (hideDivider) binding.viewDivides.visibility = View.GONE
        else binding.viewDivides.visibility = View.VISIBLE
        binding.tvSearchName .text = nameBean.circleName
        binding.root.setOnClickListener { listener.onSearchCircleSelected(nameBean) }
    }
}
