package com.dalsalor.yiyuan.main.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardSignInBean
import com.dalsalor.yiyuan.databinding.ItemMoneyCardSignInBinding
import com.dalsalor.yiyuan.main.home.view.MarginDecoration
import qsch.qtech.qtech.user.DensityUtils

/**
 * 省钱卡每日签到格子；点击格子上的领取按钮交给 [OnClickStatusBtnListener]
 */
class MoneyCardSignInAdapter(data: ArrayList<MoneyCardSignInBean>) :
    MVVMBaseQuickAdapter<MoneyCardSignInBean, MVVMBaseViewHolder<ItemMoneyCardSignInBinding>>(data) {

    interface OnClickStatusBtnListener {
        fun onClickStatusBtn(bean: MoneyCardSignInBean)
    }

    private var statusBtnListener: OnClickStatusBtnListener? = null

    fun setOnClickStatusBtnListener(listener: OnClickStatusBtnListener) {
        statusBtnListener = listener
    }

    /** 格子下方留 10dp；一个列表只调一次 */
    fun addMarginDecoration(recycleView: RecyclerView) {
        val margin = DensityUtils.dp2px(context, 10)
        recycleView.addItemDecoration(MarginDecoration(0, 0, 0, margin))
    }

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return ItemMoneyCardSignInBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convert(holder: MVVMBaseViewHolder<ItemMoneyCardSignInBinding>, item: MoneyCardSignInBean) {
        holder.binding.ptbNumText.text = "${item.ptbNum}平台币"
        holder.binding.root.setOnClickListener { statusBtnListener?.onClickStatusBtn(item) }
    }
}
