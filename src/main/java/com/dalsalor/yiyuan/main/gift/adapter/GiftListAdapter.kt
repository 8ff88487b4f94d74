/*
 * Binds gift entries into RecyclerView rows: each row gets margins based on its position, the
 * gift, and an optional pick handler. Positions of items flagged to show on top are recorded in
 * topViewArray as rows are bound. The last-row check compares layoutPosition with dataList's size,
 * and dataList holds the same list passed to the base adapter.
 */
package com.dalsalor.yiyuan.main.gift.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.gift.GiftEntity
import com.dalsalor.yiyuan.databinding.ItemGiftBinding

import qsch.qtech.qtech.user.DensityUtils
import app.shared.core.module.gift.listener.GiftPickListener

class GiftListAdapter(dataArray: ArrayList<GiftEntity>) : MVVMBaseQuickAdapter<GiftEntity, MVVMBaseViewHolder<ItemGiftBinding>>(dataArray) {

    var dataList: ArrayList<GiftEntity> = dataArray

    // Layout positions of items that are shown pinned to the top
    val topViewArray: ArrayList<Int> by lazy { arrayListOf<Int>() }

    var listener: GiftPickListener? = null

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return ItemGiftBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convert(holder: MVVMBaseViewHolder<ItemGiftBinding>, item: GiftEntity) {
        // With one item, position 0 takes the first branch, so the only row gets no bottom margin.
        // With five items, position 4 gets a 25dp top text margin and a 20dp bottom margin.
        when(holder.layoutPosition) {
            0 -> {
                (holder.binding.contentText.layoutParams as ConstraintLayout.LayoutParams).setMargins(0,0, 0,0)
                (holder.binding.rootLayout.layoutParams as RecyclerView.LayoutParams).setMargins(0,0, 0,0)
            }
            dataList.size - 1 -> {
                (holder.binding.contentText.layoutParams as ConstraintLayout.LayoutParams).setMargins(0,DensityUtils.dp2px(context, 25), 0,0)
                (holder.binding.rootLayout.layoutParams as RecyclerView.LayoutParams).setMargins(0, 0, 0, DensityUtils.dp2px(context, 20))
            }
            else -> {
                (holder.binding.contentText.layoutParams as ConstraintLayout.LayoutParams).setMargins(0,DensityUtils.dp2px(context, 25), 0,0)
                (holder.binding.rootLayout.layoutParams as RecyclerView.LayoutParams).setMargins(0,0, 0,0)
            }
        }

        if (item.isShowTop) {
            // Rows are rebound on scroll, so this check keeps each position once. Nothing here
            // removes entries.
            if (topViewArray.indexOf(holder.layoutPosition) < 0) {
                topViewArray.add(holder.layoutPosition)
            }
        }

        holder.binding.setGift(item)
        // When listener is null, no handler is set, and the row's binding keeps whatever handler
        // it already had.
        listener?.let {
            holder.binding.setHandler(it)
        }
    }
}
