package com.dalsalor.yiyuan.main.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardPurchaseBean
import com.dalsalor.yiyuan.databinding.ItemMoneyCardPurchasePriceBinding
import com.dalsalor.yiyuan.main.home.view.MarginDecoration
import qsch.qtech.qtech.user.DensityUtils

/**
 * 省钱卡价格档位（横向列表），单选：点击一项即选中它，默认选中第一项
 */
class MoneyCardPurchaseAdapter(data: ArrayList<MoneyCardPurchaseBean>) :
    MVVMBaseQuickAdapter<MoneyCardPurchaseBean, MVVMBaseViewHolder<ItemMoneyCardPurchasePriceBinding>>(data) {

    interface Listener {
        fun onCardClick(bean: MoneyCardPurchaseBean)
    }

    private var selectedPosition = 0
    private var listener: Listener? = null

    init {
        setOnItemClickListener { _, _, position ->
            val previous = selectedPosition
            selectedPosition = position
            notifyItemChanged(previous)
            notifyItemChanged(position)
            listener?.onCardClick(getItem(position))
        }
    }

    fun setMoneyCardOnItemClickListener(listener: Listener) {
        this.listener = listener
    }

    fun getSelectedPosition(): Int = selectedPosition

    fun setSelectedIndex(index: Int) {
        selectedPosition = index
    }

    /** 每项右侧留 10dp；每次调用都会再加一个 decoration，一个列表只调一次 */
    fun addMarginDecoration(recycleView: RecyclerView) {
        val margin = DensityUtils.dp2px(recycleView.context, 10)
        recycleView.addItemDecoration(MarginDecoration(0, 0, margin, 0))
    }

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return ItemMoneyCardPurchasePriceBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convert(
        holder: MVVMBaseViewHolder<ItemMoneyCardPurchasePriceBinding>,
        item: MoneyCardPurchaseBean
    ) {
        holder.binding.root.isSelected = holder.bindingAdapterPosition == selectedPosition
        holder.binding.cardNameText.text = item.cardName
    }
}
